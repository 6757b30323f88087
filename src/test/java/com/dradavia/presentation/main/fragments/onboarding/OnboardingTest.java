/*
 * Drives the main activity through onboarding with Robolectric for a user who is already signed in
 * and marked "Logged", and checks the current navigation destination after each step. Each test
 * sets the microphone permission and any preference flags before launch() builds the activity,
 * because routing at start reads them. One test checks both agreement boxes, follows the terms
 * link and accepts, which should reach home. The other starts with the agreement done and the
 * microphone denied, answers the permission request as denied, follows the dialog to settings,
 * then grants the permission and resumes the activity to reach home.
 */
package com.dradavia.presentation.main.fragments.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import com.coughtracker.R;
import com.dradavia.TestWorkManager;
import com.dradavia.presentation.main.MainActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.karumi.dexter.DexterActivity;

import app.preferences.SyncPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** J9 and J10: a signed-in user goes through the onboarding pages to home. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    /**
     * Each test seeds flags through these prefs before launch and reads back what the screens
     * store there.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = new SyncPreferences(app).getPrefs();

    @Before
    public void signIn() {
        TestWorkManager.install();
        // A signed-in user together with "Logged" set to true makes the launch land on onboarding
        // rather than welcome, as the first assertion of each test checks.
        FirebaseAuth.getInstance().signIn("uid-onboarding", "Ann", "ann@example.org");
        prefs.edit().putBoolean("Logged", true).commit();
    }

    @Test
    public void bothAgreementsEnableAcceptWhichGoesHome() {
        // With the microphone already granted, accepting the agreements is expected to lead
        // straight to home.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ActivityController<MainActivity> controller = launch();
        MainActivity activity = controller.get();
        // No "key_sp_is_agreement_complete" flag has been written, so the agreement page is what
        // onboarding shows.
        assertEquals(R.id.onBoardingFragment, destination(activity));

        TextView accept = activity.findViewById(R.id.mbAgreementFragmentAccept);
        ((CheckBox) activity.findViewById(R.id.cbAgreementFragmentHowItWorks)).setChecked(true);
        assertFalse(accept.isEnabled());
        ((CheckBox) activity.findViewById(R.id.cbAgreementFragmentTosAndPrivacy)).setChecked(true);
        assertTrue(accept.isEnabled());

        TextView terms = activity.findViewById(R.id.tvAgreementFragmentTosAndPrivacy);
        // The terms text carries clickable spans, and the test expects the first one to open the
        // terms URL, so reordering the spans in that text breaks this test.
        ClickableSpan[] links = ((Spanned) terms.getText()).getSpans(0, terms.length(), ClickableSpan.class);
        links[0].onClick(terms);
        // getNextStartedActivity removes the intent it returns, so it has to be the one the link
        // just started.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Uri.parse(app.getString(R.string.all_tos_url)), opened.getData());

        accept.performClick();
        // Runs the navigation that the Accept click posted, so that the destination can be read.
        shadowOf(Looper.getMainLooper()).idle();
        // The default is false, so a missing key fails the check just as a false value would.
        assertTrue(prefs.getBoolean("key_sp_is_agreement_complete", false));
        assertEquals(R.id.homeFragment, destination(activity));
    }

    @Test
    public void microphoneDeniedForGoodOffersSettingsAndTheGrantMovesOn() {
        // The agreement is marked done, so only the denied microphone should keep the user on
        // onboarding.
        prefs.edit().putBoolean("key_sp_is_agreement_complete", true).commit();
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO);
        ActivityController<MainActivity> controller = launch();
        MainActivity activity = controller.get();
        assertEquals(R.id.onBoardingFragment, destination(activity));

        CompoundButton background = activity.findViewById(R.id.swcBackgroundTracking);
        // Flips the switch from whatever state it starts in, so the test does not depend on the
        // default.
        background.setChecked(!background.isChecked());
        // The stored value must follow the switch; the default of true only matters if nothing is
        // written.
        assertEquals(background.isChecked(), prefs.getBoolean("key_sp_background_tracking_enabled", true));
        // The analytics event for the change must start with "background_tracking " and name the
        // onboarding screen and the new switch state.
        assertTrue(FirebaseAnalytics.getInstance(app).getLoggedEvents().stream().anyMatch(e -> e.startsWith("background_tracking ")
                && e.contains("screen=onboarding") && e.contains("enabled=" + background.isChecked())));

        activity.findViewById(R.id.mbMicrophoneScreenEnable).performClick();
        // The Enable button starts Dexter's permission activity; the test builds that activity
        // from the recorded intent and hands it a denial for RECORD_AUDIO.
        Intent dexter = shadowOf(app).getNextStartedActivity();
        DexterActivity request = Robolectric.buildActivity(DexterActivity.class, dexter).setup().get();
        request.onRequestPermissionsResult(42, new String[] {Manifest.permission.RECORD_AUDIO},
                new int[] {PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        // The denial is expected to show a dialog whose positive button opens the app's details
        // page in system settings.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.findViewById(R.id.hyfeAlertPositiveButton).performClick();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shadowOf(app).getNextStartedActivity().getAction());

        // Back from the settings with the permission granted.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Pausing and resuming stands for coming back from settings; on resume the app sees the
        // granted permission and routes to home.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.homeFragment, destination(activity));
    }

    private ActivityController<MainActivity> launch() {
        // setup() runs the activity through create, start and resume in one call.
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        // Advances the simulated clock by five seconds so that delayed work posted during start
        // has run before the caller reads the destination.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return controller;
    }

    private static int destination(MainActivity activity) {
        // Throws a NullPointerException if the nav host fragment is missing or has no current
        // destination.
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fMainActivityNavHost);
        return host.getNavController().getCurrentDestination().getId();
    }
}
