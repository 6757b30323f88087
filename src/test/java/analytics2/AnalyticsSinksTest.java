/*
 * Runs the real main activity under Robolectric as a signed-in user who has agreed to everything,
 * opens recording settings from the home screen, toggles the Bluetooth row and checks the
 * resulting event in three analytics sinks. Firebase and UXCam logs are checked as soon as the
 * main looper idles. Amplitude's log is polled for about two seconds instead, so the test does not
 * require that entry to exist when the looper idles.
 */
package analytics2;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.amplitude.api.Amplitude;
import com.coughtracker.R;
import com.dradavia.TestWorkManager;
import com.dradavia.presentation.main.MainActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.uxcam.UXCam;

import app.preferences.SyncPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

/** J39 through the app: an event a screen dispatches (the Bluetooth setting's tap) reaches Firebase Analytics, Amplitude and UXCam. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsSinksTest {

    @Before
    public void installWorkManager() {
        TestWorkManager.install();
    }

    @Test
    public void bluetoothSettingTapReachesAllThreeSinks() throws Exception {
        FirebaseAuth.getInstance().signIn("analytics-user", "Ann", "ann@example.com");
        // The flags mark the user logged in, past the agreement and with Bluetooth tracking on,
        // and commit() writes them synchronously before the activity starts. Because tracking
        // starts enabled, the click further down switches it off, which is why every expected
        // event carries enabled=false.
        new SyncPreferences(RuntimeEnvironment.getApplication()).getPrefs().edit().putBoolean("Logged", true)
                .putBoolean("key_sp_is_agreement_complete", true).putBoolean("key_sp_bluetooth_tracking_enabled", true).commit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        // Five seconds of simulated looper time let start-up and navigation settle before the nav
        // host's fragments are looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fMainActivityNavHost);
        // The primary navigation fragment here is the home screen. Clicking its settings icon
        // navigates, and the idle that follows completes the navigation, so the next lookup
        // returns the settings screen.
        host.getChildFragmentManager().getPrimaryNavigationFragment().requireView().findViewById(R.id.ivHomeFragmentRecordingSettings).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment settings = host.getChildFragmentManager().getPrimaryNavigationFragment();

        // Switching Bluetooth off stores and logs only (switching it on also shows an info dialog).
        settings.requireView().findViewById(R.id.clRecordingSettingsBluetoothContainer).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        String event = "bluetooth_settings_clicked";
        // contains() asserts on its own and passes the whole event list as the message, so a
        // failure shows everything logged. The outer assertTrue only ever receives true.
        assertTrue(contains(FirebaseAnalytics.getInstance(activity).getLoggedEvents(), event + " Bundle[{enabled=false}]"));
        assertTrue(contains(UXCam.getLoggedEvents(), event + " {\"enabled\":false}"));
        List<String> amplitude = Amplitude.getInstance().getLoggedEvents();
        // The list is checked up to 100 times, 20 ms apart, which is about two seconds in all, and
        // re-read each time. The loop stops at the first prefix match; if none appears, the final
        // assertion prints the list.
        for (int i = 0; i < 100 && !containsPrefix(amplitude, event + " {\"enabled\":false}"); i++) {
            Thread.sleep(20);
            amplitude = Amplitude.getInstance().getLoggedEvents();
        }
        assertTrue(amplitude.toString(), containsPrefix(amplitude, event + " {\"enabled\":false}"));
    }

    private static boolean contains(List<String> events, String expected) {
        assertTrue(events.toString(), events.contains(expected));
        return true;
    }

    /**
     * Matching a prefix rather than the whole entry tolerates anything Amplitude adds after the
     * JSON properties.
     */
    private static boolean containsPrefix(List<String> events, String prefix) {
        for (String e : events) {
            if (e.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }
}
