/*
 * Supplies view models through the get method: it reads the id fixed at construction and pulls one
 * value from each of the nine providers. It then casts those values to the constructor parameter
 * types of the chosen view model. The field names match AccountViewModel's parameters, but under
 * any other id the same providers fill MainViewModel's parameters in a different order. In that
 * case a field name does not describe what its provider yields. Every call to get constructs a new
 * view model and calls each provider exactly once.
 */
package app.session2;

import analytics.UserIdentitySync;

import analytics2.AnalyticsTracker;

import app.device.DeviceIdFetcher;

import app.events.EventsRepository;

import rating.OnRateUsPromptInteractedUseCase;

import app.logout.LogoutManager;

import app.network.ConnectivityManager2;

import app.startup.MainViewModel;

import app.sync.UserEventSync;

import app.tasks2.NotificationMigrationUseCase;

import app.update.AppUpdateStatusUseCase;

import javax.inject.Provider;

import ml.b_2;

import sleeptime.Preferences;

import storage.AppPreferences;

import app.user.UserRepository;

/**
 * The providers are shared: with id 0 they build an {@link AccountViewModel},
 * with any other id they build a {@link MainViewModel}.
 */
public final class AccountViewModelFactory implements b_2 {
  /**
   * Only the value 0 is special; every other value, including negatives, selects the default
   * branch.
   */
  public final int id;

  public final Provider connectivityProvider;

  public final Provider userRepositoryProvider;

  public final Provider notificationMigrationProvider;

  public final Provider analyticsProvider;

  public final Provider updateAnalyticsProvider;

  public final Provider preferencesProvider;

  public final Provider checkDeviceIdProvider;

  public final Provider sharedPreferencesProvider;

  public final Provider logoutProvider;

  /**
   * Four providers arrive as b_2 but are stored as Provider; this compiles only because b_2 is
   * assignable to Provider.
   */
  public AccountViewModelFactory(Provider connectivityProvider,
      Provider userRepositoryProvider, Provider notificationMigrationProvider,
      b_2 analyticsProvider, b_2 updateAnalyticsProvider,
      Provider preferencesProvider, b_2 checkDeviceIdProvider,
      Provider sharedPreferencesProvider, b_2 logoutProvider, int id) {
    this.id = id;
    this.connectivityProvider = connectivityProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.notificationMigrationProvider = notificationMigrationProvider;
    this.analyticsProvider = analyticsProvider;
    this.updateAnalyticsProvider = updateAnalyticsProvider;
    this.preferencesProvider = preferencesProvider;
    this.checkDeviceIdProvider = checkDeviceIdProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.logoutProvider = logoutProvider;
  }

  @Override
  public Object get() {
    // A provider that yields a different type than its branch expects makes the matching cast
    // throw ClassCastException.
    switch (id) {
      case 0:
        // Provider order here follows AccountViewModel's constructor parameters one to one.
        return new AccountViewModel((ConnectivityManager2) connectivityProvider.get(), (UserRepository) userRepositoryProvider.get(), (NotificationMigrationUseCase) notificationMigrationProvider.get(), (AnalyticsTracker) analyticsProvider.get(), (UserIdentitySync) updateAnalyticsProvider.get(), (AppPreferences) preferencesProvider.get(), (DeviceIdFetcher) checkDeviceIdProvider.get(), (Preferences) sharedPreferencesProvider.get(), (LogoutManager) logoutProvider.get());
      default:
        // The order is shifted here: for example, userRepositoryProvider is cast to
        // NotificationMigrationUseCase and logoutProvider to UserEventSync. A factory built with a
        // non-zero id must therefore be wired with its providers in MainViewModel's order.
        return new MainViewModel((ConnectivityManager2) connectivityProvider.get(), (NotificationMigrationUseCase) userRepositoryProvider.get(), (Preferences) notificationMigrationProvider.get(), (UserIdentitySync) analyticsProvider.get(), (AppUpdateStatusUseCase) updateAnalyticsProvider.get(), (OnRateUsPromptInteractedUseCase) preferencesProvider.get(), (AnalyticsTracker) checkDeviceIdProvider.get(), (EventsRepository) sharedPreferencesProvider.get(), (UserEventSync) logoutProvider.get());
    }
  }
}
