package app.sync2

import app.result.ResourceSuccess

internal class SetRemoteEnabled(
    private val service: NotificationsViewModel,
    private val enabled: Boolean,
) {
    /**
     * The result is not passed back; failure shows only as refreshState holding !enabled.
     */
    suspend fun run() {
        service.notificationsRepository.setMonthlyNotificationsEnabled(enabled)
            .also {
                // revert the toggle when the update did not succeed
                if (it !is ResourceSuccess) service.refreshState.value = !enabled
            }
    }
}
