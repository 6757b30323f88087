/*
 * Main screen activity that ties several things together. It sends analytics events at each
 * lifecycle step and starts a deep-link session in onStart and again in onNewIntent. It reads
 * intent extras to navigate home, log notification taps or open a URL, shows a timed low-battery
 * message, and intercepts back presses. The injected fields must be set before onCreate, because
 * their getters and checks throw when they are missing. Shared state is navHandler's current
 * NavController, batteryWarningJob, and the view model's job field, which onResume sets and
 * onPause clears.
 */
package com.dradavia.presentation.main;

import app.startup.AnalyticsEventCollector;
import app.startup.MainViewModel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import com.coughtracker.R;
import com.dradavia.util.tracking.TrackingBackgroundHandler;
import com.uxcam.UXCam;

import analytics2.AnalyticsTracker;
import analytics2.AppClosedEvent;
import analytics2.AppInBackgroundEvent;
import analytics2.AppInForegroundEvent;
import analytics2.AppOpenedEvent;
import analytics2.ScheduledTrackingStartEvent;
import analytics2.StatisticTypeParser;
import analytics2.UserTappedOnLowBatteryNotificationEvent;

import app.core.AppFunctionLambda;
import app.core.AppLazyActionRunner;
import app.display.Checks;
import app.home.DateRangePreset;
import app.main.BranchInitListener;
import app.main.MainActivityTask;
import app.main.MainNavHostCoroutine;
import app.main.AppMultiSourceLambda;
import app.monitor.BatteryMonitor;
import app.navigation.HomeNavigation;
import app.navigation.MainNavigationHandler;

import sleeptime.Preferences;

import error.ErrorMessageResolver;

import renlevik.ProviderFactory;

import home.AppDispatchLambda;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.Job;

import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.Lazy;
import kotlin.Pair;

import concurrency.CoroutineHelper;

import collections.BackStackKt;

import ui.BaseActivity;

import utils.Paths;

import net.renvanix.ViewModelScopeKt;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavAction;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;

import bundles.BundleFactory;

import sequences.MapUtilsKt;

import app.observer.FunctionObserver;

import reflect.ReflectionFactory;

import com.uxcam.datamodel.UXConfig;

import storage.AppPreferences;

import deeplink.BranchSessionBuilder;

import listeners.BranchListenerAdapter;

import statistics.DayStatisticType;
import statistics.MonthStatisticType;
import statistics.WeekStatisticType;

import app.stats.StatisticType;

