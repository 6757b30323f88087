/*
 * Builds one of eight use cases or view models on demand. Each call to get() reads both injected
 * providers, casts their values to the constructor's parameter types and returns a new instance.
 * The kind fixed at construction picks the constructor, so the pair of providers an instance is
 * given must match what that kind expects.
 */
package app.events2;

import app.alarm.AlarmStateUseCase;
import app.alarm.NotificationHelper;
import app.device.DeviceIdFetcher;
import app.events.EventsRepository;
import app.loading.LoadEventsUseCase;
import app.migration.MigrationFlowUseCase;
import app.network.ConnectivityManager2;
import app.playback.PlaybackViewModel;
import app.prompts.UpdateUserPromptsUseCase;
import app.provider.ValueProvider;
import app.triggers.GetTriggersUseCase;
import app.triggers.TriggersRepository;
import app.session.UserSessionViewModel;
import app.user.UserRepository;
import audio2.AudioMuteController;
import device.DeviceDataProvider;
import sleeptime.Preferences;
import storage.AppPreferences;

/**
 * One factory class serves the objects of the screens built from two bindings (first,
 * second); kind picks which.
 */
public final class BiProviderFactory implements ValueProvider {
    public final javax.inject.Provider first;
    public final javax.inject.Provider second;
    public final int kind;

    public BiProviderFactory(javax.inject.Provider first, javax.inject.Provider second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        // Nothing is cached, so each call builds a new object. A provider that yields the wrong
        // type fails with ClassCastException only here, not when the factory is made.
        switch (kind) {
            case 5:
                return new AlarmStateUseCase((Preferences) first.get(), (NotificationHelper) second.get());
            case 6:
                return new DeviceIdFetcher((DeviceDataProvider) first.get(), (UserRepository) second.get());
            case 7:
                return new LoadEventsUseCase((ConnectivityManager2) first.get(), (EventsRepository) second.get());
            case 8:
                return new MigrationFlowUseCase((Preferences) first.get(), (UserRepository) second.get());
            case 9:
                // The order is reversed here: first supplies the UserRepository and second the
                // AppPreferences, so the providers must be wired that way round.
                return new UpdateUserPromptsUseCase((AppPreferences) second.get(), (UserRepository) first.get());
            case 10:
                // Only first is read for this kind; second is ignored.
                return new GetTriggersUseCase((TriggersRepository) first.get());
            case 13:
                return new PlaybackViewModel((ConnectivityManager2) first.get(), (AudioMuteController) second.get());
            case 16:
                // As in kind 9, first gives the UserRepository and second the connectivity
                // manager.
                return new UserSessionViewModel((ConnectivityManager2) second.get(), (UserRepository) first.get());
            // Any kind other than 5 to 10, 13 or 16 ends here on the first call to get().
            default:
                throw new IllegalArgumentException("No binding of kind " + kind);
        }
    }
}
