package app.dashboard;

import analytics2.AnalyticsTracker;
import app.audio.Audio;
import app.chart.ChartStats;
import app.coroutine.TriggerVersionSync;
import app.coroutines.PreferenceSyncer;
import app.triggers.TriggersRepository;
import app.data.UserRepository;
import app.events.EventsRepository;
import app.impression.CooldownChecker;
import app.migration.UserSessionRepository;
import app.network.ConnectivityManager2;
import app.preferences.ServiceFactory;
import app.recording.RecordingController;
import app.settings.Settings;
import app.storage.CacheStorage;
import app.sync.EventSender;
import app.update.AppUpdateStatusProvider;
import app.update.AppUpdateStatusUseCase;
import audio2.AudioMuteController;
import sleeptime.AppUpdatePrefs;
import sleeptime.Preferences;
import sleeptime.SleepTimeSettings;

/**
 * Builds a HomeViewModel from 21 providers. Each call to get() constructs a new view model.
 */
public final class MainViewModelProvider implements ml.b_2 {
    public final im.a_2 summaryRepoProvider;
    public final im.a_2 repoProvider;
    public final im.a_2 coughRepoProvider;
    public final im.a_2 chartLocalSourceProvider;
    public final im.a_2 analyticsProvider;
    public final im.a_2 prefsProvider;
    public final im.a_2 muteControllerProvider;
    public final im.a_2 settingsProvider;
    public final im.a_2 reminderProvider;
    public final im.a_2 audioProvider;
    public final im.a_2 triggerProvider;
    public final im.a_2 preferencesProvider;
    public final im.a_2 triggerSummaryRepoProvider;
    public final im.a_2 userRepoProvider;
    public final im.a_2 syncerProvider;
    public final im.a_2 categorizeManagerProvider;
    public final im.a_2 coughEventSinkProvider;
    public final im.a_2 triggerSyncerProvider;
    public final im.a_2 preferenceSyncerProvider;
    public final im.a_2 sleepControllerProvider;
    public final im.a_2 aidStatusUseCaseProvider;

    /**
     * analyticsProvider and sleepControllerProvider arrive as ServiceFactory, and reminderProvider
     * arrives as AppUpdateStatusProvider. They are stored in im.a_2 fields, so those types must be
     * assignable to im.a_2.
     */
    public MainViewModelProvider(im.a_2 summaryRepoProvider, im.a_2 repoProvider, im.a_2 coughRepoProvider, im.a_2 chartLocalSourceProvider, ServiceFactory analyticsProvider, im.a_2 prefsProvider, im.a_2 muteControllerProvider, im.a_2 settingsProvider, AppUpdateStatusProvider reminderProvider, im.a_2 audioProvider, im.a_2 triggerProvider, im.a_2 preferencesProvider, im.a_2 triggerSummaryRepoProvider, im.a_2 userRepoProvider, im.a_2 syncerProvider, im.a_2 categorizeManagerProvider, im.a_2 coughEventSinkProvider, im.a_2 triggerSyncerProvider, im.a_2 preferenceSyncerProvider, ServiceFactory sleepControllerProvider, im.a_2 aidStatusUseCaseProvider) {
        this.summaryRepoProvider = summaryRepoProvider;
        this.repoProvider = repoProvider;
        this.coughRepoProvider = coughRepoProvider;
        this.chartLocalSourceProvider = chartLocalSourceProvider;
        this.analyticsProvider = analyticsProvider;
        this.prefsProvider = prefsProvider;
        this.muteControllerProvider = muteControllerProvider;
        this.settingsProvider = settingsProvider;
        this.reminderProvider = reminderProvider;
        this.audioProvider = audioProvider;
        this.triggerProvider = triggerProvider;
        this.preferencesProvider = preferencesProvider;
        this.triggerSummaryRepoProvider = triggerSummaryRepoProvider;
        this.userRepoProvider = userRepoProvider;
        this.syncerProvider = syncerProvider;
        this.categorizeManagerProvider = categorizeManagerProvider;
        this.coughEventSinkProvider = coughEventSinkProvider;
        this.triggerSyncerProvider = triggerSyncerProvider;
        this.preferenceSyncerProvider = preferenceSyncerProvider;
        this.sleepControllerProvider = sleepControllerProvider;
        this.aidStatusUseCaseProvider = aidStatusUseCaseProvider;
    }

