package app.alarm

import parcels.TypedParcelable
import sleeptime.PreferenceSleepTime

/** Schedules and cancels the app's local notifications. */
interface NotificationHelper {
    fun cancelNotification(notificationId: Int)

    fun isNotificationsEnabled(): Boolean

    /** Whether exact alarms may be set. */
    fun canScheduleExact(): Boolean

    fun scheduleExactAllowIdle(notification: TypedParcelable)

    fun scheduleNotification(notificationType: Int, time: PreferenceSleepTime)
}
