/*
 * Immutable record of one rate-us prompt, made of an attempt count, a status and the time it was
 * shown. Equality, hashing and the text form all use these three fields.
 */
package model;

import app.display.Checks;

public final class RateUsData {

    public final int attempt;
    public final RateUsStatus status;
    public final long shownTimestamp;


    /**
     * status must be non-null, which lets hashCode call status.hashCode without a null check.
     */
    public RateUsData(int attempt, RateUsStatus status, long shownTimestamp) {
        Checks.checkNotNullParameter(status, "status");
        this.attempt = attempt;
        this.status = status;
        this.shownTimestamp = shownTimestamp;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof RateUsData)) {
            return false;
        }

        final RateUsData rateUsData = (RateUsData) o;
        if (attempt != rateUsData.attempt) return false;
        // Comparing status by identity is enough because RateUsStatus is an enum.
        if (status != rateUsData.status) {
            return false;
        }
        return shownTimestamp == rateUsData.shownTimestamp;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in declaration order with a factor of 31, so two records that are
        // equal by equals always hash alike.
        int result = Integer.hashCode(attempt);
        result = 31 * result + status.hashCode();
        result = 31 * result + Long.hashCode(shownTimestamp);
        return result;
    }

    @Override
    public final String toString() {
        return "RateUsData(attempt=" + attempt + ", status=" + status + ", shownTimestamp=" + shownTimestamp + ')';
    }
}
