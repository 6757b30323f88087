/*
 * Shared instance holding "HH:00 " and "hh:00 aaa"; the first pattern keeps a trailing space.
 */
package dialog;

public final class HourRangeFormat extends TimeFormat {
    public static final HourRangeFormat instance = new HourRangeFormat();

    public HourRangeFormat() {
        super(new HourFormat("HH:00 ","hh:00 aaa"));
    }
}
