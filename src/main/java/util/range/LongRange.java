/*
 * Inclusive long interval that also exposes its bounds as public fields; any range with first
 * above last is empty and equal to EMPTY.
 */
package util.range;

public final class LongRange extends LongProgression {
    public static final LongRange EMPTY;
    // The bounds under the names callers read them by: start is first, endInclusive is last.
    public final long start;
    public final long endInclusive;

    public boolean contains(long value) {
        return this.first <= value && value <= this.last;
    }

    static {
        EMPTY = new LongRange(1L, 0L);
    }

    public LongRange(long start, long endInclusive) {
        super(start, endInclusive);
        this.start = first;
        this.endInclusive = last;
    }

    protected LongRange() {
        super(0L, 0L);
        this.start = first;
        this.endInclusive = last;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LongRange && (this.first > this.last && ((LongRange)other).first > ((LongRange)other).last || this.first == ((LongRange)other).first && last == ((LongRange)other).last);
    }

    @Override
    public int hashCode() {
        // Each 64-bit bound is folded to 32 bits by xoring its high and low halves before
        // combining; first 1 and last 2 give 31*1+2 = 33.
        return this.first > this.last ? -1 : (int)(31 * (this.first ^ this.first >>> 32) + (this.last ^ this.last >>> 32));
    }

    @Override
    public String toString() {
        return first + ".." + last;
    }
}
