// Hands on to kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted.
package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class Continuations {
    private Continuations() {
    }

    /**
     * Resuming the result runs on the context's interceptor, such as a dispatcher. Without one,
     * the same continuation comes back.
     */
    public static Continuation intercepted(Continuation continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }
}
