/*
 * Exercises two startup flows of MainActivity against Firestore documents written before launch.
 * The first is the rate dialog for a user whose rate_us_data is past its interval; the second is
 * the update prompts for a release document in app_releases. Each test signs in, writes its
 * documents, starts the activity through launch, and polls the main looper with idleUntil until
 * the expected dialog, destination or banner appears. Button clicks are checked by the market URI
 * of the next started activity, and the rate test also reads back the stored status and attempt
 * count.
 */
package app.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;

import com.coughtracker.R;
import com.dradavia.TestWorkManager;
import com.dradavia.presentation.main.MainActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import app.preferences.SyncPreferences;
import mi.RateDialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** J27 (rate the app) and J28 (app update) through the app, with their data in the Firestore stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RateAndUpdateTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final FirebaseFirestore firestore = FirebaseFirestore.getInstance();

    @Before
    public void signedInWithOnboardingDone() {
        TestWorkManager.install();
        // Cleared here and again after each test, so no rate or release document carries over into
        // another test.
        firestore.clearPersistence();
        new SyncPreferences(app).getPrefs().edit().putBoolean("Logged", true)
                .putBoolean("key_sp_is_agreement_complete", true).commit();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void dropTheRelease() {
        firestore.clearPersistence();
    }

    @Test
    public void rateDialogDueAfterItsIntervalRecordsTheRating() throws InterruptedException {
        FirebaseAuth.getInstance().signIn("uid-rate", "Ann", "ann@example.org");
        Map<String, Object> rateUs = new HashMap<>();
        rateUs.put("attempt", 1L);
        rateUs.put("status", "UNKNOWN");
        // Puts the last showing 25 h (90 000 000 ms) back, with attempt 1 and status UNKNOWN, so
        // the dialog is due when home checks.
        rateUs.put("shown_timestamp", System.currentTimeMillis() - Duration.ofHours(25).toMillis());
        firestore.collection("user_sounds").document("uid-rate").set(map("rate_us_data", rateUs));
        FragmentManager fm = launch().getSupportFragmentManager();

        // The dialog appears only after the background read's answer is posted back to the main
        // thread, so the lookup is polled rather than asserted right after launch.
        idleUntil(() -> fm.findFragmentByTag(RateDialogFragment.TAG) != null);
        DialogFragment rate = (DialogFragment) fm.findFragmentByTag(RateDialogFragment.TAG);
        assertNotNull(rate);
        ((AlertDialog) rate.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The test waits on the stored status rather than the click, since the write is not done
        // when performClick returns. The same write raises attempt from 1 to 2.
        idleUntil(() -> "ACCEPTED".equals(rateUs().get("status")));
        assertTrue(FirebaseAnalytics.getInstance(app).getLoggedEvents().contains("rate_app_ok_clicked"));
        Map<?, ?> stored = rateUs();
        assertEquals("ACCEPTED", stored.get("status"));
        assertEquals(2L, ((Number) stored.get("attempt")).longValue());
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void majorReleaseOpensTheUrgentUpdateScreen() throws InterruptedException {
        // The two update tests differ only in update_priority: 1 leads to the urgent-update screen
        // and 0 to the flexible banner on home.
        release(1L);
        MainActivity activity = launch();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fMainActivityNavHost);
        idleUntil(() -> host.getNavController().getCurrentDestination().getId() == R.id.urgentUpdateFragment);
        assertEquals(R.id.urgentUpdateFragment, host.getNavController().getCurrentDestination().getId());
        activity.findViewById(R.id.btnFragmentUrgentUpdateUpdate).performClick();
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(app).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.btnFragmentUrgentUpdateClose).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.homeFragment, host.getNavController().getCurrentDestination().getId());
    }

    @Test
    public void minorReleaseShowsTheBannerOnHome() throws InterruptedException {
        release(0L);
        MainActivity activity = launch();
        idleUntil(() -> activity.findViewById(R.id.layoutFlexibleUpdate).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutFlexibleUpdate).getVisibility());
        activity.findViewById(R.id.btnLayoutFlexibleUpdateUpdate).performClick();
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(app).getNextStartedActivity().getDataString());
        // Clicking update hides the banner in the same step, so this is checked without idling the
        // looper.
        assertEquals(View.GONE, activity.findViewById(R.id.layoutFlexibleUpdate).getVisibility());
    }

    /**
     * Every call signs in the same user and overwrites the same next document, so the release a
     * test sees is the one it wrote last.
     */
    private void release(long priority) {
        FirebaseAuth.getInstance().signIn("uid-update", "Ann", "ann@example.org");
        Map<String, Object> release = new HashMap<>();
        release.put("platform", "android");
        release.put("release_status", "released");
        release.put("build_code", 170748000L);
        release.put("update_priority", priority);
        release.put("version_name", "9.0");
        release.put("release_notes", Arrays.asList("Faster"));
        firestore.collection("app_releases").document("next").set(release);
    }

    /**
     * The start's update check and home's rate check read the store off the main thread, and their
     * answers count only once the nav host has a view and home observes: as over a network, the
     * answers come after the screen is up (the store's reads wait for its lock).
     */
    private MainActivity launch() {
        MainActivity activity;
        // While this thread holds the lock, the store's background reads block, so the five idle
        // seconds bring the activity and home up first. The reads continue once the block exits,
        // and idleUntil then runs the results they post back.
        synchronized (firestore) {
            activity = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        }
        return activity;
    }

    private Map<?, ?> rateUs() {
        // Reads the document again on every call, so idleUntil and the assertions see writes made
        // after the click.
        return (Map<?, ?>) firestore.collection("user_sounds").document("uid-rate").get().getResult().get("rate_us_data");
    }

    /** The checks run off the main thread and post back to it: runs the main looper until done, 10 s at most. */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // The deadline is wall-clock time. A condition that never holds makes this return after
        // about 10 s without failing, and the assertions that follow then report the failure.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Returns a mutable map with one entry, the form that set() takes for a document.
     */
    private static Map<String, Object> map(String key, Object value) {
        Map<String, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