    /**
     * Static factory with the same parameter order as the constructor. Keep both lists in step
     * when adding a dependency.
     */
    public static MainViewModelProvider create(im.a_2 summaryRepoProvider, im.a_2 repoProvider, im.a_2 coughRepoProvider, im.a_2 chartLocalSourceProvider, ServiceFactory analyticsProvider, im.a_2 prefsProvider, im.a_2 muteControllerProvider, im.a_2 settingsProvider, AppUpdateStatusProvider reminderProvider, im.a_2 audioProvider, im.a_2 triggerProvider, im.a_2 preferencesProvider, im.a_2 triggerSummaryRepoProvider, im.a_2 userRepoProvider, im.a_2 syncerProvider, im.a_2 categorizeManagerProvider, im.a_2 coughEventSinkProvider, im.a_2 triggerSyncerProvider, im.a_2 preferenceSyncerProvider, ServiceFactory sleepControllerProvider, im.a_2 aidStatusUseCaseProvider) {
        return new MainViewModelProvider(summaryRepoProvider, repoProvider, coughRepoProvider, chartLocalSourceProvider, analyticsProvider, prefsProvider, muteControllerProvider, settingsProvider, reminderProvider, audioProvider, triggerProvider, preferencesProvider, triggerSummaryRepoProvider, userRepoProvider, syncerProvider, categorizeManagerProvider, coughEventSinkProvider, triggerSyncerProvider, preferenceSyncerProvider, sleepControllerProvider, aidStatusUseCaseProvider);
    }

    @Override
    public final Object get() {
        // Each cast follows the type its provider actually yields, not the field name.
        // coughRepoProvider also yields a UserRepository, triggerProvider a CacheStorage and
        // sleepControllerProvider a ConnectivityManager2. A mismatch fails here with a
        // ClassCastException, not at compile time.
        EventsRepository eventsRepository = (EventsRepository) this.summaryRepoProvider.get();
        UserRepository userRepository = (UserRepository) this.repoProvider.get();
        UserRepository coughRepository = (UserRepository) this.coughRepoProvider.get();
        ChartStats chartStats = (ChartStats) this.chartLocalSourceProvider.get();
        AnalyticsTracker analyticsTracker = (AnalyticsTracker) this.analyticsProvider.get();
        AppUpdatePrefs appUpdatePrefs = (AppUpdatePrefs) this.prefsProvider.get();
        AudioMuteController muteController = (AudioMuteController) this.muteControllerProvider.get();
        Settings settings = (Settings) this.settingsProvider.get();
        AppUpdateStatusUseCase appUpdateStatusUseCase = (AppUpdateStatusUseCase) this.reminderProvider.get();
        Audio audio = (Audio) this.audioProvider.get();
        CacheStorage cacheStorage = (CacheStorage) this.triggerProvider.get();
        Preferences preferences = (Preferences) this.preferencesProvider.get();
        TriggersRepository triggersRepository = (TriggersRepository) this.triggerSummaryRepoProvider.get();
        UserSessionRepository userSessionRepository = (UserSessionRepository) this.userRepoProvider.get();
        EventSender eventSender = (EventSender) this.syncerProvider.get();
        CooldownChecker cooldownChecker = (CooldownChecker) this.categorizeManagerProvider.get();
        RecordingController recordingController = (RecordingController) this.coughEventSinkProvider.get();
        TriggerVersionSync triggerVersionSync = (TriggerVersionSync) this.triggerSyncerProvider.get();
        SleepTimeSettings sleepTimeSettings = (SleepTimeSettings) this.preferenceSyncerProvider.get();
        ConnectivityManager2 connectivityManager = (ConnectivityManager2) this.sleepControllerProvider.get();
        PreferenceSyncer preferenceSyncer = (PreferenceSyncer) this.aidStatusUseCaseProvider.get();
        // Arguments are positional. userRepository and coughRepository share a type, so swapping
        // them would still compile. Keep this order aligned with the HomeViewModel constructor.
        return new HomeViewModel(eventsRepository, userRepository, coughRepository, chartStats, analyticsTracker, appUpdatePrefs, muteController, settings, appUpdateStatusUseCase, audio, cacheStorage, preferences, triggersRepository, userSessionRepository, eventSender, cooldownChecker, recordingController, triggerVersionSync, sleepTimeSettings, connectivityManager, preferenceSyncer);
    }
}
