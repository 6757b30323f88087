// Hands on to Guava's Preconditions: i = checkArgument, n = checkNotNull, s = checkState.
package t6;

import com.google.common.base.Preconditions;

public final class f_2 {
    private f_2() {
    }

    public static void i(boolean expression, String message) {
        Preconditions.checkArgument(expression, message);
    }

    public static <T> T n(T reference, String message) {
        return Preconditions.checkNotNull(reference, message);
    }

    public static void s(boolean expression, String message) {
        Preconditions.checkState(expression, message);
    }
}
