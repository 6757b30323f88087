// The block LiveData.asFlow() launches on the main thread when its collector goes away:
// removes the observer from the LiveData.
package androidx.lifecycle

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class x_2(
    private val source: LiveData<Any?>,
    private val observer: Observer<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        source.removeObserver(observer)
    }
}
