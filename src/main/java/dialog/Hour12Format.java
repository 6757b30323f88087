/*
 * Shared instance holding the pattern pair "HH" and "haaa".
 */
package dialog;

public final class Hour12Format extends HourFormatPair {
    public static final Hour12Format instance = new Hour12Format();

    public Hour12Format() {
        super(new HourFormat("HH", "haaa"));
    }
}
