/*
 * Inclusive int interval with step 1; a range whose first exceeds last counts as empty, and all
 * empty ranges equal EMPTY.
 */
package util.range;

public final class IntRange extends IntProgression {
    public static final IntRange EMPTY;

    public boolean contains(int value) {
        return this.first <= value && value <= this.last;
    }

    static {
        EMPTY = new IntRange(1, 0);
    }

    public IntRange(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }

    @Override
    public boolean isEmpty() {
        return this.first > this.last;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IntRange && (isEmpty() && ((IntRange)other).isEmpty() || this.first == ((IntRange)other).first && last == ((IntRange)other).last);
    }

    @Override
    public int hashCode() {
        // Empty ranges share hash -1 so the hash agrees with equals; first 2 and last 5 give
        // 31*2+5 = 67.
        return isEmpty() ? -1 : 31 * this.first + this.last;
    }

    @Override
    public String toString() {
        return first + ".." + last;
    }
}
