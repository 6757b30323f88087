// Stands for the string template code Kotlin emits: appends a value and a closing part and builds the string.
package text;

public final class Wrapper {
    private Wrapper() {
    }

    public static String appendString(StringBuilder builder, String value, String end) {
        return builder.append(value).append(end).toString();
    }

    public static String appendInt(StringBuilder builder, int value, String end) {
        return builder.append(value).append(end).toString();
    }
}
