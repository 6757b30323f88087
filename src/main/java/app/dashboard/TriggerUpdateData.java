/*
 * Immutable pair of a selected count and a limit flag, compared and hashed by both.
 */
package app.dashboard;

public final class TriggerUpdateData {
    public final boolean isLimitReached;
    public final int selectedCount;

    /**
     * Parameters come count first and flag second; for example, new TriggerUpdateData(5, true)
     * stores selectedCount 5 and isLimitReached true.
     */
    public TriggerUpdateData(int triggerCount, boolean isLimit) {
        this.isLimitReached = isLimit;
        this.selectedCount = triggerCount;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TriggerUpdateData)) return false;
        TriggerUpdateData that = (TriggerUpdateData) other;
        if (this.isLimitReached != that.isLimitReached) return false;
        return this.selectedCount == that.selectedCount;
    }

    @Override
    public final int hashCode() {
        // The flag seeds the hash as 1 or 0: (true, 5) hashes to 1*31+5 = 36, and (false, 5)
        // hashes to 5.
        int result = this.isLimitReached ? 1 : 0;
        result = result * 31 + Integer.hashCode(this.selectedCount);
        return result;
    }

    @Override
    public final String toString() {
        return "TriggerUpdateData(isLimitReached=" + this.isLimitReached + ", selectedCount=" + this.selectedCount + ')';
    }
}
