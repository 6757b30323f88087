package renlevik;

import app.migration.Padding;

/**
 * The earliest date and the shown range stay fixed after construction. Only selectedIndex changes.
 */
public abstract class DateRangeBase {
    public static final Padding DEFAULT_PADDING = new Padding(10, 0);
    public static final String TAG = DateRangeBase.class.getSimpleName();
    public final long rangeStart;
    public int selectedIndex;
    public final long minDate;
    public final long rangeEnd;

    public DateRangeBase(long minDate, long rangeStart, long rangeEnd) {
        this.minDate = minDate;
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
        // -1 means nothing is selected yet.
        this.selectedIndex = -1;
    }
}
