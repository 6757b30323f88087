/*
 * Holds 21 javax.inject.Provider references and uses them to build HomeViewModel objects. On each
 * get() call it pulls one value from every provider, casts each value to a concrete type and
 * passes them all to a new HomeViewModel. Nothing is cached: each get() builds a separate view
 * model and calls every provider again, so any reuse of dependencies depends on the providers
 * themselves. Instances come from the public constructor or from the static create method, which
 * only forwards its arguments. The final fields are the only state and are set once.
 */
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
import javax.inject.Provider;

public final class MainViewModelProvider implements ml.b_2 {
    /**
     * The order of these fields is the same in the constructor, in create and in the HomeViewModel
     * call. Every link in that chain is positional and uses raw Provider types, so the compiler
     * cannot catch two swapped arguments.
     */
    public final Provider summaryRepoProvider;
    /**
     * repoProvider and coughRepoProvider are both cast to UserRepository. Swapping them causes no
     * error at runtime and only changes which value reaches which HomeViewModel argument.
     */
    public final Provider repoProvider;
    public final Provider coughRepoProvider;
    public final Provider chartLocalSourceProvider;
    public final Provider analyticsProvider;
    public final Provider prefsProvider;
    public final Provider muteControllerProvider;
    public final Provider settingsProvider;
    public final Provider reminderProvider;
    public final Provider audioProvider;
    public final Provider triggerProvider;
    public final Provider preferencesProvider;
    public final Provider triggerSummaryRepoProvider;
    public final Provider userRepoProvider;
    public final Provider syncerProvider;
    public final Provider categorizeManagerProvider;
    public final Provider coughEventSinkProvider;
    public final Provider triggerSyncerProvider;
    public final Provider preferenceSyncerProvider;
    public final Provider sleepControllerProvider;
    public final Provider aidStatusUseCaseProvider;

    /**
     * analyticsProvider and sleepControllerProvider arrive as ServiceFactory, and reminderProvider
     * arrives as CombinedFactory. They are stored in Provider fields, so those types must be
     * assignable to Provider.
     */
    public MainViewModelProvider(Provider summaryRepoProvider, Provider repoProvider, Provider coughRepoProvider, Provider chartLocalSourceProvider, ServiceFactory analyticsProvider, Provider prefsProvider, Provider muteControllerProvider, Provider settingsProvider, CombinedFactory reminderProvider, Provider audioProvider, Provider triggerProvider, Provider preferencesProvider, Provider triggerSummaryRepoProvider, Provider userRepoProvider, Provider syncerProvider, Provider categorizeManagerProvider, Provider coughEventSinkProvider, Provider triggerSyncerProvider, Provider preferenceSyncerProvider, ServiceFactory sleepControllerProvider, Provider aidStatusUseCaseProvider) {
        // The constructor only assigns fields and calls no provider, so building this object has
        // no effect on the dependencies.
        this.summaryRepoProvider = summaryRepoProvider;
        this.repoProvider = repoProvider;
        this.coughRepoProvider = coughRepoProvider;
        this.chartLocalSourceProvider = chartLocalSourceProvider;
        this.analyticsProvider = analyticsProvider;
        this.prefsProvider = prefsProvider;
        this.muteControllerProvider = muteControllerProvider;
        this.settingsProvider = settingsProvider;
        // reminderProvider is the only CombinedFactory argument; it is widened to Provider here
        // and read only through get().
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
     * Static factory equivalent to the constructor. It adds no checks, so a null provider is
     * accepted here and fails with a NullPointerException only when get() calls it.
     */
    public static MainViewModelProvider create(Provider summaryRepoProvider, Provider repoProvider, Provider coughRepoProvider, Provider chartLocalSourceProvider, ServiceFactory analyticsProvider, Provider prefsProvider, Provider muteControllerProvider, Provider settingsProvider, CombinedFactory reminderProvider, Provider audioProvider, Provider triggerProvider, Provider preferencesProvider, Provider triggerSummaryRepoProvider, Provider userRepoProvider, Provider syncerProvider, Provider categorizeManagerProvider, Provider coughEventSinkProvider, Provider triggerSyncerProvider, Provider preferenceSyncerProvider, ServiceFactory sleepControllerProvider, Provider aidStatusUseCaseProvider) {
        return new MainViewModelProvider(summaryRepoProvider, repoProvider, coughRepoProvider, chartLocalSourceProvider, analyticsProvider, prefsProvider, muteControllerProvider, settingsProvider, reminderProvider, audioProvider, triggerProvider, preferencesProvider, triggerSummaryRepoProvider, userRepoProvider, syncerProvider, categorizeManagerProvider, coughEventSinkProvider, triggerSyncerProvider, preferenceSyncerProvider, sleepControllerProvider, aidStatusUseCaseProvider);
    }

    /**
     * Providers are called left to right in argument order. If one throws, the earlier ones have
     * already produced values and no HomeViewModel is built. The return type is Object, so callers
     * must cast the result.
     */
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
