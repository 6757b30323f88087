package app.events2;

import app.network.ConnectivityManager2;
import app.notifications.NotificationsManager;
import app.provider.ValueProvider;
import app.sync2.NotificationsViewModel;
import app.session.UserSessionViewModel;
import app.update2.ConnectivityUpdateWatcher;
import app.user.UserRepository;
import sleeptime.AppUpdatePrefs;

/**
 * One factory class serves the view models built from the connectivity state (first) and one
 * other binding (second): kind 12 the urgent-update screen's, 14 the name screen's, 15 the
 * notification settings screen's.
 */
public final class EventsFactory implements ValueProvider {
    public final javax.inject.Provider first;
    public final javax.inject.Provider second;
    public final int kind;

    public EventsFactory(javax.inject.Provider first, javax.inject.Provider second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 12:
                return new ConnectivityUpdateWatcher((AppUpdatePrefs) second.get());
            case 14:
                return new UserSessionViewModel((ConnectivityManager2) first.get(), (UserRepository) second.get());
            case 15:
                return new NotificationsViewModel((ConnectivityManager2) first.get(), (NotificationsManager) second.get());
            default:
                throw new IllegalArgumentException("No binding of kind " + kind);
        }
    }
}
