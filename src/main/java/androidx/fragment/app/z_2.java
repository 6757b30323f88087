// Hands on to kotlin.NoWhenBranchMatchedException (a `when` with no matching branch).
package androidx.fragment.app;

public class z_2 extends kotlin.NoWhenBranchMatchedException {
    public z_2() {
        super();
    }

    public z_2(String message, Throwable cause) {
        super(message, cause);
    }
}
