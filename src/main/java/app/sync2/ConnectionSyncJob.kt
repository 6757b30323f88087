/*
 * Loads notification settings through LoadNotificationSettingsJob and routes the result. On
 * success the data is emitted into the LiveData scope; on error the exception goes to the view
 * model's loadingState.
 */
package app.sync2

import androidx.lifecycle.LiveDataScope
import app.result.ResourceError
import app.result.ResourceSuccess
import kotlin.coroutines.Continuation
import notifications.LoadNotificationSettingsJob
import notifications.UserSoundsStore

internal class ConnectionSyncJob(
    private val service: NotificationsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (LiveDataScope<Any?>) -> Unit {
    override suspend fun invoke(collector: LiveDataScope<Any?>) = run(collector)

    suspend fun run(collector: LiveDataScope<Any?>) {
        val notificationsRepository = service.notificationsRepository
        // The cast throws ClassCastException if the data source is not a UserSoundsStore.
        val dataSource = notificationsRepository.notificationsDataSource as UserSoundsStore
        val result = LoadNotificationSettingsJob(dataSource).run()
        // Results that are neither ResourceSuccess nor ResourceError are ignored, and nothing is
        // emitted.
        when (result) {
            is ResourceSuccess<*> -> collector.emit(result.data)
            is ResourceError<*> -> service.loadingState.value = result.exception
            else -> {}
        }
    }
}
