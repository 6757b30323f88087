/*
 * Immutable pair of two long day values, the previous and the new one. equals compares both
 * fields, and hashCode mixes both, so two instances built from the same pair are interchangeable
 * as map keys.
 */
package app.date;

public final class DateChange {
    public final long newDayDate;
    public final long previousDayDate;

    /**
     * The first argument becomes previousDayDate and the second becomes newDayDate, so swapping
     * them gives an unequal object.
     */
    public DateChange(long j, long j2) {
        this.previousDayDate = j;
        this.newDayDate = j2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DateChange)) {
            return false;
        }
        DateChange dateChange = (DateChange) obj;
        return this.previousDayDate == dateChange.previousDayDate && this.newDayDate == dateChange.newDayDate;
    }

    @Override
    public final int hashCode() {
        // For example, previous 1 and new 2 give 1 * 31 + 2 = 33.
        return Long.hashCode(this.newDayDate) + (Long.hashCode(this.previousDayDate) * 31);
    }

    @Override
    public final String toString() {
        return "DateChange(previousDayDate=" + this.previousDayDate + ", newDayDate=" + this.newDayDate + ")";
    }
}
