/*
 * Checks connectivity for a BottomNav, showing a dialog when disconnected or else running an
 * optional callback. The class is a suspend function object that runs this check on its fragment
 * when invoked.
 */
package app.connectivity

import app.network2.DisconnectedState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun BottomNav.ConnectivityCheckCoroutine(clearFocus: (() -> Unit)?) {
    // Without a connection the no-connection dialog shows; otherwise clearFocus runs, if given.
    when (connectivityManager.fetchData()) {
        is DisconnectedState -> {
            showOnLifecycle(null)
        }

        else -> clearFocus?.invoke()
    }
}

/** The coroutine BaseFragment.runInBackground launches. */
class ConnectivityCheckCoroutine(
    private val fragment: BaseFragment,
    private val block: (() -> Any?)?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The wrapper turns block's () -> Any? into a () -> Unit and drops its result. A null block
     * gives a null callback, so a connected check then does nothing.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        fragment.ConnectivityCheckCoroutine(block?.let { { it() } })
}
