/*
 * Base for ascending char sequences with a fixed step of 1; each iterator call hands out a fresh
 * cursor, so the progression can be walked repeatedly.
 */
package util.range;

import app.display.Checks;

import java.util.Iterator;

import markers.Marker;

public abstract class CharProgression implements Iterable, Marker {
    public final char first;
    public final char last;
    public final int step;

    public CharProgression(char first, char last) {
        super();
        this.first = first;
        this.last = (char)Checks.getProgressionLastElement(first, last, 1);
        this.step = 1;
    }

    @Override
    public final Iterator<Character> iterator() {
        return new CharProgressionIterator(this.first, this.last, this.step);
    }
}
