package renlevik;

/**
 * A date range paired with an index. The times go to DateRangeBase unchanged.
 */
public final class IndexedDateRange extends DateRangeBase {
    public final int index;

    public IndexedDateRange(int index, long startTime, long endTime, long updateTime) {
        super(startTime, endTime, updateTime);
        this.index = index;
    }
}
