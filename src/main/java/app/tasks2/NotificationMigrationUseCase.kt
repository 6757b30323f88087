package app.tasks2

import app.notifications.NotificationsManager
import app.notifications.RefreshTokenJob
import app.result.Resource

/**
 * Moves this device's push token to where the notification settings now live: the signed-in
 * user's notification_configs, so that statistic pushes reach the device after sign-in.
 */
class NotificationMigrationUseCase(private val notificationsManager: NotificationsManager) {
    suspend operator fun invoke(): Resource<*> = RefreshTokenJob(notificationsManager)()
}
