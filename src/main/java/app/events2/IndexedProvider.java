/*
 * Builds application-level repositories, data sources and handlers on demand. Each get() call
 * reads the two injected providers, casts their values to the chosen constructor's parameter types
 * and returns a new instance. The kind set at construction picks the constructor, and so it fixes
 * which bindings first and second must supply.
 */
package app.events2;

import android.content.Context;

import app.belvavex.SoundTriggerRepository;
import app.datasource.DataSourceHolder;
import app.events.EventsRepository;
import app.firebase.sessions.RemoteDataSource;
import app.injector.DisenrollmentUserHandler;
import app.lazy.LazyHolder;
import app.logging.LogFactory;
import app.logout.LogoutManager;
import app.notifications.NotificationsManager;
import app.realtime.UserRepositoryProvider;
import app.remote.EventsRemoteDataSource;
import app.trigger3.TriggersHolder;
import app.triggers.TriggersRepository;
import app.update.fetch.FirestoreConfigsRepository;
import dao.RealtimeEventDao;
import dao.RemoteEventDao;
import device.DeviceDataProvider;
import error.ErrorMessageResolver;
import notifications.NotificationsDataSource;
import sleeptime.Preferences;

/**
 * One factory class serves the application's bindings that are built from two other bindings;
 * kind picks what get() builds from first and second.
 */
public final class IndexedProvider implements app.provider.ValueProvider {
    public final javax.inject.Provider first;
    public final javax.inject.Provider second;
    public final int kind;

    public IndexedProvider(javax.inject.Provider first, javax.inject.Provider second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        // Nothing here caches the result, so repeated get() calls return distinct objects. A
        // provider of the wrong type fails with ClassCastException only at this point.
        switch (kind) {
            // The roles are swapped here: the realtime DAO comes from second and the aggregated
            // DAO from first.
            case 0:
                // The local events store: the realtime and the aggregated events tables.
                return new EventRepository((RealtimeEventDao) second.get(), (RemoteEventDao) first.get());
            case 1:
                return new DataSourceHolder((RemoteDataSource) first.get(), (DeviceDataProvider) second.get());
            case 2:
                return new EventsRepository((EventSource) first.get(), (EventsRemoteDataSource) second.get());
            case 3:
                return new NotificationsManager((NotificationsDataSource) first.get(), (Preferences) second.get());
            case 4:
                return new TriggersRepository((SoundTriggerRepository) first.get(), (TriggersHolder) second.get());
            case 11:
                return new ErrorMessageResolver((Context) first.get(), (LazyHolder) second.get());
            case 17:
                return new DisenrollmentUserHandler((UserRepositoryProvider) first.get(), (LogoutManager) second.get());
            // Neither provider is read for this kind. The logger comes from the LogFactory
            // singleton instead.
            case 19:
                // The app-update repository reads the remote configuration.
                return new FirestoreConfigsRepository(LogFactory.INSTANCE.get());
            // A kind that isn't listed is accepted by the constructor and fails only when get() is
            // first called.
            default:
                throw new IllegalArgumentException("No binding of kind " + kind);
        }
    }
}
