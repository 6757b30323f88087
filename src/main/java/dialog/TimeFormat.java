/*
 * Base type that stores one HourFormat pattern pair for its subclasses.
 */
package dialog;

public abstract class TimeFormat {
    public final HourFormat pattern;
    public TimeFormat(HourFormat f) {
        this.pattern = f;
    }
}
