/*
 * Walks chars from first to last by step, holding the next value as an int plus a flag for whether
 * any value remains.
 */
package util.range;

import app.display.Checks;

import java.util.Iterator;
import java.util.NoSuchElementException;

import markers.Marker;

public final class CharProgressionIterator implements Iterator, Marker {
    public final int step;
    public final int last;
    public boolean pending;
    public int nextElement;


    public CharProgressionIterator(char first, char last, int step) {
        super();
        this.step = step;
        this.last = last;
        // A positive step needs first <= last and a negative one first >= last; an empty range
        // parks nextElement on last with pending false.
        boolean hasNext = this.step > 0 ? Checks.compare(first, last) <= 0 : Checks.compare(first, last) >= 0;
        this.pending = hasNext;
        this.nextElement = !this.pending ? this.last : (int)first;
    }

    @Override
    public final boolean hasNext() {
        return this.pending;
    }

    public final Object nextChar() {
        int value = this.nextElement;
        // Reaching last clears pending so that value is still returned once; a further call finds
        // pending false and throws. For 'a'..'c' this yields a, b, c, then NoSuchElementException.
        if (value == this.last) {
            if (this.pending) {
                this.pending = false;
            } else {
                throw new NoSuchElementException();
            }
        } else {
            this.nextElement = this.step + value;
        }

        return (char)value;
    }

    @Override
    public final Object next() {
        return this.nextChar();
    }

    @Override
    public final void remove() {
        throwUnsupported();
    }

    public final void throwUnsupported() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
