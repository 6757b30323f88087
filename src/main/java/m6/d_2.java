// Hands on to androidx.lifecycle's liveData { } builder.
package m6;

import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.LiveData;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

public final class d_2 {
    // mask bit 1: no context given (liveData's default, EmptyCoroutineContext); the timeout is
    // always liveData's default, 5 seconds.
    public static LiveData Q(CoroutineContext context, Function2 block, int mask) {
        if ((mask & 1) != 0 || context == null) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        return CoroutineLiveDataKt.liveData(context, 5000L, block);
    }
}
