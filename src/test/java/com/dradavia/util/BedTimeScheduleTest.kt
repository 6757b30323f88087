/*
 * Drives the bed-time schedule from the boot broadcast, from fired alarms and from the home
 * screen, and checks the results only through Robolectric shadows: started services, scheduled
 * alarms and posted notifications. Each scenario first writes its settings straight into the
 * default shared preferences. clockAt then shifts the JVM's default time zone so the app's local
 * clock reads a chosen hour, and restoreZone undoes this after every test. The two alarm kinds are
 * told apart by the parcel type that data() finds in each alarm's PendingIntent.
 */
package com.dradavia.util

import android.app.AlarmManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import app.cough.ui.openHome
import com.coughtracker.R
import com.dradavia.TestWorkManager
import org.robolectric.RuntimeEnvironment
import app.cough.parcel.StringPairParcel
import app.cough.parcel.TypedLongParcel
import java.time.ZoneOffset
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

/**
 * J17 from the boot broadcast: with tracking and the bed-time schedule on, a reboot restarts
 * tracking and schedules the bedtime (4352) and wake-up (4353) alarms; the wake-up alarm stops
 * tracking and schedules itself a day later; the bedtime alarm posts the reminder. From home, a
 * schedule that crosses midnight starts tracking inside it, and turning it on late sets both alarms ahead.
 */
@RunWith(RobolectricTestRunner::class)
class BedTimeScheduleTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each read fetches the alarm manager's shadow again and scheduledAlarms shows
     * every alarm set or cancelled since the last read.
     */
    private val alarms get() = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
    /**
     * Captured when the test instance is built, before any clockAt call, so restoreZone returns to
     * the real zone.
     */
    private val zone = TimeZone.getDefault()

    @Before
    fun installWorkManager() = TestWorkManager.install()

    /**
     * The default time zone is JVM-wide, so a zone shifted by clockAt would otherwise leak into
     * later tests.
     */
    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    @Test
    fun rebootRestartsTrackingAndAlarmsThatStopTracking() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        // packageName + "_preferences" is the file PreferenceManager uses for default shared
        // preferences, so the app reads these keys.
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putBoolean("sp_key_should_restart_service", true)
            .putBoolean("key_sp_background_tracking_enabled", true)
            .putBoolean("key_sp_bed_time_enabled", true)
            .commit()

        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.packageName))
        // Runs the receiver and whatever it posts to the main looper before the assertions look at
        // services and alarms.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("EXTRA_START_RECORDING", shadowOf(app).nextStartedService.getStringExtra("EXTRA_COMMAND"))
        // Exactly the bedtime and wake-up alarms; a duplicate of either would fail here.
        assertEquals(2, alarms.scheduledAlarms.size)

        // single fails on zero or several matches, so exactly one alarm must carry a
        // TypedLongParcel.
        val wakeUp = alarms.scheduledAlarms.single { data(it) is TypedLongParcel }
        alarms.fireAlarm(wakeUp)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("EXTRA_STOP_RECORDING", shadowOf(app).nextStartedService.getStringExtra("EXTRA_COMMAND"))
        val next = alarms.scheduledAlarms.single { data(it) is TypedLongParcel }
        // For example, a wake-up at 06:45 today must move to 06:45 tomorrow, 86,400,000 ms later;
        // single also requires that only one wake-up alarm remains after firing.
        assertEquals(wakeUp.triggerAtTime + TimeUnit.DAYS.toMillis(1), next.triggerAtTime)

        val bedtime = alarms.scheduledAlarms.single { data(it) is StringPairParcel }
        alarms.fireAlarm(bedtime)
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager).getNotification(4352))
    }

    @Test
    fun homeTracksInsideAnOvernightScheduleOnly() {
        scheduleOvernight(true)
        clockAt(12, 0)
        openHome()
        // Noon lies outside 22:40 to 06:45, so no service start may have been queued at all.
        assertNull(shadowOf(app).nextStartedService)

        // 02:00 is after midnight but still inside the schedule, which covers the wrap-around
        // case.
        clockAt(2, 0)
        openHome()
        assertEquals("EXTRA_START_RECORDING", shadowOf(app).nextStartedService.getStringExtra("EXTRA_COMMAND"))
    }

    @Test
    fun turningTheScheduleOnAfterBothTimesSetsTheirNextOccurrence() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        scheduleOvernight(false)
        clockAt(23, 30)
        val host = openHome().parentFragment as NavHostFragment
        host.navController.navigate(R.id.action_homeFragment_to_recordingSettingsFragment)
        shadowOf(Looper.getMainLooper()).idle()
        // After navigation, the primary navigation fragment is the settings screen; clicking its
        // schedule row is what turns the schedule on.
        host.childFragmentManager.primaryNavigationFragment!!.requireView()
            .findViewById<android.view.View>(R.id.clRecordingSettingsScheduleContainer)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val now = System.currentTimeMillis()
        assertEquals(2, alarms.scheduledAlarms.size)
        // At 23:30 both times have passed today, so both alarms fall tomorrow: 06:45 is 7 h 15 min
        // ahead and 22:40 is 23 h 10 min ahead, both within one day.
        assertTrue(alarms.scheduledAlarms.all { it.triggerAtTime in now..now + TimeUnit.DAYS.toMillis(1) })
    }

    /** Bed time at 22:40 and wake-up at 06:45, outside 24 h tracking. */
    private fun scheduleOvernight(enabled: Boolean) {
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putBoolean("key_sp_experimental_enabled", false).putBoolean("key_sp_bed_time_enabled", enabled)
            .putInt("key_sp_bed_time_hour", 22).putInt("key_sp_bed_time_minute", 40)
            .putInt("key_sp_wake_up_hour", 6).putInt("key_sp_wake_up_minute", 45)
            .commit()
    }

    /** The app reads the clock in the default time zone: one where it is now [hour]:[minute]. */
    private fun clockAt(hour: Int, minute: Int) {
        // The UTC minute of day is subtracted from the wanted minute. For example, at 15:20 UTC
        // (920) with 02:00 wanted (120), (120 − 920) mod 1440 = 640.
        val offset = (hour * 60 + minute - System.currentTimeMillis() / 60_000L % 1440).mod(1440L)
        // Offsets above 720 are folded negative to stay within ±12 h. 640 gives +10:40, and 1000
        // would give −440, that is −07:20.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofTotalSeconds(((if (offset > 720) offset - 1440 else offset) * 60).toInt())))
    }

    /**
     * Returns null when the PendingIntent's intent has no notification bundle, so such an alarm
     * matches neither parcel type.
     */
    private fun data(alarm: ShadowAlarmManager.ScheduledAlarm): Any? =
        shadowOf(alarm.operation).savedIntent.getBundleExtra("extra_local_notification_bundle")
            ?.getParcelable<android.os.Parcelable>("extra_local_notification_data")
}
