/*
 * Holds the collaborators an account view model works with and starts a background task on
 * request. The constructor passes the connectivity manager to the base class, stores each injected
 * dependency and creates its own job queue. refreshSession builds a BootstrapTask that receives
 * this view model and hands it to j_2.L together with the view-model scope.
 */
package app.session2;

import analytics.UserIdentitySync;

import analytics2.AnalyticsTracker;

import app.device.DeviceIdFetcher;

import app.logout.LogoutManager;

import app.livedata.ObserverAwareLiveData;
import app.network.ConnectivityManager2;

import app.tasks2.NotificationMigrationUseCase;

import flow.BaseViewModel;

import jobs.JobQueue;

import k6.j_2;

import net.renvanix.ViewModelScopeKt;

import sleeptime.Preferences;

import storage.AppPreferences;

import app.user.UserRepository;

public final class AccountViewModel extends BaseViewModel {
  public final UserRepository userRepository;
  public final NotificationMigrationUseCase notificationMigrationUseCase;
  public final AnalyticsTracker analyticsHelper;
  public final UserIdentitySync updateAnalyticsUserDataUseCase;
  public final AppPreferences progressiveOnBoardingPreferences;
  public final DeviceIdFetcher checkDeviceIdUseCase;
  public final Preferences sp;
  public final LogoutManager logoutUseCase;
  public final JobQueue jobQueue;
  /**
   * Created at construction, so the field is never null; it is public, so code holding this view
   * model, such as the task built in refreshSession, can reach it.
   */
  public final ObserverAwareLiveData resultEvent = new ObserverAwareLiveData();

  public AccountViewModel(
      ConnectivityManager2 connectivityManager,
      UserRepository userRepository,
      NotificationMigrationUseCase notificationMigrationUseCase,
      AnalyticsTracker analyticsHelper,
      UserIdentitySync updateAnalyticsUserDataUseCase,
      AppPreferences progressiveOnBoardingPreferences,
      DeviceIdFetcher checkDeviceIdUseCase,
      Preferences sp,
      LogoutManager logoutUseCase) {
    super(connectivityManager);
    this.userRepository = userRepository;
    this.notificationMigrationUseCase = notificationMigrationUseCase;
    this.analyticsHelper = analyticsHelper;
    this.updateAnalyticsUserDataUseCase = updateAnalyticsUserDataUseCase;
    this.progressiveOnBoardingPreferences = progressiveOnBoardingPreferences;
    this.checkDeviceIdUseCase = checkDeviceIdUseCase;
    this.sp = sp;
    this.logoutUseCase = logoutUseCase;
    // The job queue is the only collaborator not injected, so each view model gets a fresh one of
    // its own.
    this.jobQueue = new JobQueue();
  }

  public final void refreshSession() {
    // Each call builds a new BootstrapTask, so calling this repeatedly creates separate tasks
    // rather than reusing one.
    j_2.L(ViewModelScopeKt.getViewModelScope(this), null, 0, new BootstrapTask(this, null), 3);
  }
}
