/*
 * Shared instance holding the pattern pair "HH" and "h".
 */
package dialog;

public final class Hour24Format extends HourFormatPair {
    public static final Hour24Format instance = new Hour24Format();

    public Hour24Format() {
        super(new HourFormat("HH", "h"));
    }
}
