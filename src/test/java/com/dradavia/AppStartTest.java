package com.dradavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.coughtracker.R;
import com.dradavia.presentation.main.MainActivity;
import com.dradavia.presentation.main.fragments.home.HomeFragment;

import analytics2.StatisticTypeParser;
import app.cough.ui.HomeTestSupportKt;
import app.daterange.DateRangeDataModel;
import app.home.DateRangePreset;
import app.preferences.SyncPreferences;
import daterange.PeriodWeek;
import statistics.DayStatisticType;
import statistics.MonthStatisticType;
import statistics.WeekStatisticType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * J1 (start) and J2 (intents into MainActivity) through the App the manifest names and its DI.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void installWorkManager() {
        TestWorkManager.install();
    }

    @Test
    public void appBuildsItsComponentAndNotificationChannels() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertNotNull(app.component);
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        String[] channels = {"com.example.cough_tracking_service", "com.example.reminders", "com.example.general",
                "com.example.statistic", "com.example.download_cough", "com.example.law_battery_warning"};
        for (String id : channels) {
            assertNotNull(id, manager.getNotificationChannel(id));
        }
    }

    @Test
    public void newUserLandsOnSignIn() {
        assertEquals(R.id.welcomeFragment, destinationAfterSplash(launch(new Intent())));
    }

    @Test
    public void signedInUserWithoutAgreementsGoesToOnboarding() {
        prefs().edit().putBoolean("Logged", true).commit();
        assertEquals(R.id.onBoardingFragment, destinationAfterSplash(launch(new Intent())));
    }

    @Test
    public void agreementsWithoutMicrophoneStillGoToOnboarding() {
        prefs().edit().putBoolean("Logged", true).putBoolean("key_sp_is_agreement_complete", true).commit();
        assertEquals(R.id.onBoardingFragment, destinationAfterSplash(launch(new Intent())));
    }

    @Test
    public void signedInUserWithAgreementsAndMicrophoneGoesHome() {
        prefs().edit().putBoolean("Logged", true).putBoolean("key_sp_is_agreement_complete", true).commit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        assertEquals(R.id.homeFragment, destinationAfterSplash(launch(new Intent())));
    }

    @Test
    public void statisticPushOpensHomeOnThePreviousWeekAndBedTimeRequestHome() {
        // The date switcher lists the weeks from the first stored cough on.
        HomeTestSupportKt.storeCoughs(System.currentTimeMillis() - 14 * 86_400_000L);
        prefs().edit().putBoolean("Logged", true).putBoolean("key_sp_is_agreement_complete", true).commit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        assertEquals(R.id.homeFragment, destinationAfterSplash(controller.get()));
        NavHostFragment host = (NavHostFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.fMainActivityNavHost);

        controller.newIntent(new Intent().putExtra("type", "statistic").putExtra("statistic_type", "weekly"));
        shadowOf(Looper.getMainLooper()).idle();
        // The new intent replaces the one the activity was started with, for its later starts.
        assertEquals("weekly", controller.get().getIntent().getStringExtra("statistic_type"));
        assertSame(DateRangePreset.PREV_WEEK, host.getNavController().getCurrentBackStackEntry().getArguments().get("key_bundle_start_date_type"));
        // Home loads last week's range: the week holding this time seven days ago.
        HomeFragment home = (HomeFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        long weekAgo = System.currentTimeMillis() - 7 * 86_400_000L;
        HomeTestSupportKt.waitFor(() -> home.getHomeViewModel().dateRange.getValue() != null);
        DateRangeDataModel week = home.getHomeViewModel().dateRange.getValue();
        assertNotNull(week);
        assertSame(PeriodWeek.INSTANCE, week.dateRangeType);
        assertTrue(week.startDate <= weekAgo && weekAgo <= week.endDate);

        host.getNavController().navigate(R.id.settingsFragment);
        controller.newIntent(new Intent().putExtra("bed_time_request", "bed_time_request"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.homeFragment, host.getNavController().getCurrentDestination().getId());
    }

    @Test
    public void openUrlIntentOpensTheUrl() {
        MainActivity activity = launch(new Intent().putExtra("openURL", "https://example.org/help"));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("https://example.org/help"), opened.getData());
    }

    @Test
    public void lowBatteryWhileNotChargingShowsTheWarning() {
        MainActivity activity = launch(new Intent());
        // Once the splash has stopped, the activity watches the battery while started.
        destinationAfterSplash(activity);
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra("level", 3).putExtra("scale", 100).putExtra("plugged", 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvLowBatteryError).getVisibility());
        assertTrue(activity.getViewModel().triggerAdded.getValue().isLowBatteryNotCharging());
    }

    @Test
    public void statisticTypesAreReadFromThePushValue() {
        assertSame(DayStatisticType.DAY, StatisticTypeParser.parse("daily"));
        assertSame(WeekStatisticType.WEEK, StatisticTypeParser.parse("weekly"));
        assertSame(MonthStatisticType.MONTH, StatisticTypeParser.parse("monthly"));
        assertNull(StatisticTypeParser.parse("yearly"));
    }

    private static SharedPreferences prefs() {
        return new SyncPreferences(RuntimeEnvironment.getApplication()).getPrefs();
    }

    private static MainActivity launch(Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtras(extras);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static int destinationAfterSplash(MainActivity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fMainActivityNavHost);
        return host.getNavController().getCurrentDestination().getId();
    }
}
