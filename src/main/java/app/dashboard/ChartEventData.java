/*
 * Immutable pair of a timestamp and a count, with value equality, hashing and a text form.
 */
package app.dashboard;

public final class ChartEventData {
    public final long timestamp;
    public final int count;

    /**
     * Arguments come count first and date second, the reverse of the field order. For example, new
     * ChartEventData(3, t) stores timestamp t and count 3.
     */
    public ChartEventData(int eventCount, long eventDate) {
        this.timestamp = eventDate;
        this.count = eventCount;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ChartEventData)) return false;
        ChartEventData that = (ChartEventData) other;
        if (this.timestamp != that.timestamp) return false;
        return this.count == that.count;
    }

    @Override
    public final int hashCode() {
        int result = Long.hashCode(this.timestamp);
        result = result * 31 + Integer.hashCode(this.count);
        return result;
    }

    @Override
    public final String toString() {
        return "ChartEventData(timestamp=" + this.timestamp + ", count=" + this.count + ')';
    }
}
