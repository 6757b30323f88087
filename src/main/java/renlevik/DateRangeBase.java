package renlevik;

import app.migration.Padding;

/**
 * Start, end and update times stay fixed after construction. Only selectedIndex changes.
 */
public abstract class DateRangeBase {
    public static final Padding DEFAULT_PADDING = new Padding(10, 0);
    public static final String TAG = DateRangeBase.class.getSimpleName();
    public final long endTime;
    public int selectedIndex;
    public final long startTime;
    public final long updateTime;

    public DateRangeBase(long startTime, long endTime, long updateTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.updateTime = updateTime;
        // -1 means nothing is selected yet.
        this.selectedIndex = -1;
    }
}
