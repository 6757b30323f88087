package app.livedata

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The run a MergedLiveData source starts after a change: the merge block gets the latest value of
 * each source, and MergedValueEmitter publishes its result on the main thread.
 */
class SaveImpressionsContinuation(
    private val block: vm.f_2,
    private val merger: MergedLiveData<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val merged = suspendCoroutineUninterceptedOrReturn<Any?> { block.o(scope, merger.values, it) }
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.Main, MergedValueEmitter(merger, merged, null) as suspend CoroutineScope.() -> Any?)
    }
}
