/*
 * An ascending long range with a fixed step of 1, iterated without storing its elements. For
 * example, 3 to 5 yields 3, 4, 5, and 5 to 3 yields nothing.
 */
package util.range;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Ascending long sequence from first to last with step 1; it is empty when first is above last.
 */
public class LongProgression implements Iterable<Long> {
    public final long first;
    public final long last;
    public final long step;

    public LongProgression(long start, long endInclusive) {
        this.first = start;
        this.last = endInclusive;
        this.step = 1L;
    }

    public boolean isEmpty() {
        return first > last;
    }

    @Override
    public Iterator<Long> iterator() {
        return new Iterator<Long>() {
            private boolean pending = first <= last;
            private long next = first;

            @Override
            public boolean hasNext() {
                return pending;
            }

            @Override
            public Long next() {
                if (!pending) {
                    throw new NoSuchElementException();
                }
                long value = next;
                // The check against last comes before the increment, so a range ending at
                // Long.MAX_VALUE stops there instead of overflowing into negative values and
                // looping on.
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
