package app.dashboard;

import analytics2.AnalyticsTracker;
import app.alarm.AlarmStateUseCase;
import app.loading.LoadEventsUseCase;
import app.migration.MigrationFlowUseCase;
import app.onboarding.ProgressiveOnBoardingStepsUseCase;
import app.prompts.UpdateUserPromptsUseCase;
import app.rating.ShouldShowRateUsDialogUseCase;
import app.storage.DirectoryProvider;
import app.triggers.GetTriggersUseCase;
import app.triggers.TriggersRepository;
import app.user.UserRepository;
import app.events.EventsRepository;
import app.network.ConnectivityManager2;
import app.preferences.ServiceFactory;
import app.recording.RecordingController;
import app.update.CombinedFactory;
import app.update.AppUpdateStatusUseCase;
import audio2.AudioMuteController;
import datetime.DateTimeProvider;
import sleeptime.AppUpdatePrefs;
import sleeptime.Preferences;
import storage.AppPreferences;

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
     * arrives as CombinedFactory. They are stored in im.a_2 fields, so those types must be
     * assignable to im.a_2.
     */
    public MainViewModelProvider(im.a_2 summaryRepoProvider, im.a_2 repoProvider, im.a_2 coughRepoProvider, im.a_2 chartLocalSourceProvider, ServiceFactory analyticsProvider, im.a_2 prefsProvider, im.a_2 muteControllerProvider, im.a_2 settingsProvider, CombinedFactory reminderProvider, im.a_2 audioProvider, im.a_2 triggerProvider, im.a_2 preferencesProvider, im.a_2 triggerSummaryRepoProvider, im.a_2 userRepoProvider, im.a_2 syncerProvider, im.a_2 categorizeManagerProvider, im.a_2 coughEventSinkProvider, im.a_2 triggerSyncerProvider, im.a_2 preferenceSyncerProvider, ServiceFactory sleepControllerProvider, im.a_2 aidStatusUseCaseProvider) {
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
    public static MainViewModelProvider create(im.a_2 summaryRepoProvider, im.a_2 repoProvider, im.a_2 coughRepoProvider, im.a_2 chartLocalSourceProvider, ServiceFactory analyticsProvider, im.a_2 prefsProvider, im.a_2 muteControllerProvider, im.a_2 settingsProvider, CombinedFactory reminderProvider, im.a_2 audioProvider, im.a_2 triggerProvider, im.a_2 preferencesProvider, im.a_2 triggerSummaryRepoProvider, im.a_2 userRepoProvider, im.a_2 syncerProvider, im.a_2 categorizeManagerProvider, im.a_2 coughEventSinkProvider, im.a_2 triggerSyncerProvider, im.a_2 preferenceSyncerProvider, ServiceFactory sleepControllerProvider, im.a_2 aidStatusUseCaseProvider) {
        return new MainViewModelProvider(summaryRepoProvider, repoProvider, coughRepoProvider, chartLocalSourceProvider, analyticsProvider, prefsProvider, muteControllerProvider, settingsProvider, reminderProvider, audioProvider, triggerProvider, preferencesProvider, triggerSummaryRepoProvider, userRepoProvider, syncerProvider, categorizeManagerProvider, coughEventSinkProvider, triggerSyncerProvider, preferenceSyncerProvider, sleepControllerProvider, aidStatusUseCaseProvider);
    }

    @Override
    public final Object get() {
        // Each cast follows the type its provider yields, in the order of HomeViewModel's
        // constructor; field names are not what the providers hold. A mismatch fails here with a
        // ClassCastException, not at compile time.
        return new HomeViewModel((ConnectivityManager2) this.summaryRepoProvider.get(), (UserRepository) this.repoProvider.get(), (UserRepository) this.coughRepoProvider.get(),
                (DateTimeProvider) this.chartLocalSourceProvider.get(), (AnalyticsTracker) this.analyticsProvider.get(), (Preferences) this.prefsProvider.get(),
                (AudioMuteController) this.muteControllerProvider.get(), (AlarmStateUseCase) this.settingsProvider.get(), (AppUpdateStatusUseCase) this.reminderProvider.get(),
                (ProgressiveOnBoardingStepsUseCase) this.audioProvider.get(), (GetTriggersUseCase) this.triggerProvider.get(), (AppUpdatePrefs) this.preferencesProvider.get(),
                (TriggersRepository) this.triggerSummaryRepoProvider.get(), (RecordingController) this.userRepoProvider.get(), (MigrationFlowUseCase) this.syncerProvider.get(),
                (EventsRepository) this.categorizeManagerProvider.get(), (LoadEventsUseCase) this.coughEventSinkProvider.get(), (UpdateUserPromptsUseCase) this.triggerSyncerProvider.get(),
                (AppPreferences) this.preferenceSyncerProvider.get(), (ShouldShowRateUsDialogUseCase) this.sleepControllerProvider.get(), (DirectoryProvider) this.aidStatusUseCaseProvider.get());
    }
}
