/*
 * Shared instance holding the pattern pair "HH:mm" and "hh:mm aaa".
 */
package dialog;

public final class MinuteFormat extends TimeFormat {
    public static final MinuteFormat instance = new MinuteFormat();

    public MinuteFormat() {
        super(new HourFormat("HH:mm", "hh:mm aaa"));
    }
}
