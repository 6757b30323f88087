/*
 * Value pairing a date range with its triggerAmount. TimeRangeAdapter reads both to decide whether
 * a row is enabled and whether its status shows.
 */
package app.trigger;

import app.daterange.DateRangeDataModel;
import app.display.Checks;

public final class TriggerTimeItem {
    public final DateRangeDataModel selectedDateRange;
    public final int triggerAmount;

    public TriggerTimeItem(DateRangeDataModel selectedDateRange, int triggerAmount) {
        super();
        this.selectedDateRange = selectedDateRange;
        this.triggerAmount = triggerAmount;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TriggerTimeItem)) {
            return false;
        } else {
            TriggerTimeItem that = (TriggerTimeItem) other;
            if (!Checks.areEqual(this.selectedDateRange, that.selectedDateRange)) {
                return false;
            } else {
                return this.triggerAmount == that.triggerAmount;
            }
        }
    }

    @Override
    public int hashCode() {
        int rangeHash = this.selectedDateRange.hashCode();
        // Hashes the same two fields equals compares, so equal items hash equally.
        // selectedDateRange must not be null here.
        return rangeHash * 31 + Integer.hashCode(this.triggerAmount);
    }

    @Override
    public String toString() {
        return "TriggerTimeItem(selectedDateRange=" + this.selectedDateRange + ", triggerAmount=" + this.triggerAmount + ")";
    }
}
