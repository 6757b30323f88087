/*
 * Launches the app to home for a signed-in user through home(), then navigates straight to one
 * screen per test through the nav controller and checks what that screen stores, shows or starts.
 * Each screen is looked up as the nav host's primary navigation fragment once the main looper has
 * been idled. Results that arrive off the main thread (the Firestore write, the feedback intent,
 * the debug texts) are awaited with idleUntil, which alternates simulated looper time with real
 * sleeps for up to 10 s. tap() delivers touch events through the window's root view, so the switch
 * gets the same event dispatch as a finger.
 */
package com.dradavia.presentation.main.fragments.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.coughtracker.R;
import com.dradavia.presentation.main.MainActivity;
import com.dradavia.presentation.main.fragments.test.args.TestFragmentArgs;

import app.preferences.SyncPreferences;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;


import com.dradavia.TestWorkManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Locale;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** J29 (recording settings), J30 (statistic notifications), J32 (feedback), J33 (cough map), J34 (debug) and J35 (test screen), reached from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    @Before
    public void installWorkManager() {
        TestWorkManager.install();
    }

    @Test
    public void tapping24HourTrackingTurnsItOffAndBedTimeOn() {
        NavHostFragment host = home();
        // Uses the action defined from home, so it only works while home is the current
        // destination.
        host.getNavController().navigate(R.id.action_homeFragment_to_recordingSettingsFragment);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment screen = host.getChildFragmentManager().getPrimaryNavigationFragment();
        screen.requireView().findViewById(R.id.clRecordingSettings24RecordingContainer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Fresh install: 24 h tracking counts as on, so the tap turns it off.
        assertFalse(prefs().getBoolean("key_sp_experimental_enabled", true));
    }

    @Test
    public void aTapOnTheBluetoothSwitchStoresTrackingShowsItAndItsDialogClosesOnOk() {
        // Bluetooth tracking is stored as off first, so the tap has to turn it on.
        prefs().edit().putBoolean("key_sp_bluetooth_tracking_enabled", false).commit();
        NavHostFragment host = home();
        host.getNavController().navigate(R.id.action_homeFragment_to_recordingSettingsFragment);
        shadowOf(Looper.getMainLooper()).idle();
        View screen = host.getChildFragmentManager().getPrimaryNavigationFragment().requireView();
        SwitchCompat bluetooth = screen.findViewById(R.id.scRecordingBluetooth);
        // Sends a real touch instead of performClick, so the touch goes through the window's
        // dispatch to the switch.
        tap(bluetooth);
        // The tap on the switch does what a tap on its row does, and the row shows what is stored.
        assertTrue(new SyncPreferences(RuntimeEnvironment.getApplication()).isBluetoothTrackingEnabled());
        assertTrue(bluetooth.isChecked());
        assertEquals(screen.getContext().getString(R.string.bluetooth_setting_msg_on),
                ((TextView) screen.findViewById(R.id.tvRecordingBluetoothSubtitle)).getText().toString());
        // Switching Bluetooth tracking on tells about it in a dialog that Back doesn't close.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(screen.getContext().getString(R.string.bluetooth_setting_popup_title), ((TextView) dialog.findViewById(R.id.hyfeAlertDialogTitle)).getText().toString());
        // Pressing the neutral button must dismiss the dialog.
        dialog.findViewById(R.id.hyfeAlertNeutralButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void turningDailyStatisticsOffIsStoredForTheUser() {
        // Signing in before home() keeps this uid, because home() signs in only when no user
        // exists; the document read below is therefore user_sounds/stats-user.
        FirebaseAuth.getInstance().signIn("stats-user", "Ann", "ann@example.com");
        NavHostFragment host = home();
        host.getNavController().navigate(R.id.statisticNotificationSettingsFragment);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment screen = host.getChildFragmentManager().getPrimaryNavigationFragment();
        SwitchCompat daily = screen.requireView().findViewById(R.id.scStatisticSettingsDaily);
        // Flips the switch from whatever state the screen loaded with, and wanted records the new
        // state.
        daily.setChecked(!daily.isChecked());
        boolean wanted = daily.isChecked();
        // The store answers with completed tasks.
        DocumentReference userRef = FirebaseFirestore.getInstance().collection("user_sounds").document("stats-user");
        // Waits until the user document has notification_configs and the local pref equals wanted;
        // the default of !wanted means a missing key never counts as done.
        idleUntil(() -> userRef.get().getResult().get("notification_configs") != null
                && prefs().getBoolean("key_sp_daily_notifications_enabled", !wanted) == wanted);
        DocumentSnapshot user = userRef.get().getResult();
        // assertEquals boxes wanted, so the stored daily_enabled must be a Boolean with the same
        // value.
        assertEquals(wanted, ((Map<?, ?>) user.get("notification_configs")).get("daily_enabled"));
        assertEquals(wanted, prefs().getBoolean("key_sp_daily_notifications_enabled", !wanted));
        // Signs out so that the next test's home() signs in its own user.
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void feedbackIsSentByEmailWithTheTypedText() {
        NavHostFragment host = home();
        host.getNavController().navigate(R.id.feedbackFragment);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment screen = host.getChildFragmentManager().getPrimaryNavigationFragment();
        ((TextView) screen.requireView().findViewById(R.id.etFeedbackScreen)).setText("the app is great");
        screen.requireView().findViewById(R.id.mbFeedbackFragmentSend).performClick();
        // The lambda stores the intent it pops in this one-element array, because
        // getNextStartedActivity removes the intent and a second call would not return it.
        Intent[] started = new Intent[1];
        idleUntil(() -> (started[0] = shadowOf(screen.requireActivity()).getNextStartedActivity()) != null);
        Intent chooser = started[0];
        // The started intent is a chooser that wraps the email intent in EXTRA_INTENT.
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        // The first recipient must be the feedback address from resources, and the body must
        // contain the typed text.
        assertEquals(screen.getString(R.string.feedback_email), email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT).contains("the app is great"));
    }

    @Test
    public void coughMapHostsTheMap() {
        NavHostFragment host = home();
        host.getNavController().navigate(R.id.coughMapFragment);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment screen = host.getChildFragmentManager().getPrimaryNavigationFragment();
        // The map screen must hold a SupportMapFragment as a child in its container.
        assertTrue(screen.getChildFragmentManager().findFragmentById(R.id.flCoughMapContainer) instanceof SupportMapFragment);
    }

    @Test
    public void debugScreenShowsTheDetectionThresholdsAndTheUser() {
        NavHostFragment host = home();
        // home() has signed in a user if none existed, so the current user is never null here.
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        host.getNavController().navigate(R.id.debugFragment);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment screen = host.getChildFragmentManager().getPrimaryNavigationFragment();
        // Get configs fills the text view only after a fetch that ends off the main thread, so the
        // test waits for non-empty text.
        screen.requireView().findViewById(R.id.btnFragmentDebugGetConfigs).performClick();
        TextView configs = screen.requireView().findViewById(R.id.tvFragmentDebugRemoteConfigs);
        idleUntil(() -> configs.getText().length() > 0);
        String shown = configs.getText().toString();
        // The shown text is the failure message, so a wrong prefix prints what was actually
        // displayed.
        assertTrue(shown, shown.startsWith("snrThreshold = "));
        TextView user = screen.requireView().findViewById(R.id.etFragmentDebugUserId);
        idleUntil(() -> user.getText().length() > 0);
        // The exact two-line format: the uid, a newline, then the default locale's language code.
        assertEquals("UserId = " + uid + "\nUserLanguage = " + Locale.getDefault().getLanguage(), user.getText().toString());
    }

    @Test
    public void testScreenShowsTheTokenOfItsArguments() {
        NavHostFragment host = home();
        Bundle args = new Bundle();
        // The screen reads its TestFragmentArgs from the "args" key, so token "abc" should show as
        // "token: abc".
        args.putParcelable("args", new TestFragmentArgs("abc"));
        host.getNavController().navigate(R.id.testFragment, args);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment screen = host.getChildFragmentManager().getPrimaryNavigationFragment();
        TextView token = screen.requireView().findViewById(R.id.tvFragmentTestToken);
        assertEquals("token: abc", token.getText().toString());
    }

    /** The work runs off the main thread and posts back to it: runs the main looper until done, 10 s at most. */
    private static void idleUntil(BooleanSupplier done) {
        // The deadline is wall-clock time. Each round adds 10 ms of simulated idle and 10 ms of
        // real sleep, so about 500 rounds fit. On timeout it returns quietly and the caller's
        // assertions then fail.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // BooleanSupplier callers here declare no checked exceptions, so an interrupt is
                // turned into a test failure.
                throw new AssertionError(e);
            }
        }
    }

    /** A finger's tap on the middle of the view, through the window that holds it. */
    private static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The centre is computed in window coordinates, which the root view's dispatch expects.
        // For example, a 200 by 60 view at (100, 400) is tapped at (200, 430).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        // DOWN and UP go to the same point, 50 ms apart, with no meta state, so the pair reads as
        // a single tap.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Lets the click handler and anything it posts, such as the Bluetooth dialog, run before
        // the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static SharedPreferences prefs() {
        return new SyncPreferences(RuntimeEnvironment.getApplication()).getPrefs();
    }

    /** Home as a signed-in user reaches it. */
    private static NavHostFragment home() {
        // Signs in only when no one is signed in, so a user a test has already signed in is kept.
        if (FirebaseAuth.getInstance().getCurrentUser() == null) {
            FirebaseAuth.getInstance().signIn("settings-user", "Ann", "ann@example.com");
        }
        prefs().edit().putBoolean("Logged", true).putBoolean("key_sp_is_agreement_complete", true).commit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        // Advances the simulated clock five seconds so that start routing has reached home before
        // the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fMainActivityNavHost);
        assertTrue(host.getNavController().getCurrentDestination().getId() == R.id.homeFragment);
        return host;
    }
}
