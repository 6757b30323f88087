/*
 * Runs logout for the fragment's storage helper on the IO dispatcher, turns its value into a
 * result with DebugLog.toResult, then passes it to ErrorDisplayCoroutine on the main dispatcher.
 */
package app.connectivity

import app.logout.LogoutCoroutine as LogoutWork
import app.util.DebugLog
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LogoutCoroutine(
    private val fragment: BaseFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // withContext returns logout's value, so the conversion runs only after the IO work
        // finishes.
        withContext(Dispatchers.IO) {
            LogoutWork(fragment.storageHelper).logout()
        }.let { DebugLog.toResult(it) }.also {
            // The outcome is handled on the main thread
            withContext(Dispatchers.Main) {
                ErrorDisplayCoroutine(fragment, it, null).invoke(this, null)
            }
        }
    }
}
