package helpers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;

/** Small helpers: item views, lazy values, map sizes and coroutine results. */
public final class Paths {
    private Paths() {
    }

    /** Inflates layoutRes for an adapter's item, into parent but not attached to it. */
    public static View inflateView(Object adapter, ViewGroup parent, int layoutRes) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
    }

    public static <T> Lazy<T> lazyOf(Function0<? extends T> initializer) {
        return util.Paths.lazy(initializer);
    }

    /** Capacity of a hash map that holds expectedSize entries without growing. */
    public static int mapCapacity(int expectedSize) {
        if (expectedSize < 0) {
            return expectedSize;
        }
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < (1 << 30)) {
            return (int) (expectedSize / 0.75F + 1.0F);
        }
        return Integer.MAX_VALUE;
    }

    /** Throws the exception a resumed coroutine result holds, if it holds one. */
    public static void throwIfFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static void rethrowIfFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
