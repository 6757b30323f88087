// The internal assertion of the compiled-in Firestore client code.
package hl;

public final class a_2 {
    private a_2() {
    }

    public static void Y(boolean condition, String message, Object... args) {
        if (!condition) {
            throw new AssertionError("INTERNAL ASSERTION FAILED: " + String.format(message, args));
        }
    }
}
