package app.sync2

import app.result.ResourceSuccess

internal class SetLocalEnabled(
    private val service: NotificationsViewModel,
    private val enabled: Boolean,
) {
    /**
     * The result is not passed back; failure shows only as successState holding !enabled.
     */
    suspend fun run() {
        service.notificationsRepository.setWeeklyNotificationsEnabled(enabled)
            .also {
                // revert the toggle when the update did not succeed
                if (it !is ResourceSuccess) service.successState.value = !enabled
            }
    }
}
