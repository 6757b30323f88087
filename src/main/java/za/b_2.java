// Hands on to Guava's Objects.equal.
package za;

import com.google.common.base.Objects;

public final class b_2 {
    private b_2() {
    }

    public static boolean q(Object first, Object second) {
        return Objects.equal(first, second);
    }
}
