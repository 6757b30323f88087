/*
 * Wraps one suspend call as the block that gets launched. Invoking it hands the flow, owner, state
 * and fragment to LifecycleCollectorCoroutine and ignores the scope it receives.
 */
package app.connectivity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/** The coroutine BaseFragment.onViewCreated launches: the screen watches the network state while started. */
class ConnectivityObserverCoroutine(
    private val flow: Flow<*>,
    private val owner: LifecycleOwner,
    private val state: Lifecycle.State,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val fragment: BaseFragment,
) : suspend (CoroutineScope) -> Unit {
    /**
     * This suspends for as long as the collector call does, so the coroutine ends when that call
     * returns.
     */
    override suspend fun invoke(scope: CoroutineScope) = flow.LifecycleCollectorCoroutine(owner, state, fragment)
}
