package com.dradavia.util

import android.app.AlarmManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import app.cough.parcel.StringPairParcel
import app.cough.parcel.TypedLongParcel
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

/**
 * J17 from the boot broadcast: with tracking and the bed-time schedule on, a reboot restarts
 * tracking and schedules the bedtime (4352) and wake-up (4353) alarms; the wake-up alarm stops
 * tracking and schedules itself a day later; the bedtime alarm posts the reminder.
 */
@RunWith(RobolectricTestRunner::class)
class BedTimeScheduleTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val alarms get() = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)

    @Test
    fun rebootRestartsTrackingAndAlarmsThatStopTracking() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putBoolean("sp_key_should_restart_service", true)
            .putBoolean("key_sp_background_tracking_enabled", true)
            .putBoolean("key_sp_bed_time_enabled", true)
            .commit()

        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.packageName))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("EXTRA_START_RECORDING", shadowOf(app).nextStartedService.getStringExtra("EXTRA_COMMAND"))
        assertEquals(2, alarms.scheduledAlarms.size)

        val wakeUp = alarms.scheduledAlarms.single { data(it) is TypedLongParcel }
        alarms.fireAlarm(wakeUp)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("EXTRA_STOP_RECORDING", shadowOf(app).nextStartedService.getStringExtra("EXTRA_COMMAND"))
        val next = alarms.scheduledAlarms.single { data(it) is TypedLongParcel }
        assertEquals(wakeUp.triggerAtTime + TimeUnit.DAYS.toMillis(1), next.triggerAtTime)

        val bedtime = alarms.scheduledAlarms.single { data(it) is StringPairParcel }
        alarms.fireAlarm(bedtime)
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager).getNotification(4352))
    }

    private fun data(alarm: ShadowAlarmManager.ScheduledAlarm): Any? =
        shadowOf(alarm.operation).savedIntent.getBundleExtra("extra_local_notification_bundle")
            ?.getParcelable<android.os.Parcelable>("extra_local_notification_data")
}
