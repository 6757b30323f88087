/*
 * Opens home as a signed-in user and clicks the user-portal button. It checks that navigation
 * lands on the share destination, that the reports hint flag is set, and that the start-report
 * analytics event was logged without the demo one. It then passes a base64 data URL holding a
 * small PDF straight to the ReportsFragment's JavaScript bridge, as the report page would, and
 * waits for a notification. The last recorded content insert must describe a PDF in Download, and
 * its display name must match the notification's title.
 */
package app.report.export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.coughtracker.R;
import com.dradavia.TestWorkManager;
import com.dradavia.presentation.main.MainActivity;
import com.dradavia.presentation.main.fragments.userportal.reports.ReportsFragment;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;

import app.preferences.SyncPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import java.time.Duration;
import java.util.List;

/**
 * J25 through the app: home's user-portal button opens the cough report, which completes its hint;
 * the PDF its page hands over as base64 is saved to Downloads and announced by a notification.
 */
@RunWith(RobolectricTestRunner.class)
public class SavePdfTest {

    @Before
    public void installWorkManager() {
        TestWorkManager.install();
    }

    @Test
    public void reportPdfFromThePageIsSavedToDownloadsWithANotification() throws Exception {
        MainActivity activity = home();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fMainActivityNavHost);
        // The primary navigation fragment of the nav host's child manager is the destination
        // currently shown, which is home at this point.
        Fragment homeScreen = host.getChildFragmentManager().getPrimaryNavigationFragment();
        homeScreen.requireView().findViewById(R.id.ivHomeFragmentUserPortal).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.shareFragment, host.getNavController().getCurrentDestination().getId());
        Fragment portal = host.getChildFragmentManager().getPrimaryNavigationFragment();
        // The report lives in the portal fragment's own child manager, in its content container,
        // not in the nav host's manager.
        ReportsFragment reports = (ReportsFragment) portal.getChildFragmentManager().findFragmentById(R.id.flUserPortalContent);
        // Opening the report completes its onboarding hint.
        assertTrue(new SyncPreferences(activity).getPrefs().getBoolean("SP_KEY_REPORTS_SHOWN", false));
        List<String> events = FirebaseAnalytics.getInstance(activity).getLoggedEvents();
        assertTrue(events.contains("user_portal_start_report") && !events.contains("demo_mode_user_portal_view"));

        // NO_WRAP keeps the encoded bytes on one line after the data-URL prefix that names the PDF
        // MIME type.
        String pdf = "data:application/pdf;base64," + Base64.encodeToString("%PDF-1.4 report".getBytes(), Base64.NO_WRAP);
        reports.jsBridge.getBase64FromBlobData(pdf);

        NotificationManager notifications = activity.getSystemService(NotificationManager.class);
        // Each round sleeps 50 ms and then runs the main looper, stopping at the first
        // notification or after 100 rounds, about 5 s. This gives the save time to finish off the
        // test thread.
        for (int i = 0; i < 100 && shadowOf(notifications).getAllNotifications().isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<ShadowContentResolver.InsertStatement> inserts = shadowOf(activity.getContentResolver()).getInsertStatements();
        // Takes the last recorded insert. If nothing was inserted, the index is −1 and get throws,
        // which fails the test at this line.
        ContentValues values = inserts.get(inserts.size() - 1).getContentValues();
        // _display_name, mime_type and relative_path are the MediaStore column names the save
        // fills in.
        String fileName = values.getAsString("_display_name");
        assertTrue(fileName, fileName.startsWith("CoughTracker_pdf_report_"));
        assertEquals("application/pdf", values.getAsString("mime_type"));
        assertEquals("Download", values.getAsString("relative_path"));
        Notification shown = shadowOf(notifications).getNotification(1000);
        assertEquals(fileName, shadowOf(shown).getContentTitle().toString());
    }

    /** Home as a signed-in user reaches it. */
    private static MainActivity home() {
        // Sign-in, the committed flags and the microphone grant all come before buildActivity,
        // because setup() takes the activity through create, start and resume in one call and it
        // reads this state then.
        FirebaseAuth.getInstance().signIn("report-user", "Ann", "ann@example.com");
        new SyncPreferences(RuntimeEnvironment.getApplication()).getPrefs().edit().putBoolean("Logged", true)
                .putBoolean("key_sp_is_agreement_complete", true).commit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return activity;
    }
}
