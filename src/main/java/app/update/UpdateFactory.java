/*
 * Each get() call builds one new object from the four injected providers, and kind picks the
 * constructor. The same provider slot feeds different types per kind: first is a
 * ConnectivityManager2 for kinds 3 and 4 but a Context for kind 5. Each call asks every provider
 * again, so whether the arguments are shared depends on those providers.
 */
package app.update;

import android.content.Context;

import analytics2.AnalyticsTracker;
import app.alarm.NotificationHelper;
import app.feedback.ConnectivityViewModel;
import app.network.ConnectivityManager2;
import app.provider.ValueProvider;
import app.recording.RecordingController;
import app.sound.UpdateViewModel;
import app.user.UserRepository;
import config.ConfigHolder;
import device.DeviceDataProvider;
import recording.RecordingDependencies;
import repository.AppUpdatesRepository;

/**
 * One factory class serves the objects built from four bindings: kind 3 the debug screen's view
 * model, kind 4 the feedback screen's, kind 5 what the local notification receiver needs.
 */
public final class UpdateFactory implements ValueProvider {
    public final javax.inject.Provider first;
    public final javax.inject.Provider second;
    public final javax.inject.Provider third;
    public final javax.inject.Provider fourth;
    public final int kind;

    public UpdateFactory(javax.inject.Provider first, javax.inject.Provider second, javax.inject.Provider third, javax.inject.Provider fourth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        // kind is fixed when the factory is constructed but only checked here. A factory made with
        // any value other than 3, 4 or 5 builds fine and throws IllegalArgumentException on its
        // first get().
        switch (kind) {
            case 3:
                // The casts are unchecked. A provider bound to the wrong type fails with
                // ClassCastException when get() runs, not when the graph is wired.
                return new UpdateViewModel((ConnectivityManager2) first.get(), (ConfigHolder) second.get(), (UserRepository) third.get(), (AppUpdatesRepository) fourth.get());
            case 4:
                return new ConnectivityViewModel((ConnectivityManager2) first.get(), (DeviceDataProvider) second.get(), (UserRepository) third.get(), (NotificationHelper) fourth.get());
            case 5:
                // Here third and fourth feed the third and fourth constructor slots in the same
                // order, so reordering the providers means changing the casts too.
                return new RecordingDependencies((Context) first.get(), (AnalyticsTracker) second.get(), (NotificationHelper) third.get(), (RecordingController) fourth.get());
            default:
                throw new IllegalArgumentException("No binding of kind " + kind);
        }
    }
}
