/*
 * Drives the app's first arrival at home with Robolectric. It commits the preferences that mark
 * sign-in and agreement as done, grants the microphone permission, signs a user in, starts
 * MainActivity and runs the main looper so any queued dialogs are shown. The test closes the
 * reminder dialog with its cancel button and expects the tutorial dialog to appear next. It then
 * follows the tutorial's positive button to the help center destination of the main nav host. The
 * find helper searches fragment managers depth-first, so a dialog shown from a nested fragment is
 * still found.
 */
package app.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;

import com.coughtracker.R;
import com.dradavia.App;
import com.dradavia.presentation.main.MainActivity;
import com.google.firebase.auth.FirebaseAuth;

import app.preferences.SyncPreferences;


import com.dradavia.TestWorkManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * J26 through the app: a signed-in user reaching home for the first time gets the download
 * reminder, then the tutorial dialog, whose positive button leads to the help center.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstRunDialogsTest {

    @Before
    public void installWorkManager() {
        TestWorkManager.install();
    }

    @Test
    public void reminderThenTutorialLeadingToTheHelpCenter() {
        App app = (App) RuntimeEnvironment.getApplication();
        // commit() writes synchronously rather than queueing the write like apply(), so both flags
        // are stored before MainActivity is built a few lines below.
        new SyncPreferences(app).getPrefs().edit().putBoolean("Logged", true)
                .putBoolean("key_sp_is_agreement_complete", true).commit();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        FirebaseAuth.getInstance().signIn("uid-first-run", "Ann", "ann@example.org");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        // Advancing the looper clock by five seconds runs delayed posts as well as queued ones, so
        // dialogs posted with a delay are already shown when the lookups run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        FragmentManager fm = activity.getSupportFragmentManager();

        DialogFragment reminder = find(fm, DownloadReminderDialog.class.getName());
        assertNotNull(reminder);
        reminder.requireView().findViewById(R.id.tvCancelBtn).performClick();
        // Runs the posted dismissal and whatever it triggers; without it the reminder would still
        // count as added and the tutorial might not be shown yet.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(find(fm, DownloadReminderDialog.class.getName()));

        DialogFragment tutorial = find(fm, TutorialDialog.class.getName());
        assertNotNull(tutorial);
        tutorial.requireView().findViewById(R.id.tvPositiveBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) fm.findFragmentById(R.id.fMainActivityNavHost);
        assertEquals(R.id.helpCenterFragment, host.getNavController().getCurrentDestination().getId());
    }

    /**
     * Checks this manager's tagged fragment first, then recurses into each child fragment's
     * manager, returning the first match or null. The isAdded check makes a fragment that is still
     * registered under the tag but no longer added count as absent, which the assertNull after the
     * cancel click depends on.
     */
    private static DialogFragment find(FragmentManager fm, String tag) {
        Fragment tagged = fm.findFragmentByTag(tag);
        if (tagged instanceof DialogFragment && tagged.isAdded()) {
            return (DialogFragment) tagged;
        }
        for (Fragment child : fm.getFragments()) {
            DialogFragment found = find(child.getChildFragmentManager(), tag);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
