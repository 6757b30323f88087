/*
 * Shared instance holding the pattern pair "HH:00" and "h aaa".
 */
package dialog;

public final class HourLabelFormat extends TimeFormat {
    public static final HourLabelFormat instance = new HourLabelFormat();

    public HourLabelFormat() {
        super(new HourFormat("HH:00","h aaa"));
    }
}
