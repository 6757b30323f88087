/*
 * An immutable integer range that walks from first toward last by step, in either direction. The
 * iterator relies on last being reachable from first in whole steps, and it stops when it meets
 * last exactly rather than by comparing against it.
 */
package util.range;

import app.display.Checks;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Int sequence from first to last by step; last is the last element actually reached.
 */
public class IntProgression implements Iterable<Integer> {
    public final int first;
    public final int last;
    public final int step;

    public IntProgression(int start, int endInclusive, int step) {
        // A zero step could never move from first to last, so it is refused up front.
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        this.first = start;
        this.last = Checks.getProgressionLastElement(start, endInclusive, step);
        this.step = step;
    }

    public boolean isEmpty() {
        // Step 2 from 1 to 5 gives 1, 3, 5. With step -2, first 1 and last 5 is empty, because a
        // downward walk that starts below last never reaches it.
        return step > 0 ? first > last : first < last;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new Iterator<Integer>() {
            private boolean pending = !isEmpty();
            private int next = first;

            @Override
            public boolean hasNext() {
                return pending;
            }

            @Override
            public Integer next() {
                if (!pending) {
                    throw new NoSuchElementException();
                }
                int value = next;
                // Because the check comes before the increment, next is never moved past last, so
                // a range ending at Integer.MAX_VALUE ends there without the sum wrapping around.
                if (value == last) {
                    pending = false;
                } else {
                    next += step;
                }
                return value;
            }
        };
    }
}
