// Hands on to kotlinx.coroutines (launch, isActive, cancel, CompletableDeferred, callbackFlow, mapLatest) and to TFLite support's FileUtil.
package k6

import android.content.Context
import java.nio.MappedByteBuffer
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.tensorflow.lite.support.common.FileUtil

object j_2 {
    // mask bit 1: no context given (the start argument always takes its default).
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun L(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: Function2<CoroutineScope, Continuation<Unit>, Any?>, mask: Int): Job =
        scope.launch(if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context, block = block as suspend CoroutineScope.() -> Unit)

    /**
     * Reads the Job in the scope's context; per kotlinx.coroutines, a scope whose context has no
     * Job counts as active, so this returns true.
     */
    @JvmStatic
    fun H(scope: CoroutineScope): Boolean = scope.isActive

    /**
     * Cancels the scope's Job and its children; per kotlinx.coroutines, this throws
     * IllegalStateException if the scope's context has no Job.
     */
    @JvmStatic
    fun o(scope: CoroutineScope) = scope.cancel()

    /**
     * The deferred has no parent and stays pending until some caller completes it.
     */
    @JvmStatic
    fun f(): CompletableDeferred<Any?> = CompletableDeferred()

    /**
     * The block runs again for each collection of the returned cold flow; per kotlinx.coroutines,
     * it must end in awaitClose or the flow fails.
     */
    @JvmStatic
    fun <T> m(block: suspend ProducerScope<T>.() -> Unit): Flow<T> = callbackFlow(block)

    /**
     * If a new value arrives while transform is still running for the previous one, that run is
     * cancelled, so only the latest value's result comes out.
     */
    @JvmStatic
    @OptIn(ExperimentalCoroutinesApi::class)
    fun <T, R> X(flow: Flow<T>, transform: suspend (T) -> R): Flow<R> = flow.mapLatest(transform)

    /**
     * Maps the asset at path read-only; a missing asset throws an IOException.
     */
    @JvmStatic
    fun M(context: Context, path: String): MappedByteBuffer = FileUtil.loadMappedFile(context, path)
}
