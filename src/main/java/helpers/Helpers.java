// Hands on to kotlin's lazy { } / lazy(mode) { } and shows a short message (android.widget.Toast).
package helpers;

import android.content.Context;
import android.widget.Toast;

import base.LazyHolder;
import base.SyncLazy;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/**
 * Thin wrappers over Kotlin's lazy and Android's Toast.
 */
public final class Helpers {
    // mode: 1 synchronized, 2 publication, 3 none
    public static LazyHolder lazyWithMode(int mode, Function0 initializer) {
        // Any mode other than 1 or 2, such as 0 or 7, falls through to NONE.
        LazyThreadSafetyMode safety = mode == 1 ? LazyThreadSafetyMode.SYNCHRONIZED
                : mode == 2 ? LazyThreadSafetyMode.PUBLICATION : LazyThreadSafetyMode.NONE;
        // The Kotlin Lazy is wrapped in a LazyHolder.
        return new LazyHolder(LazyKt.lazy(safety, initializer));
    }

    public static SyncLazy lazy(Function0 initializer) {
        // Kotlin's one-argument lazy uses synchronized mode, so this matches lazyWithMode(1,
        // initializer) apart from the wrapper type.
        return new SyncLazy(LazyKt.lazy(initializer));
    }

    public static void showMessage(Context context, CharSequence message) {
        // LENGTH_SHORT fixes the short display time.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
