// Hands on to string concatenation.
package concat;

public final class Strings {
    private Strings() {
    }

    public static String join(String first, String second) {
        return first + second;
    }
}
