/*
 * Starts MainActivity for a signed-in user with the bed-time setting on, while the shadow alarm
 * manager reports that exact alarms can't be scheduled and the notification manager reports
 * notifications off. After the main looper has run, settingsOf finds each prompt among the dialogs
 * Robolectric recorded as shown, by its title text, and clicks its positive button. The test then
 * checks the action of the activity each click started and the two preference flags that record
 * each prompt as shown. The after-method resets the exact-alarm switch because ShadowAlarmManager
 * sets it through a static method, so it would outlast this test.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import com.coughtracker.R;
import com.dradavia.TestWorkManager;
import com.dradavia.presentation.main.MainActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import app.preferences.SyncPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * J18 through the app: with the bed-time schedule on, home asks for exact alarms and for
 * notifications while either is off; each Settings button opens its system screen, once.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmPromptsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void noPendingRelease() {
        TestWorkManager.install();
        // Clears stored Firestore data before each test so documents written by an earlier test in
        // the same run are not read here.
        FirebaseFirestore.getInstance().clearPersistence();
    }

    @After
    public void allowExactAlarms() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
    }

    @Test
    public void scheduleOnWithAlarmsAndNotificationsOffAsksForBoth() {
        SharedPreferences prefs = new SyncPreferences(app).getPrefs();
        prefs.edit().putBoolean("Logged", true).putBoolean("key_sp_is_agreement_complete", true)
                .putBoolean("key_sp_bed_time_enabled", true).commit();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        FirebaseAuth.getInstance().signIn("uid-alarms", "Ann", "ann@example.org");
        // Both switches are set before buildActivity, so they are already in effect while the
        // activity starts and the looper runs.
        ShadowAlarmManager.setCanScheduleExactAlarms(false);
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        settingsOf(R.string.alarm_and_reminders_off_dialog_title).performClick();
        // getNextStartedActivity removes the intent it returns from the shadow's queue, so the
        // next call sees the activity started by the second click.
        assertEquals("android.settings.REQUEST_SCHEDULE_EXACT_ALARM", shadowOf(app).getNextStartedActivity().getAction());
        settingsOf(R.string.alarm_and_reminders_notifications_off_dialog_title).performClick();
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", shadowOf(app).getNextStartedActivity().getAction());
        assertTrue(prefs.getBoolean("key_sp_alarm_and_reminders_off_shown", false));
        assertTrue(prefs.getBoolean("key_sp_alarm_and_reminders_notifications_off_shown", false));
    }

    /**
     * Resolves the title from resources and compares it with each recorded dialog's title view.
     * Dialogs that were shown and later closed are skipped through isShowing, and dialogs without
     * that title view are skipped through the null check. It throws AssertionError rather than
     * returning null, so a missing prompt fails with its title in the message.
     */
    private static android.view.View settingsOf(int titleRes) {
        String title = RuntimeEnvironment.getApplication().getString(titleRes);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView shown = dialog.findViewById(R.id.hyfeAlertDialogTitle);
            if (dialog.isShowing() && shown != null && title.contentEquals(shown.getText())) {
                return dialog.findViewById(R.id.hyfeAlertPositiveButton);
            }
        }
        throw new AssertionError("no dialog titled " + title);
    }
}
