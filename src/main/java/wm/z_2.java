// Hands on to kotlin.jvm.internal.TypeIntrinsics, kotlin.ranges.RangesKt and kotlinx.coroutines' exception handling.
package wm;

import java.util.Collection;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

public final class z_2 {
    private z_2() {
    }

    public static Collection h(Object collection) {
        return TypeIntrinsics.asMutableCollection(collection);
    }

    public static float u(float value, float minimum, float maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    public static void G(CoroutineContext context, Throwable exception) {
        CoroutineExceptionHandlerKt.handleCoroutineException(context, exception);
    }
}
