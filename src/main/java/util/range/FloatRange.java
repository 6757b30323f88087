/*
 * Closed float interval whose equality and hash treat every range with start not at or below
 * endInclusive, NaN bounds included, as one empty range.
 */
package util.range;

public final class FloatRange {
    public final float start;
    public final float endInclusive;

    public FloatRange(float start, float endInclusive) {
        super();
        this.start = start;
        this.endInclusive = endInclusive;
    }

    public boolean contains(Float f) {
        // Unboxes the argument, so a null Float throws NullPointerException; NaN fails both tests
        // and is never contained.
        return f >= this.start && f <= this.endInclusive;
    }

    public Comparable getStart() {
        return Float.valueOf(this.start);
    }

    public Comparable getEndInclusive() {
        return this.endInclusive;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FloatRange && (!(this.start <= this.endInclusive) && !(((FloatRange)other).start <= ((FloatRange)other).endInclusive) || this.start == ((FloatRange)other).start && this.endInclusive == ((FloatRange)other).endInclusive);
    }

    @Override
    public int hashCode() {
        // All empty ranges hash to -1, matching equals.
        return !(this.start <= this.endInclusive) ? -1 : 31 * Float.hashCode(this.start) + Float.hashCode(this.endInclusive);
    }

    @Override
    public String toString() {
        return start + ".." + endInclusive;
    }
}
