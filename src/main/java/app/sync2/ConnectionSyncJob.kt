package app.sync2

import androidx.lifecycle.LiveDataScope
import app.result.ResourceError
import app.result.ResourceSuccess
import notifications.LoadNotificationSettingsJob

internal class ConnectionSyncJob(
    private val service: NotificationsViewModel,
) {
    suspend fun run(collector: LiveDataScope<Any?>) {
        val notificationsRepository = service.notificationsRepository
        val dataSource = notificationsRepository.dataSource
        val result = dataSource.withContext {
            LoadNotificationSettingsJob(dataSource)
        }
        // Only success emits to the collector; an error goes to loadingState, and any other result
        // emits nothing.
        when (result) {
            is ResourceSuccess -> collector.emit(result.data)
            is ResourceError -> service.loadingState.value = result.exception
            else -> {}
        }
    }
}
