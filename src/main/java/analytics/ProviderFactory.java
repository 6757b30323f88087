/*
 * Builds one of four objects on each get call. The constructor fixes an integer id, and get uses
 * it to pick a type whose constructor receives the values of the three injected providers, in
 * order. Every call constructs a new object and asks each provider again, so whether dependencies
 * are shared depends on those providers.
 */
package analytics;

import android.content.Context;

import analytics2.AnalyticsTracker;

import app.account.AccountViewModel;

import app.logout.LogoutManager;

import app.navigation.MainNavigationHandler;

import app.realtime.UserRepositoryHolder;

import app.recording.RecordingController;

import app.ui.RecordingViewModel;

import device.DeviceDataProvider;

import sleeptime.Preferences;

import app.user.UserRepository;
import javax.inject.Provider;

public final class ProviderFactory implements ml.b_2 {
    public final int factoryId;
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;

    public ProviderFactory(Provider first, Provider second, Provider third, int id) {
        this.factoryId = id;
        this.firstProvider = first;
        this.secondProvider = second;
        this.thirdProvider = third;
    }

    @Override
    public final Object get() {
        // Ids 0, 1 and 2 select specific types, and any other id falls to the default branch,
        // negative values included. Example: id 7 builds an AccountViewModel from the holder,
        // preferences and logout providers.
        switch (this.factoryId) {
            case 0:
                // For id 0 the first provider must yield a UserRepository, the second a
                // DeviceDataProvider and the third an AnalyticsTracker, or the cast throws
                // ClassCastException.
                return new UserIdentitySync((UserRepository) this.firstProvider.get(), (DeviceDataProvider) this.secondProvider.get(), (AnalyticsTracker) this.thirdProvider.get());
            case 1: {
                MainNavigationHandler mainNavigationHandler = new MainNavigationHandler((Context) this.firstProvider.get(), (kotlinx.coroutines.CoroutineScope) this.secondProvider.get());
                // The tracker is still resolved, though the handler does not take it
                AnalyticsTracker analyticsTracker = (AnalyticsTracker) this.thirdProvider.get();
                return mainNavigationHandler;
            }
            case 2:
                return new RecordingViewModel((UserRepository) this.firstProvider.get(), (RecordingController) this.secondProvider.get(), (Preferences) this.thirdProvider.get());
            default:
                return new AccountViewModel((UserRepositoryHolder) this.firstProvider.get(), (Preferences) this.secondProvider.get(), (LogoutManager) this.thirdProvider.get());
        }
    }
}
