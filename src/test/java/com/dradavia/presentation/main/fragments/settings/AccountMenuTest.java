/*
 * Opens the account menu from home's profile button for a signed-in user and checks the account
 * details, the info links, editing the name, logout and account deletion. ReplacementServer starts
 * once for the class, before any activity is built, and its gatewayCalls list is cleared before
 * each test so that the deletion test counts only its own calls. accountMenu() writes the
 * preference flags that home and start routing read, grants the microphone, launches, and taps the
 * profile button. Flows that finish off the main thread are awaited with settle(), which polls the
 * current destination.
 */
package com.dradavia.presentation.main.fragments.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.coughtracker.R;
import com.dradavia.TestWorkManager;
import com.dradavia.presentation.main.MainActivity;
import com.google.firebase.auth.FirebaseAuth;

import app.preferences.SyncPreferences;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import stubs.server.ReplacementServer;

/** J5 (edit name), J6 (account menu), J7 (logout) and J8 (delete account), from home's profile button. */
@RunWith(RobolectricTestRunner.class)
public class AccountMenuTest {
    /**
     * Shared by every test in the class; it is started in startServer and stopped in stopServer.
     */
    private static ReplacementServer server;

    /** Started before the app, whose REST client reads the server's address when the app builds it. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = ReplacementServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void signIn() {
        TestWorkManager.install();
        FirebaseAuth.getInstance().signIn("menu-user", "Ann", "ann@example.com");
        // Without this, calls from earlier tests would break the exact count of one in the
        // deletion test.
        server.gatewayCalls.clear();
    }

    @After
    public void signOut() {
        // Signs out after each test so that no user is carried into the next one.
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void menuShowsTheAccountAndOpensTheInfoLinks() {
        MainActivity activity = accountMenu();
        assertEquals("Ann", text(activity, R.id.tvSettingsFragmentName));
        assertEquals("ann@example.com", text(activity, R.id.tvSettingsFragmentDisplayName));
        assertEquals("acm1.7.5", text(activity, R.id.tvSettingsFragmentVersion));

        // Tapping About expands the section that holds the four info rows.
        click(activity, R.id.tvSettingsFragmentAboutCoughTracker);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llSettingsFragmentExpandedView).getVisibility());
        // rows[i] pairs with urls[i], so both arrays must keep the same length and order.
        int[] rows = {R.id.tvSettingsFragmentHowItWorks, R.id.tvSettingsFragmentTermsOfUse,
                R.id.tvSettingsFragmentPrivacyPolicy, R.id.tvSettingsFragmentResearchPolicy};
        int[] urls = {R.string.all_how_it_works_url, R.string.all_tos_url, R.string.all_privacy_url, R.string.all_research_policy_url};
        for (int i = 0; i < rows.length; i++) {
            click(activity, rows[i]);
            // Each call removes the intent it returns, so every loop round sees only the intent
            // its own click started.
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals(Uri.parse(activity.getString(urls[i])), opened.getData());
        }
    }

    @Test
    public void editedNameIsSavedToTheAccountAndShown() throws InterruptedException {
        MainActivity activity = accountMenu();
        // Tapping the name opens the edit-name screen, which is filled in with the current display
        // name.
        click(activity, R.id.tvSettingsFragmentName);
        assertEquals(R.id.editNameFragment, destination(activity));
        assertEquals("Ann", text(activity, R.id.tiedEditNameScreen));
        ((TextView) activity.findViewById(R.id.tiedEditNameScreen)).setText("Ann Lee");
        assertTrue(activity.findViewById(R.id.mbEditNameScreenOk).isEnabled());
        click(activity, R.id.mbEditNameScreenOk);
        // The save finishes off the main thread before the app returns to settings, so settle
        // waits for that destination.
        settle(activity, R.id.settingsFragment);

        // The new name must reach the current user's display name, and the settings screen must
        // show it as well.
        assertEquals("Ann Lee", FirebaseAuth.getInstance().getCurrentUser().getDisplayName());
        assertEquals(R.id.settingsFragment, destination(activity));
        assertEquals("Ann Lee", text(activity, R.id.tvSettingsFragmentName));
    }

    @Test
    public void logoutSignsOutClearsThePrefsAndReturnsToSignIn() throws Exception {
        MainActivity activity = accountMenu();
        click(activity, R.id.btnSettingsFragmentLogout);
        // Logout asks for confirmation first; confirm() presses the dialog's positive button.
        confirm();

        // settle returns the final destination, so a failure shows where the flow stopped.
        assertEquals(R.id.welcomeFragment, settle(activity, R.id.welcomeFragment));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // The default is false, so the check passes whether logout removed the key or set it to
        // false.
        assertFalse(prefs().getBoolean("Logged", false));
        // No progress overlay is left to take the welcome screen's taps.
        assertEquals(View.GONE, activity.findViewById(R.id.includeMainActivityProgress).getVisibility());
    }

    @Test
    public void deletingTheAccountAsksTheServerThenLogsOut() throws Exception {
        MainActivity activity = accountMenu();
        click(activity, R.id.tvSettingsRemoveAccount);
        confirm();

        assertEquals(R.id.welcomeFragment, settle(activity, R.id.welcomeFragment));
        // Exactly one gateway call is expected, and its text must name the delete action and this
        // test's user id; the call text is the failure message.
        assertEquals(1, server.gatewayCalls.size());
        assertTrue(server.gatewayCalls.get(0), server.gatewayCalls.get(0).contains("delete_user") && server.gatewayCalls.get(0).contains("menu-user"));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(View.GONE, activity.findViewById(R.id.includeMainActivityProgress).getVisibility());
    }

    private static SharedPreferences prefs() {
        return new SyncPreferences(RuntimeEnvironment.getApplication()).getPrefs();
    }

    /** Home as a signed-in user reaches it, then its profile button. */
    private static MainActivity accountMenu() {
        // Writes the flags that home and start routing read, so the launch goes straight to home.
        prefs().edit().putBoolean("Logged", true).putBoolean("key_sp_is_agreement_complete", true)
                .putBoolean("is_download_coughs_reminder_was_shown", true).putBoolean("sp_key_display_tutorial_dialog", true).commit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        // Advances the simulated clock five seconds so that delayed start work has run before the
        // destination is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(R.id.homeFragment, destination(activity));
        click(activity, R.id.ivHomeFragmentProfile);
        assertEquals(R.id.settingsFragment, destination(activity));
        return activity;
    }

    private static void click(MainActivity activity, int id) {
        // After the click, draining the main looper lets any navigation or dialog the click posted
        // take effect before the caller asserts.
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The confirm button of the dialog on screen. */
    private static void confirm() {
        // Throws a NullPointerException if no dialog has been shown.
        ShadowDialog.getLatestDialog().findViewById(R.id.hyfeAlertPositiveButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int destination(MainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fMainActivityNavHost);
        return host.getNavController().getCurrentDestination().getId();
    }

    /** Lets work that runs off the main thread finish and route. */
    private static int settle(MainActivity activity, int expected) throws InterruptedException {
        // The loop stops as soon as the destination matches. Otherwise it runs at most 100 rounds,
        // each with 50 ms of real sleep and 100 ms of simulated idle, which comes to about 5 s of
        // real time and 10 s of looper time.
        for (int i = 0; i < 100 && destination(activity) != expected; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Returns the destination even on timeout so that the caller's assertEquals shows where it
        // ended.
        return destination(activity);
    }
}
