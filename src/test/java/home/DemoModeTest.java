package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager2.widget.ViewPager2;

import com.coughtracker.R;
import com.dradavia.TestWorkManager;
import com.dradavia.presentation.compound.renlevik.RenleVik;
import com.dradavia.presentation.main.MainActivity;
import com.dradavia.presentation.main.fragments.home.HomeFragment;
import com.dradavia.presentation.main.fragments.home.fragments.HomeChartFragment;
import com.firebase.ui.auth.KickoffActivity;
import com.google.firebase.auth.FirebaseAuth;

import app.cough.ui.HomeTestSupportKt;
import app.dialogs.WelcomeAnonymousDialog;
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

import java.time.Duration;

import stubs.server.ReplacementServer;

/**
 * J4: the demo from the welcome screen signs in an anonymous user, whose home greets them, shows
 * the anonymous panel on an earlier day and leads back to sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class DemoModeTest {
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
        FirebaseAuth.getInstance().signOut();
    }

    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void demoUserIsGreetedOnHomeAndSignsInFromIt() throws Exception {
        prefs().edit().clear().commit();
        MainActivity activity = launch();
        assertEquals(R.id.welcomeFragment, destination(activity));
        activity.findViewById(R.id.mbWelcomeTryDemo).performClick();
        ShadowActivity.IntentForResult launched = shadowOf(activity).getNextStartedActivityForResult();
        KickoffActivity signIn = Robolectric.buildActivity(KickoffActivity.class, launched.intent).setup().get();
        signIn.signInAnonymously();
        shadowOf(activity).receiveResult(launched.intent, shadowOf(signIn).getResultCode(), shadowOf(signIn).getResultIntent());
        for (int i = 0; i < 100 && destination(activity) != R.id.onBoardingFragment; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(R.id.onBoardingFragment, destination(activity));
        assertTrue(FirebaseAuth.getInstance().getCurrentUser().isAnonymous());
        assertTrue(prefs().getBoolean("Logged", false));

        // Past onboarding, the demo user's home opens with the welcome dialog.
        HomeTestSupportKt.storeCoughs(System.currentTimeMillis() - 2 * 86_400_000L);
        prefs().edit().putBoolean("key_sp_is_agreement_complete", true)
                .putBoolean("is_download_coughs_reminder_was_shown", true).putBoolean("sp_key_display_tutorial_dialog", true).commit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        activity = launch();
        assertEquals(R.id.homeFragment, destination(activity));
        DialogFragment welcome = find(activity.getSupportFragmentManager(), WelcomeAnonymousDialog.class.getName());
        assertNotNull(welcome);
        welcome.requireView().findViewById(R.id.tvPositiveBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Swiped back to an earlier day, a period the demo may not show, home shows the anonymous
        // panel, whose Today brings back today's page and the chart.
        HomeFragment home = (HomeFragment) host(activity).getChildFragmentManager().getPrimaryNavigationFragment();
        ViewPager2 pager = (ViewPager2) ((RenleVik) home.findCachedView(R.id.fdsHomeFragmentDateSwitcher)).getPager();
        pager.setCurrentItem(pager.getCurrentItem() - 1, false);
        HomeTestSupportKt.waitFor(() -> tab(home) instanceof HomeAnonymousFragment);
        assertTrue(tab(home) instanceof HomeAnonymousFragment);
        tab(home).requireView().findViewById(R.id.tvAnonymousTodayBtn).performClick();
        // The jump waits for the next frame, which Robolectric draws only on request.
        pager.getViewTreeObserver().dispatchOnPreDraw();
        HomeTestSupportKt.waitFor(() -> tab(home) instanceof HomeChartFragment);
        assertTrue(tab(home) instanceof HomeChartFragment);
        assertTrue(home.getHomeViewModel().dateRange.getValue().endDate >= System.currentTimeMillis());

        // The period picker of a demo user offers sign-in instead.
        activity.findViewById(R.id.ivHomeFragmentPickDate).performClick();
        View picker = activity.findViewById(R.id.drpHomeFragmentAnonymousDatePicker);
        assertEquals(View.VISIBLE, picker.getVisibility());
        picker.findViewById(R.id.tvAnonymousSignBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.welcomeFragment, destination(activity));
    }

    private static SharedPreferences prefs() {
        return new SyncPreferences(RuntimeEnvironment.getApplication()).getPrefs();
    }

    private static MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return activity;
    }

    private static NavHostFragment host(MainActivity activity) {
        return (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fMainActivityNavHost);
    }

    private static int destination(MainActivity activity) {
        return host(activity).getNavController().getCurrentDestination().getId();
    }

    /** The tab home shows under its switch. */
    private static Fragment tab(HomeFragment home) {
        return home.getChildFragmentManager().findFragmentById(R.id.fcvHomeFragment);
    }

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
