/*
 * Schedules and cancels broadcast alarms that deliver local notifications to
 * LocalNotificationReceiver, and reports whether notifications are enabled and whether exact
 * alarms are allowed. scheduleNotification turns a PreferenceSleepTime into epoch millis, builds a
 * TypedParcelable with the imported reminder factories, and passes it to scheduleExactAllowIdle.
 * scheduleExactAllowIdle packs the parcelable into the intent and sets an exact RTC_WAKEUP alarm.
 * The PendingIntent request code is the notification's type, so cancelNotification must be given
 * that same value to match the alarm.
 */
package app.alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import app.display.Checks
import com.coughtracker.R
import com.dradavia.util.notification.local.LocalNotificationReceiver
import logging.DebugLog
import parcels.TypedParcelable
import analytics2.ReminderFactory.reminderAt as fromTime
import analytics2.ReminderFactory.namedReminderAt as fromTitleBody
import sleeptime.PreferenceSleepTime

class LocalNotificationScheduler(
    private val context: Context
) : NotificationHelper {

    private val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    private val notifications = NotificationManagerCompat.from(context)

    override fun cancelNotification(notificationId: Int) {
        Log.d(TAG, "Canceled: $notificationId")
        val appContext = context.applicationContext
        // Rebuilds a PendingIntent equal to the scheduled one so that alarmManager.cancel removes
        // it. PendingIntent matching compares the receiver class and request code but not the
        // extras, so leaving out the bundle here still matches.
        PendingIntent.getBroadcast(
            context, notificationId,
            Intent(appContext, LocalNotificationReceiver::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        ).also {
            alarmManager.cancel(it)
        }
    }

    override fun isNotificationsEnabled(): Boolean {
        return notifications.areNotificationsEnabled()
    }

    override fun canScheduleExact(): Boolean {
        return when {
            // Below Android 12 (S) there is no exact-alarm permission check, so true is returned
            // without asking the AlarmManager.
            Build.VERSION.SDK_INT < Build.VERSION_CODES.S -> true
            else -> alarmManager.canScheduleExactAlarms()
        }
    }

    override fun scheduleExactAllowIdle(notification: TypedParcelable) {
        // The value is used as an epoch-millisecond wall-clock time, which matches the RTC_WAKEUP
        // alarm type below.
        val scheduledTime = notification.value
        val strTime = Checks.formatDate(
            scheduledTime,
            "yyyy MMM EEE dd HH:mm:ss"
        )

        val type = notification.type

        // Prepare a PendingIntent for the alarm action
        DebugLog.log(this, "scheduleExactAllowIdleNotification: id = $type, time = $strTime")
        val appContext = context.applicationContext
        val intent = Intent(appContext, LocalNotificationReceiver::class.java)
        // The parcelable is nested in a Bundle under one key, and that bundle goes on the intent
        // under a second key, so the receiver has to unpack both keys.
        val bundle = Bundle().apply {
            putParcelable(
                "extra_local_notification_data",
                notification
            )
        }
        intent.putExtra("extra_local_notification_bundle", bundle)
        // Because type is the request code, scheduling the same type again updates the extras and
        // replaces the earlier alarm instead of adding a second one.
        val alarmPendingIntent = PendingIntent.getBroadcast(
            /* context     = */ context,
            /* requestCode = */ type,
            /* intent      = */ intent,
            /* flags       = */ PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Fires at the exact time even in Doze. On Android 12 and later this needs the exact-alarm
        // permission that canScheduleExact reports.
        alarmManager.setExactAndAllowWhileIdle(
            AlarmManager.RTC_WAKEUP,
            scheduledTime, alarmPendingIntent
        )
    }

    override fun scheduleNotification(notificationType: Int, time: PreferenceSleepTime) {
        // Any type other than the two below is ignored, and nothing is scheduled for it.
        when (notificationType) {
            // Bedtime reminder with title and body
            4352 -> {
                // The preference's hour and minute become a calendar, and its millis are used as
                // the alarm time.
                val occurrence = Checks.nextOccurrence(time.hour, time.minute)
                val scheduledTime = occurrence.timeInMillis
                val title = context.getString(R.string.app_name)
                val body = context.getString(R.string.notification_bedtime_body)
                val notification = fromTitleBody(title, body, scheduledTime)
                scheduleExactAllowIdle(notification)
            }
            // Notification built from the scheduled time only
            4353 -> {
                val occurrence = Checks.nextOccurrence(time.hour, time.minute)
                val scheduledTime = occurrence.timeInMillis
                val notification = fromTime(scheduledTime)
                scheduleExactAllowIdle(notification)
            }
        }
    }

    companion object {
        private const val TAG = "NotificationManager"
    }
}
