/*
 * Drives sign-up and sign-in from the welcome screen through FirebaseUI's KickoffActivity, whose
 * result is handed back to the main activity, then checks the post-login setup and where routing
 * ends. welcome() clears every pref and launches the app, asserting the welcome destination; each
 * test starts signed out and with the server's device list empty. Successful sign-ins are awaited
 * with settle(), because the setup finishes off the main thread. The error test builds failed
 * IdpResponse answers by reflection and checks the toast, the dialog, the disabled-account screen
 * and the reopening of sign-in. Analytics events are counted before each sign-in so that
 * signInEvents() sees only the new ones.
 */
package com.dradavia.presentation.main.fragments.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import com.coughtracker.R;
import com.dradavia.TestWorkManager;
import com.dradavia.presentation.main.MainActivity;
import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.FirebaseUiException;
import com.firebase.ui.auth.IdpResponse;
import com.firebase.ui.auth.KickoffActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Constructor;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubs.server.ReplacementServer;

/** J3: sign-up and sign-in from the welcome screen through the sign-in stand-in, the post-login setup, then onboarding or home; the sign-in errors. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeSignInTest {
    /**
     * Started once in startServer and stopped in stopServer.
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
    public void start() {
        TestWorkManager.install();
        // No user is signed in, so the launch lands on welcome.
        FirebaseAuth.getInstance().signOut();
        // Cleared so that the count of one device below refers to this test's registration only.
        server.devices.clear();
    }

    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void newUserSignsUpIsSetUpAndGoesToOnboarding() throws Exception {
        // Counts the events logged before this point so that signInEvents skips them.
        int logged = analyticsEvents().size();
        MainActivity activity = welcome();
        activity.findViewById(R.id.mbWelcomeSignUp).performClick();
        // Sign-up starts an activity for result; the recorded intent must name KickoffActivity.
        ShadowActivity.IntentForResult launched = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(KickoffActivity.class.getName(), launched.intent.getComponent().getClassName());

        // Built from the recorded intent; signIn on it signs in the user and sets its result code
        // and intent.
        KickoffActivity signIn = Robolectric.buildActivity(KickoffActivity.class, launched.intent).setup().get();
        signIn.signIn("Ann", "ann@example.com");
        // Delivers that result against the launch intent, so the main activity handles it as the
        // answer to its own request.
        shadowOf(activity).receiveResult(launched.intent, shadowOf(signIn).getResultCode(), shadowOf(signIn).getResultIntent());
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();

        // A new user without the agreement flag ends on onboarding once setup has finished.
        assertEquals(R.id.onBoardingFragment, settle(activity, R.id.onBoardingFragment));
        assertEquals(1, server.devices.size());
        // The setup must write the API device ids, the app version and the timezone into
        // user_sounds/<uid>.
        DocumentSnapshot user = FirebaseFirestore.getInstance().collection("user_sounds").document(uid).get().getResult();
        assertNotNull(user.get("api_device_ids"));
        assertNotNull(user.get("app_version"));
        assertNotNull(user.get("timezone_id"));
        assertTrue(prefs().getBoolean("Logged", false));
        // Exactly one sign-up event and no login for a new account.
        assertEquals(Collections.singletonList("onboarding_sign_up"), signInEvents(logged));

        // A later sign-in with that email is logged as a login.
        FirebaseAuth.getInstance().signOut();
        // Recounts so that only the second sign-in's events are compared.
        logged = analyticsEvents().size();
        activity = welcome();
        activity.findViewById(R.id.mbWelcomeSignIn).performClick();
        launched = shadowOf(activity).getNextStartedActivityForResult();
        signIn = Robolectric.buildActivity(KickoffActivity.class, launched.intent).setup().get();
        signIn.signIn("Ann", "ann@example.com");
        shadowOf(activity).receiveResult(launched.intent, shadowOf(signIn).getResultCode(), shadowOf(signIn).getResultIntent());
        // welcome() cleared the prefs again, including any agreement flag, so this sign-in also
        // lands on onboarding.
        assertEquals(R.id.onBoardingFragment, settle(activity, R.id.onBoardingFragment));
        assertEquals(Collections.singletonList("login"), signInEvents(logged));
    }

    @Test
    public void returningUserWhoSawTheTourGoesHome() throws Exception {
        // Granting the microphone lets routing go as far as home.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        MainActivity activity = welcome();
        activity.findViewById(R.id.mbWelcomeSignIn).performClick();
        ShadowActivity.IntentForResult launched = shadowOf(activity).getNextStartedActivityForResult();
        KickoffActivity signIn = Robolectric.buildActivity(KickoffActivity.class, launched.intent).setup().get();
        signIn.signIn("Bo", "bo@example.com");
        // The user document from an earlier install; the setup reads it after the sign-in.
        Map<String, Object> prompts = new HashMap<>();
        prompts.put("is_video_tour_completed", true);
        Map<String, Object> doc = new HashMap<>();
        doc.put("user_prompts", prompts);
        // Written before the result is delivered on the next line, since delivering the result is
        // what starts the setup that reads it.
        FirebaseFirestore.getInstance().collection("user_sounds").document(FirebaseAuth.getInstance().getCurrentUser().getUid()).set(doc);
        shadowOf(activity).receiveResult(launched.intent, shadowOf(signIn).getResultCode(), shadowOf(signIn).getResultIntent());

        // A stored is_video_tour_completed of true sends the user home instead of onboarding.
        assertEquals(R.id.homeFragment, settle(activity, R.id.homeFragment));
    }

    @Test
    public void signInErrorsReachTheirScreens() throws Exception {
        MainActivity activity = welcome();
        // A success code without an answer from the sign-in screen.
        answer(activity, Activity.RESULT_OK, new Intent());
        // The failure shows as a toast with the login-error string.
        assertEquals(activity.getString(R.string.welcome_screen_login_error), ShadowToast.getTextOfLatestToast());

        // Code 5: the email belongs to an account made another way.
        answer(activity, Activity.RESULT_CANCELED, error(5));
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.hyfeAlertDialogTitle);
        assertEquals("You already have an account", title.getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.hyfeAlertPositiveButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getLatestDialog still returns the dismissed dialog, so isShowing shows whether OK closed
        // it.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Its OK closes it and opens the sign-in screen again, which answers code 12: the account is disabled.
        ShadowActivity.IntentForResult again = shadowOf(activity).getNextStartedActivityForResult();
        // Answers the sign-in that OK reopened, using its own intent.
        shadowOf(activity).receiveResult(again.intent, Activity.RESULT_CANCELED, error(12));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.disableFragment, destination(activity));
        // Closing the disabled-account screen returns to welcome.
        activity.findViewById(R.id.btnAccountDisabledClose).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.welcomeFragment, destination(activity));

        // Code 4: the identity provider failed; the session is cleared and sign-in opens again.
        answer(activity, Activity.RESULT_CANCELED, error(4));
        // Error 4 must reopen sign-in, which shows up as a new started-for-result intent.
        assertNotNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    /** Opens the sign-in screen from the welcome screen and hands back its answer. */
    private static void answer(MainActivity activity, int resultCode, Intent data) {
        // Each call taps Sign in and answers that launch, so every error case needs a fresh
        // welcome screen with its Sign in button.
        activity.findViewById(R.id.mbWelcomeSignIn).performClick();
        ShadowActivity.IntentForResult launched = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(launched.intent, resultCode, data);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The sign-in screen's answer for a sign-in that ended with this error code. */
    private static Intent error(int code) throws Exception {
        // The constructor is not public, so it is reached by reflection. getDeclaredConstructor
        // throws NoSuchMethodException if no constructor has exactly these parameter types.
        Constructor<IdpResponse> response = IdpResponse.class.getDeclaredConstructor(
                String.class, String.class, String.class, boolean.class, FirebaseUiException.class);
        response.setAccessible(true);
        IdpResponse failed = response.newInstance(AuthUI.EMAIL_PROVIDER, "ann@example.com", null, false, new FirebaseUiException(code, "failed"));
        // Only the response extra is set; the result code is passed separately by the caller.
        return new Intent().putExtra("extra_idp_response", failed);
    }

    private static List<String> analyticsEvents() {
        return FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).getLoggedEvents();
    }

    /** The sign-up and login events sent to analytics after the first `from` events. */
    private static List<String> signInEvents(int from) {
        // Copies the tail from index `from`, so retainAll never touches the analytics list itself.
        // Order and duplicates are kept: [a, login, b, onboarding_sign_up] from 1 gives [login,
        // onboarding_sign_up].
        List<String> events = analyticsEvents();
        events = new ArrayList<>(events.subList(from, events.size()));
        events.retainAll(Arrays.asList("onboarding_sign_up", "login"));
        return events;
    }

    static SharedPreferences prefs() {
        return new SyncPreferences(RuntimeEnvironment.getApplication()).getPrefs();
    }

    /** The welcome screen a new user lands on. */
    static MainActivity welcome() {
        // Clearing removes "Logged", the agreement flag and anything else earlier tests wrote, so
        // routing starts as for a new user.
        prefs().edit().clear().commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        // Advances the simulated clock five seconds so that start routing has settled before the
        // check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(R.id.welcomeFragment, destination(activity));
        return activity;
    }

    static int destination(MainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fMainActivityNavHost);
        // Throws a NullPointerException if the nav host or its current destination is missing.
        return host.getNavController().getCurrentDestination().getId();
    }

    /** Lets the setup, which runs off the main thread, finish and route. */
    static int settle(MainActivity activity, int expected) throws InterruptedException {
        // Stops as soon as the destination matches, otherwise after 100 rounds of 50 ms real sleep
        // and 100 ms simulated idle, about 5 s real and 10 s of looper time.
        for (int i = 0; i < 100 && destination(activity) != expected; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Returns the destination even on timeout so that the caller's assertEquals shows where
        // routing stopped.
        return destination(activity);
    }
}
