package renlevik;

/**
 * A date range paired with the switcher's page type code. The dates go to DateRangeBase
 * unchanged.
 */
public final class IndexedDateRange extends DateRangeBase {
    public final int type;

    public IndexedDateRange(int type, long minDate, long rangeStart, long rangeEnd) {
        super(minDate, rangeStart, rangeEnd);
        this.type = type;
    }
}
