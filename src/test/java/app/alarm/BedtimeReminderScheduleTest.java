/*
 * Stores a bedtime as hour and minute in the sync preferences, has LocalNotificationScheduler
 * schedule the reminder and reads the trigger time back from Robolectric's AlarmManager shadow. A
 * bedtime ten minutes ahead must trigger at exactly that instant. One ten minutes behind must
 * trigger at the same clock time a day later.
 */
package app.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;

import app.preferences.SyncPreferences;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import sleeptime.PreferenceSleepTime;

/** The bedtime reminder fires at the next time the clock shows the stored bedtime. */
@RunWith(RobolectricTestRunner.class)
public class BedtimeReminderScheduleTest {

    private long scheduleBedtimeAt(Calendar bedtime) {
        Context context = RuntimeEnvironment.getApplication();
        SyncPreferences preferences = new SyncPreferences(context);
        preferences.getPrefs().edit()
                .putInt("key_sp_bed_time_hour", bedtime.get(Calendar.HOUR_OF_DAY))
                .putInt("key_sp_bed_time_minute", bedtime.get(Calendar.MINUTE))
                .commit();
        new LocalNotificationScheduler(context).scheduleNotification(4352, new PreferenceSleepTime(preferences, 1));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // Every scheduled reminder must be allowed to fire while the device is idle; this is
        // asserted before the trigger time is returned.
        assertTrue(alarm.isAllowWhileIdle());
        return alarm.getTriggerAtMs();
    }

    private static Calendar minutesFromNow(int minutes) {
        Calendar time = Calendar.getInstance();
        time.add(Calendar.MINUTE, minutes);
        // Only hour and minute are stored, so seconds and milliseconds are zeroed to let the
        // trigger time equal this calendar exactly. For example, 21:37:42.512 plus 10 minutes
        // becomes 21:47:00.000.
        time.set(Calendar.SECOND, 0);
        time.set(Calendar.MILLISECOND, 0);
        return time;
    }

    @Test
    public void bedtimeStillAheadTodayIsScheduledToday() {
        Calendar bedtime = minutesFromNow(10);
        assertEquals(bedtime.getTimeInMillis(), scheduleBedtimeAt(bedtime));
    }

    @Test
    public void bedtimeAlreadyPassedIsScheduledForTheNextDay() {
        Calendar bedtime = minutesFromNow(-10);
        Calendar expected = (Calendar) bedtime.clone();
        // Adding one DAY_OF_YEAR keeps the wall-clock time and rolls into the next year on the
        // last day of a year.
        expected.add(Calendar.DAY_OF_YEAR, 1);
        assertEquals(expected.getTimeInMillis(), scheduleBedtimeAt(bedtime));
    }
}
