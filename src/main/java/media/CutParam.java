/*
 * An immutable value naming a start and end time within a file. Equality and hashing cover all
 * three fields.
 */
package media;

import kotlin.jvm.internal.Intrinsics;

public final class CutParam {
    public final double startTime;
    public final double endTime;
    public final String filePath;

    public CutParam(double startTime, double endTime, String filePath) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.filePath = filePath;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CutParam)) return false;
        // Double.compare is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0. This
        // keeps equals consistent with Double.hashCode.
        if (Double.compare(this.startTime, ((CutParam)other).startTime) != 0) return false;
        if (Double.compare(this.endTime, ((CutParam)other).endTime) != 0) return false;
        // Intrinsics.areEqual accepts null on either side, so two null paths compare equal.
        return Intrinsics.areEqual(this.filePath, ((CutParam)other).filePath);
    }

    @Override
    public int hashCode() {
        int result = Double.hashCode(this.startTime);
        result = 31 * result + Double.hashCode(this.endTime);
        // The constructor does not null-check filePath, so a null path makes hashCode throw
        // NullPointerException even though equals handles it.
        result = 31 * result + this.filePath.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "CutParam(startTime=" + this.startTime + ", endTime=" + this.endTime + ", filePath=" + this.filePath + ')';
    }
}
