package text;

import kotlin.text.StringsKt;

/** String helpers, handed on to Kotlin's text functions. */
public final class StringPadding {
    private StringPadding() {
    }

    /** The value with leading zeros up to length characters ("5" gives "05"). */
    public static String padStart(String value, int length) {
        return StringsKt.padStart(value, length, '0');
    }

    public static boolean stringEquals(String first, String second, boolean ignoreCase) {
        return StringsKt.equals(first, second, ignoreCase);
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** What follows the first delimiter in text, or the whole text without one. */
    public static String substringAfter(String delimiter, String text) {
        return StringsKt.substringAfter(text, delimiter, text);
    }
}
