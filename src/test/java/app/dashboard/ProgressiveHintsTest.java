/*
 * Starts the main activity as a logged-in user whose first launch is dated eleven days back, then
 * walks the hint popups attached to the window's decor view. The tracking-settings hint must
 * appear first, and the cough-report hint once it is dismissed. No popup may remain after that.
 * Finally the prefs flag and the user's Firestore document are read to check what was recorded
 * about the shown hints.
 */
package app.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.coughtracker.R;
import com.dradavia.TestWorkManager;
import com.dradavia.presentation.main.MainActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import app.preferences.SyncPreferences;
import popup.InfoPopup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Map;

/**
 * J11 through the app: eleven days after the first launch, home shows the tracking-settings hint and
 * then the cough-report hint; each shown hint is kept in the prefs and the user document.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgressiveHintsTest {

    @Before
    public void installWorkManager() {
        TestWorkManager.install();
    }

    @Test
    public void hintsDueAfterTenDaysShowOneAfterAnother() {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = new SyncPreferences(app).getPrefs();
        prefs.edit().putBoolean("Logged", true).putBoolean("key_sp_is_agreement_complete", true)
                .putLong("SP_KEY_FIRST_LAUNCH_TIME", System.currentTimeMillis() - Duration.ofDays(11).toMillis()).commit();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        FirebaseAuth.getInstance().signIn("uid-hints", "Ann", "ann@example.org");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        // popup() scans only the decor view's direct children, so it finds a hint only if it is
        // added straight to the window.
        InfoPopup settings = popup(activity);
        assertNotNull(settings);
        assertEquals(app.getString(R.string.hint_tracking_settings_title), firstText(settings));
        // Dismissing and then idling the looper gives the next hint time to be attached before the
        // second lookup.
        settings.dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        InfoPopup report = popup(activity);
        assertEquals(app.getString(R.string.hint_cough_report_title), firstText(report));
        report.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(popup(activity));

        assertEquals(Boolean.TRUE, prefs.getBoolean("SP_KEY_SETTINGS_SECOND_SHOWN", false));
        // getResult() does not wait and throws if the task is unfinished, so the document fetch
        // must already be complete here. The nested map is cast unchecked.
        Map<?, ?> stored = (Map<?, ?>) FirebaseFirestore.getInstance().collection("user_sounds").document("uid-hints")
                .get().getResult().get("progressive_onboarding");
        assertEquals(Boolean.TRUE, stored.get("is_cough_report_completed"));
        // The tracking-settings flag must read false even though that hint was shown first.
        assertEquals(Boolean.FALSE, stored.get("is_tracking_settings_onboarding_completed"));
    }

    private static InfoPopup popup(MainActivity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Returns the first InfoPopup among the direct children, or null when none is attached.
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof InfoPopup) {
                return (InfoPopup) decor.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Depth-first search that returns the text of the first TextView met in child order, or null
     * if the tree holds none. The test compares this text with the hint titles.
     */
    private static CharSequence firstText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                CharSequence text = firstText(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }
}
