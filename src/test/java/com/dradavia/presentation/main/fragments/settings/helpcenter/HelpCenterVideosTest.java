package com.dradavia.presentation.main.fragments.settings.helpcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.coughtracker.R;
import com.dradavia.TestWorkManager;
import com.dradavia.presentation.main.MainActivity;
import com.google.firebase.auth.FirebaseAuth;

import app.preferences.SyncPreferences;
import stubs.server.ReplacementServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** J31 through the app: settings' help center lists the playlist's videos from the YouTube Data API, several rows to a screen, and plays a tapped one in its bundled player page. */
@RunWith(RobolectricTestRunner.class)
public class HelpCenterVideosTest {
    /**
     * Started once in startServer and stopped in stopServer.
     */
    private static ReplacementServer server;

    /** Before the App is made: its object graph takes the server's base URL once. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = ReplacementServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void installWorkManager() {
        TestWorkManager.install();
    }

    @Test
    public void listsThePlaylistAndPlaysATappedVideo() throws Exception {
        FirebaseAuth.getInstance().signIn("help-user", "Ann", "ann@example.com");
        // A signed-in user, "Logged" and the agreement flag, along with the microphone grant, send
        // start routing to home.
        new SyncPreferences(RuntimeEnvironment.getApplication()).getPrefs().edit().putBoolean("Logged", true)
                .putBoolean("key_sp_is_agreement_complete", true).commit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fMainActivityNavHost);
        // Each step fetches the primary navigation fragment again, because navigating replaces it.
        host.getChildFragmentManager().getPrimaryNavigationFragment().requireView().findViewById(R.id.ivHomeFragmentProfile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        host.getChildFragmentManager().getPrimaryNavigationFragment().requireView().findViewById(R.id.tvSettingsFragmentHelpCenter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment help = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(help instanceof HelpCenterFragment);

        RecyclerView list = help.requireView().findViewById(R.id.rvHelpCenterList);
        // Waits at most 200 rounds of 20 ms real sleep plus a looper idle, about 4 s in all, for
        // the playlist to arrive.
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() < 3; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(3, list.getAdapter().getItemCount());
        // Measuring and laying out at exactly 1080 by 4000 px is what binds the rows; without a
        // layout the list has no view holders and findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // All three rows must fit into the 4000 px height at once.
        assertEquals(3, list.getChildCount());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Getting started", ((TextView) first.findViewById(R.id.tvTutorialTitle)).getText().toString());

        first.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The URL the web view was last asked to load.
        String url = shadowOf((WebView) help.requireView().findViewById(R.id.wvTutorialVideo)).getLastLoadedUrl();
        assertTrue(url, url.startsWith("file:///android_asset/") && url.endsWith("videoId=vid-start"));
        // Takes "/android_asset/x" from the URL path and strips the prefix to get the asset name
        // "x". open throws if no such asset exists, and the stream is closed at once.
        help.requireContext().getAssets().open(Uri.parse(url).getPath().substring("/android_asset/".length())).close();
    }
}
