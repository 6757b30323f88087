package app.update;

import app.alarm.NotificationHelper;
import app.network.ConnectivityManager2;
import app.notifications.NotificationsManager;
import app.provider.ValueProvider;
import app.tasks2.NotificationMigrationUseCase;
import remoteconfig.ConfigSource;
import repository.AppUpdatesRepository;
import sleeptime.AppUpdatePrefs;

/**
 * One factory class serves the use cases built from four bindings: kind 0 the app-update status
 * (repository, update prefs, connectivity, local config), kind 1 the rate-us answer (user
 * repository, main prefs), kind 2 the notification-settings migration (from the notifications
 * manager, the second binding).
 */
public final class CombinedFactory implements ValueProvider {
    public final javax.inject.Provider first;
    public final javax.inject.Provider second;
    public final javax.inject.Provider third;
    public final javax.inject.Provider fourth;
    public final int kind;

    public CombinedFactory(javax.inject.Provider first, javax.inject.Provider second, javax.inject.Provider third, javax.inject.Provider fourth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return new AppUpdateStatusUseCase((AppUpdatesRepository) first.get(), (AppUpdatePrefs) second.get(), (ConnectivityManager2) third.get(), (ConfigSource) fourth.get());
            case 1:
                return new rating.OnRateUsPromptInteractedUseCase((app.user.UserRepository) first.get(), (storage.AppPreferences) second.get());
            case 2:
                return new NotificationMigrationUseCase((NotificationsManager) second.get());
            default:
                throw new IllegalArgumentException("No binding of kind " + kind);
        }
    }
}
