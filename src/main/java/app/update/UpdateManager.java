package app.update;

import android.content.Context;

import com.dradavia.data.datasource.local.database.Database;

import app.events.EventsRepository;
import app.module.ServiceModule;
import app.network.ConnectivityManager2;
import app.provider.ValueProvider;
import app.user.UserRepository;
import app.sync.UserEventSync;
import device.DeviceDataProvider;

/**
 * Builds the database (kind 0, from the application context) and the events sync (kind 1) from the providers of the device data, the connectivity state,
 * the user repository and the events repository, in that order.
 */
public final class UpdateManager implements ValueProvider {
    public final int kind;
    public final javax.inject.Provider first;
    public final javax.inject.Provider second;
    public final javax.inject.Provider third;
    public final javax.inject.Provider fourth;

    public UpdateManager(ServiceModule module, javax.inject.Provider appModule) {
        this(appModule, null, null, null, 0);
    }

    public UpdateManager(javax.inject.Provider first, javax.inject.Provider second, javax.inject.Provider third, javax.inject.Provider fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object get() {
        if (kind == 0) {
            return Database.build((Context) first.get());
        }
        if (kind == 1) {
            return new UserEventSync((ConnectivityManager2) second.get(), (DeviceDataProvider) first.get(), (UserRepository) third.get(), (EventsRepository) fourth.get());
        }
        throw new IllegalArgumentException("No binding of kind " + kind);
    }
}