public final class MainActivity extends BaseActivity
        implements
        app.handler.ProgressHandler,
        app.handler.RateDialogHandler,
        callbacks.BackPressHandler,
        app.handler.MainNavigationHandler,
        handlers.SnackbarHandler,
        battery.BatterySubscriber {

    /**
     * The second element of currentActivity is read as the active NavController by onBackPressed
     * and handleIntent; each use throws if this field was never assigned.
     */
    public MainNavigationHandler navHandler;

    /**
     * Holds at most one running low-battery timer. showLowBatteryWarning and onHomeStopped cancel
     * it before replacing or clearing it.
     */
    public Job batteryWarningJob;
    public final ViewModelLazy viewModel;

    /**
     * Maps view ids to found views. Only non-null results are stored, so an id with no view is
     * searched again on every call.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap();
    public ViewModelProvider.Factory viewModelFactory;
    public ErrorMessageResolver settingsHelper;
    public TrackingBackgroundHandler trackingBackgroundHandler;
    public BatteryMonitor batteryUtil;
    public MainActivityTask pendingNavigation;
    public Preferences preferences;
    public final Lazy uxCamConfig;
    public AnalyticsTracker analyticsHelper;
    public Job pendingJob;
    /**
     * The same lazily built listener is shared by the session started in onStart and the one
     * started in onNewIntent.
     */
    public final Lazy deepLinkConfig;

    public MainActivity() {
        super();

        MainActivityTask factoryProducer = new MainActivityTask(this, 3);
        final AppLazyActionRunner extrasProducer = new AppLazyActionRunner(null, this, 20);

        // The view model is built only when getViewModel first reads this lazy value.
        this.viewModel = new ViewModelLazy(ReflectionFactory.getOrCreateKotlinClass(MainViewModel.class), new AppMultiSourceLambda(this, 0), factoryProducer, extrasProducer);

        this.uxCamConfig = Paths.lazy(ProviderFactory.LOOKUP_CLIENT);
        this.deepLinkConfig = Paths.lazy(new MainActivityTask(this, 0));
        return;
    }

    public final void hideProgress() {
        View view = this.findCachedView(R.id.includeMainActivityProgress);
        if (view != null) {
            Checks.hide(view);
        }
    }

    /**
     * Returns the cached view for an id, or searches once and caches the result. Example: the
     * first call with R.id.flParentView runs findViewById and stores the view; later calls return
     * it from the map.
     */
    public final View findCachedView(int id) {
        Integer key = id;
        LinkedHashMap map = this.viewCache;
        View result = (View) map.get(key);
        if (result == null) {
            result = this.findViewById(id);
            if (result != null) {
                map.put(id, result);
            } else {
                result = null;
            }
        }
        return result;
    }

    @Override
    public final void onBackPressed() {
        // While the progress overlay is visible, back presses are swallowed completely.
        View view = this.findCachedView(R.id.includeMainActivityProgress);
        if (view != null) {
            if (view.getVisibility() == View.VISIBLE) {
                return;
            }
        }
        // The custom handling applies only when this activity is the task root; otherwise the
        // default back behaviour runs.
        if (this.isTaskRoot()) {
            MainNavigationHandler handler = this.navHandler;
            if (handler == null) {
                Checks.throwUninitialized("navHandler");
                throw null;
            }

            Pair currentNavState = handler.currentActivity;
            NavController currentNavController = null;
            if (currentNavState != null) {
                currentNavController = (NavController) currentNavState.getSecond();
            }

            NavBackStackEntry backStackEntryNullable = null;
            if (currentNavController != null) {
                // Skips the first back-stack entry, then looks for the first remaining entry whose
                // destination is not a NavGraph. If a stack holds only graph entries, or a single
                // entry, no entry is found.
                Iterator iter = BackStackKt.asSequence(currentNavController.getCurrentBackStack().getValue()).iterator();
                if (iter.hasNext()) {
                    iter.next();
                }
                // after dropping first
                Iterator filtered = MapUtilsKt.iteratorAsSequence(iter).iterator();
                while (true) {
                    if (!filtered.hasNext()) {
                        backStackEntryNullable = null;
                        break;
                    }
                    Object elem = filtered.next();
                    NavBackStackEntry entry = (NavBackStackEntry) elem;
                    if (!(entry.getDestination() instanceof NavGraph)) {
                        backStackEntryNullable = entry;
                        break;
                    }
                }
            }

            // isEmpty turns false only when a non-graph entry was found and the controller also
            // has a current entry; in every other case the activity finishes instead of popping.
            boolean isEmpty = true;
            if (backStackEntryNullable != null) {
                Pair navState = handler.currentActivity;
                NavController controller = null;
                if (navState != null) {
                    controller = (NavController) navState.getSecond();
                }
                if ((controller != null ? controller.getCurrentBackStackEntry() : null) != null) {
                    isEmpty = false;
                }
            }
            if (isEmpty) {
                this.finishAfterTransition();
                return;
            }
        }

        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The return value is ignored because dispatch is static; the call is only a check that
        // throws if analyticsHelper was never injected.
        this.getAnalyticsHelper();
        AnalyticsTracker.dispatch(AppOpenedEvent.INSTANCE);

        this.setContentView(R.layout.activity_main);
        Lifecycle lifecycle = this.getLifecycle();
        TrackingBackgroundHandler backgroundHandler = this.trackingBackgroundHandler;
        if (backgroundHandler == null) {
            Checks.throwUninitialized("trackingBackgroundHandler");
            throw null;
        }
        // Registers the background handler with the lifecycle for the activity's whole life;
        // onDestroy removes it.
        lifecycle.addObserver(backgroundHandler);

        UXCam.startWithConfiguration((UXConfig) this.uxCamConfig.getValue());

        CoroutineHelper.launch(
                ViewModelScopeKt.lifecycleScope(this),
                null, 0,
                new MainNavHostCoroutine(this, null),
                3);

        MainViewModel viewModel = this.getViewModel();
        // uiEvents is observed against this activity, so events arrive only while its lifecycle is
        // active.
        viewModel.uiEvents.observe(this, new FunctionObserver(1, new AppFunctionLambda(this, 28)));

        // Handles the intent that launched the activity; later intents come through onNewIntent.
        this.handleIntent(this.getIntent());
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        Lifecycle lifecycle = this.getLifecycle();
        TrackingBackgroundHandler backgroundHandler = this.trackingBackgroundHandler;
        if (backgroundHandler == null) {
            Checks.throwUninitialized("trackingBackgroundHandler");
            throw null;
        }
        lifecycle.removeObserver(backgroundHandler);

        this.getAnalyticsHelper();
        Preferences prefs = this.preferences;
        if (prefs == null) {
            // The error label for a missing preferences field is "sp".
            Checks.throwUninitialized("sp");
            throw null;
        }
        // The close event records whether background tracking is enabled at the moment of
        // destruction.
        boolean isTracking = ((AppPreferences) prefs).isBackgroundTrackingEnabled();
        AnalyticsTracker.dispatch(new AppClosedEvent(isTracking));
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent means getIntent returns this intent from now on, including
        // when onStart reads its data.
        this.setIntent(intent);

        BranchSessionBuilder sessionBuilder = new BranchSessionBuilder(this);
        BranchInitListener listener = (BranchInitListener) this.deepLinkConfig.getValue();
        sessionBuilder.callback = new BranchListenerAdapter(listener);
        // Unlike the session in onStart, this one is marked for re-initialisation and sets no uri.
        sessionBuilder.reInit = true;
        sessionBuilder.start();

        this.handleIntent(intent);
    }

    @Override
    public final void onPause() {
        this.getAnalyticsHelper();
        // The background event is sent before super.onPause, so it goes out before the base
        // class's pause work.
        AnalyticsTracker.dispatch(AppInBackgroundEvent.INSTANCE);

        super.onPause();

        MainViewModel viewModel = this.getViewModel();
        // Cancels the collector that onResume launched and clears the field, so a later pause
        // cannot cancel a job twice.
        Job job = viewModel.job;
        if (job != null) {
            job.cancel(null);
        }
        viewModel.job = null;
    }

    @Override
    public final void onResume() {
        super.onResume();

        MainViewModel viewModel = this.getViewModel();
        // A new collector starts in the view model's scope on each resume, and its handle is
        // stored so that onPause can cancel it.
        Job job = CoroutineHelper.launch(
                ViewModelScopeKt.viewModelScope(viewModel),
                null, 0,
                new AnalyticsEventCollector(viewModel, null),
                3
        );
        job.invokeOnCompletion(new AppDispatchLambda(viewModel, 8));
        viewModel.job = job;

        this.getAnalyticsHelper();
        AnalyticsTracker.dispatch(AppInForegroundEvent.INSTANCE);
    }

    @Override
    public final void onStart() {
        super.onStart();

        BranchSessionBuilder sessionBuilder = new BranchSessionBuilder(this);
        BranchInitListener listener = (BranchInitListener) this.deepLinkConfig.getValue();
        sessionBuilder.callback = new BranchListenerAdapter(listener);

        Intent intent = this.getIntent();
        // With no intent the uri is null, so the session starts without link data.
        sessionBuilder.uri = (intent != null ? intent.getData() : null);
        sessionBuilder.start();
    }

    /**
     * Returns the injected tracker, or throws naming the field if it is unset.
     */
    public final AnalyticsTracker getAnalyticsHelper() {
        AnalyticsTracker helper = this.analyticsHelper;
        if (helper == null) {
            Checks.throwUninitialized("analyticsHelper");
            throw null;
        }
        return helper;
    }

    public final MainViewModel getViewModel() {
        return (MainViewModel) this.viewModel.getValue();
    }

    /**
     * Four independent checks run in order, so one intent can both navigate home and, for example,
     * open a URL.
     */
    public final void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        // A statistic notification navigates only when the intent was not relaunched from recent
        // apps, so reopening from history does not repeat the navigation.
        if (intent.hasExtra("type") &&
            Checks.areEqual(intent.getStringExtra("type"), "statistic") &&
            (intent.getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == 0 &&
            intent.hasExtra("statistic_type")) {
            String typeString = intent.getStringExtra("statistic_type");
            DateRangePreset preset = null;
            if (typeString != null) {
                // Day, week and month types map to PREV_DAY, PREV_WEEK and PREV_MONTH. Any other
                // type leaves preset null, and nothing navigates.
                StatisticType type = StatisticTypeParser.parse(typeString);
                if (Checks.areEqual(type, DayStatisticType.DAY)) {
                    preset = DateRangePreset.PREV_DAY;
                } else if (Checks.areEqual(type, WeekStatisticType.WEEK)) {
                    preset = DateRangePreset.PREV_WEEK;
                } else if (Checks.areEqual(type, MonthStatisticType.MONTH)) {
                    preset = DateRangePreset.PREV_MONTH;
                }
            }
            if (preset != null) {
                MainNavigationHandler handler = this.navHandler;
                if (handler == null) {
                    Checks.throwUninitialized("navHandler");
                    throw null;
                }
                // The home destination reads the chosen preset under key_bundle_start_date_type.
                Bundle bundle = BundleFactory.bundleOf(new Pair("key_bundle_start_date_type", preset));
                Pair currentNavState = handler.currentActivity;
                NavController currentNavController = null;
                if (currentNavState != null) {
                    currentNavController = (NavController) currentNavState.getSecond();
                }

                // With no active controller the statistic request is dropped without navigating.
                if (currentNavController != null) {
                    NavDestination currentGraph = currentNavController.getCurrentDestination();
                    NavAction destForAction = null;

                    if (currentGraph != null) {
                        // The global action is looked up on the current destination first and then
                        // on the graph; navigate is called only if one of them resolves it.
                        destForAction = currentGraph.getAction(R.id.action_global_to_homeFragment);
                    }

                    if (destForAction == null) {
                        destForAction = currentNavController
                                .getGraph()
                                .getAction(R.id.action_global_to_homeFragment);
                    }

                    if (destForAction != null) {
                        currentNavController.navigate(R.id.action_global_to_homeFragment, bundle);
                    }
                }
            }
        }

        // A battery-warning tap is only logged; it does not navigate.
        if (intent.getStringExtra("battery_warning_request") != null) {
            this.getAnalyticsHelper();
            AnalyticsTracker.dispatch(UserTappedOnLowBatteryNotificationEvent.INSTANCE);
        }

        if (intent.getStringExtra("bed_time_request") != null) {
            this.getAnalyticsHelper();
            AnalyticsTracker.dispatch(ScheduledTrackingStartEvent.INSTANCE);
            MainNavigationHandler handler = this.navHandler;
            if (handler == null) {
                Checks.throwUninitialized("navHandler");
                throw null;
            }
            // The home request is stored on the handler, and checkPendingNavigation is then asked
            // to act on it.
            handler.pendingRequest = HomeNavigation.INSTANCE;
            handler.checkPendingNavigation();
        }

        // Any openURL value is opened regardless of the earlier branches.
        String url = intent.getStringExtra("openURL");
        if (url != null) {
            Paths.openUrl(this, url);
        }
    }

    public final void showLowBatteryWarning() {
        // Cancelling the previous timer keeps two warnings from running at once when warnings come
        // quickly.
        Job handle = this.batteryWarningJob;
        if (handle != null) {
            handle.cancel(null);
        }

        AppCompatTextView lowBatteryTv = (AppCompatTextView) this.findCachedView(R.id.tvLowBatteryError);

        Job newJob;
        if (lowBatteryTv != null) {
            FrameLayout parentView = (FrameLayout) this.findCachedView(R.id.flParentView);
            // Throws if flParentView is missing while the text view exists.
            Checks.checkNotNullExpressionValue(parentView, "flParentView");
            // Shows the message for 3500 ms in the activity's lifecycle scope. If the text view is
            // absent, no timer starts and the field becomes null.
            newJob = Checks.showTimedMessage(lowBatteryTv, parentView, ViewModelScopeKt.lifecycleScope(this), 3500L, true);
        } else {
            newJob = null;
        }
        this.batteryWarningJob = newJob;
    }

    /** The home screen stopped: a low-battery warning it was showing ends with it. */
    public final void onHomeStopped() {
        Job handle = this.batteryWarningJob;
        if (handle != null) {
            handle.cancel(null);
        }
        this.batteryWarningJob = null;
    }

    /**
     * A visible overlay also makes onBackPressed ignore back presses until hideProgress runs.
     */
    public final void showProgress() {
        View view = this.findCachedView(R.id.includeMainActivityProgress);
        if (view != null) {
            Checks.show(view);
        }
    }

    public static final int DEFAULT_FLAGS = 0;
}
