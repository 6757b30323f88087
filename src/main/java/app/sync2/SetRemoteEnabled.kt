/*
 * Passes the flag to setMonthlyNotificationsEnabled. On any result other than ResourceSuccess,
 * refreshState gets the negated flag; for example, a failed enable with enabled = true writes
 * false. On success, refreshState is left as it was.
 */
package app.sync2

import app.result.ResourceSuccess
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class SetRemoteEnabled(
    private val service: NotificationsViewModel,
    private val enabled: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        service.notificationsRepository.setMonthlyNotificationsEnabled(enabled)
            .also {
                // revert the toggle when the update did not succeed
                if (it !is ResourceSuccess) service.refreshState.value = !enabled
            }
    }
}
