// Hands on to kotlin.LazyKt.lazy and kotlin.collections.CollectionsKt.throwIndexOverflow.
package stdlib;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class StdlibSupport {
    private StdlibSupport() {
    }

    /**
     * The initializer runs on first access of the value; the library's default mode synchronizes,
     * so it runs once even across threads.
     */
    public static Lazy lazy(Function0 initializer) {
        return LazyKt.lazy(initializer);
    }

    /**
     * Never returns normally: the library call throws ArithmeticException.
     */
    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
