/*
 * Adds shortFormat, the given pattern pair, and a longFormat that is the same fixed pair for every
 * subclass.
 */
package dialog;

public abstract class HourFormatPair extends TimeFormat {
    public final HourFormat shortFormat;
    public final HourFormat longFormat;

    public HourFormatPair(HourFormat f1) {
        super(f1);
        this.shortFormat = f1;
        this.longFormat = new HourFormat("24", "12");
    }
}
