/*
 * Supplies every dependency a HomeFragment needs, taking shared providers from an AppComponent and
 * fragment-level providers from a FragmentModule. The constructor stores both components, then
 * builds three InjectorFactoryProvider objects tied to this holder and one MainViewModelProvider
 * from AppComponent providers plus several ServiceFactory and BiProviderFactory wrappers.
 * injectMembers is the entry point: it casts its argument to HomeFragment and fills its fields,
 * using buildInjectorFactory for the class-to-provider binding map, defaultFactory for the session
 * manager and multiFactory for the view model factory. Each of those three helpers builds a new
 * wrapper object on every call.
 */
package app.injection;

import app.alarm.NotificationHelper;
import app.cough.ui.CoughSoundsFragment;
import app.cough.ui.TriggersFragment;
import app.dashboard.HomeViewModel;
import app.dashboard.MainViewModelProvider;
import app.events2.BiProviderFactory;
import app.network.ConnectivityManager2;
import app.pause.PauseServiceFragment;
import app.preferences.ServiceFactory;
import app.provider.BindingMap;
import app.provider.MembersInjector;
import app.session.SessionManager;
import app.user.UserRepository;
import app.display.Checks;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.i_2;
import com.google.common.collect.k_2;
import com.dradavia.presentation.main.MainActivity;
import com.dradavia.presentation.main.appupdate.UrgentUpdateFragment;
import com.dradavia.presentation.main.fragments.debug.DebugFragment;
import com.dradavia.presentation.main.fragments.feedback.FeedbackAgreementFragment;
import com.dradavia.presentation.main.fragments.feedback.FeedbackFragment;
import com.dradavia.presentation.main.fragments.home.HomeFragment;
import com.dradavia.presentation.main.fragments.home.fragments.HomeChartFragment;
import com.dradavia.presentation.main.fragments.loading.LoadingFragment;
import com.dradavia.presentation.main.fragments.name.user.EditNameFragment;
import com.dradavia.presentation.main.fragments.onboarding.OnBoardingFragment;
import com.dradavia.presentation.main.fragments.onboarding.agreement.AgreementFragment;
import com.dradavia.presentation.main.fragments.onboarding.microphone.MicrophonePermissionFragment;
import com.dradavia.presentation.main.fragments.settings.RecordingSettingsFragment;
import com.dradavia.presentation.main.fragments.settings.SettingsFragment;
import com.dradavia.presentation.main.fragments.settings.helpcenter.HelpCenterFragment;
import com.dradavia.presentation.main.fragments.settings.notification.StatisticNotificationSettingsFragment;
import com.dradavia.presentation.main.fragments.test.TestFragment;
import com.dradavia.presentation.main.fragments.userportal.UserPortalFragment;
import com.dradavia.presentation.main.fragments.userportal.reports.ReportsFragment;
import com.dradavia.presentation.main.fragments.welcome.WelcomeFragment;
import com.dradavia.util.DeviceRebootReceiver;
import com.dradavia.util.notification.local.LocalNotificationReceiver;
import com.dradavia.util.notification.remote.FirebasePushNotificationsService;
import com.dradavia.util.service.cough.CoughTrackingService;
import com.dradavia.util.work.download.DownloadCoughWorker;
import com.dradavia.util.work.events.Clear24HoursFilesWorker;
import com.dradavia.util.work.events.SendEventsWorker;
import error.ErrorMessageResolver;
import app.viewmodel.ViewModelFactory;
import home.HomeAnonymousFragment;
import home.HomeListFragment;
import sleeptime.Preferences;
import sleeptime.RetryPolicy;

/**
 * Handles one target type only: any object passed to injectMembers that is not a HomeFragment
 * fails the cast with ClassCastException.
 */
public final class ComponentHolder implements MembersInjector {
  public final ComponentHolder self = this;

  /**
   * App-wide provider source; injectMembers calls get() on its providers for the preferences,
   * error resolver, notification helper, connectivity manager and user repository.
   */
  public final AppComponent appComponent;

  /**
   * Fragment-level module: it supplies 21 of the 32 entries in buildInjectorFactory, the
   * settingsFactory given to the view model provider, and the bindingMapFactory that multiFactory
   * extends.
   */
  public final FragmentModule sharedComponent;

  /**
   * Ids 0, 1 and 2 are bound in buildInjectorFactory to HomeChartFragment, HomeListFragment and
   * HomeAnonymousFragment; these are the only map entries this holder creates rather than taking
   * from the two components.
   */
  public InjectorFactoryProvider chartProvider;

  public InjectorFactoryProvider navProvider;

  public InjectorFactoryProvider sectionProvider;

  /**
   * Built once in the constructor and shared, under the HomeViewModel key, by every
   * ViewModelFactory that multiFactory returns.
   */
  public MainViewModelProvider injectorFactory;

  public ComponentHolder(final AppComponent appComponent, final FragmentModule sharedComponent) {
    this.appComponent = appComponent;
    this.sharedComponent = sharedComponent;
    this.chartProvider = new InjectorFactoryProvider(this, 0);
    this.navProvider = new InjectorFactoryProvider(this, 1);
    this.sectionProvider = new InjectorFactoryProvider(this, 2);
    // Arguments are positional, so reordering them rewires which provider feeds which dependency
    // wherever neighbouring parameter types match; uploadClientProvider, configProvider and
    // formatterProvider each appear several times, alone or inside wrappers.
    this.injectorFactory = MainViewModelProvider.create(appComponent.helperProvider, appComponent.uploadClientProvider, appComponent.uploadClientProvider, appComponent.storageProvider, appComponent.fileStoreFactory, appComponent.configProvider, new ServiceFactory(appComponent.appModule, 24), new BiProviderFactory(appComponent.configProvider, appComponent.batchProvider, 5), sharedComponent.settingsFactory, new ServiceFactory(appComponent.retryPolicyProvider, 14), new BiProviderFactory(appComponent.formatterProvider, appComponent.configProvider, 10), appComponent.appStateProvider, appComponent.formatterProvider, appComponent.recordingControllerProvider, new BiProviderFactory(appComponent.configProvider, appComponent.uploadClientProvider, 8), appComponent.fileStoreProvider, new BiProviderFactory(appComponent.helperProvider, appComponent.fileStoreProvider, 7), new BiProviderFactory(appComponent.uploadClientProvider, appComponent.configProvider, 9), appComponent.retryPolicyProvider, new ServiceFactory(appComponent.uploadClientProvider, 16), appComponent.sessionProvider);
  }

  @Override
  public final void injectMembers(final Object instance) {
    HomeFragment fragment = (HomeFragment) instance;
    // Each injection gets a new BindingMap, but the providers inside it are the same field objects
    // every time.
    fragment.injectorMap = buildInjectorFactory();
    fragment.analyticsHelper = appComponent.createAnalytics();
    // The casts below rely on each provider's type: a provider returning the wrong type fails here
    // with ClassCastException at injection time.
    fragment.preferences = (Preferences) appComponent.configProvider.get();
    fragment.errorsHandler = (ErrorMessageResolver) appComponent.audioProvider.get();
    fragment.notificationManager = (NotificationHelper) appComponent.batchProvider.get();
    fragment.connectivityManager = (ConnectivityManager2) appComponent.helperProvider.get();
    UserRepository userRepository = (UserRepository) appComponent.uploadClientProvider.get();
    // The storage helper comes from a static builder given the whole AppComponent rather than from
    // a single provider.
    fragment.storageHelper = AppComponent.buildSyncHandler(appComponent);
    fragment.sessionManager = defaultFactory();
    fragment.viewModelFactory = multiFactory();
  }

  /**
   * Collects the bindings in a fixed order: 8 from appComponent (workers, activity, service,
   * receivers), 21 from sharedComponent and the 3 providers this holder owns, so 8 + 21 + 3 = 32,
   * matching the expected size used on the next two lines.
   */
  public final BindingMap buildInjectorFactory() {
    // With the constant 32 this check always passes.
    Checks.checkNonNegative(32, "expectedSize");
    i_2 builder = new i_2(32);
    builder.b(SendEventsWorker.class, appComponent.sendEventsWorkerProvider);
    builder.b(Clear24HoursFilesWorker.class, appComponent.clear24HoursFilesWorkerProvider);
    builder.b(DownloadCoughWorker.class, appComponent.downloadCoughWorkerProvider);
    builder.b(MainActivity.class, appComponent.mainActivityProvider);
    builder.b(CoughTrackingService.class, appComponent.coughTrackingServiceProvider);
    builder.b(LocalNotificationReceiver.class, appComponent.localNotificationReceiverProvider);
    builder.b(FirebasePushNotificationsService.class, appComponent.firebasePushNotificationsServiceProvider);
    builder.b(DeviceRebootReceiver.class, appComponent.deviceRebootReceiverProvider);
    builder.b(WelcomeFragment.class, sharedComponent.welcomeFragmentProvider);
    builder.b(AgreementFragment.class, sharedComponent.agreementFragmentProvider);
    builder.b(MicrophonePermissionFragment.class, sharedComponent.microphonePermissionFragmentProvider);
    builder.b(HomeFragment.class, sharedComponent.homeFragmentProvider);
    builder.b(CoughSoundsFragment.class, sharedComponent.statisticsProvider);
    builder.b(TriggersFragment.class, sharedComponent.feedbackFragmentProvider);
    builder.b(FeedbackFragment.class, sharedComponent.feedbackFragmentProviderAlt);
    builder.b(FeedbackAgreementFragment.class, sharedComponent.feedbackAgreementFragmentProvider);
    builder.b(RecordingSettingsFragment.class, sharedComponent.recordingSettingsFragmentProvider);
    builder.b(SettingsFragment.class, sharedComponent.settingsFragmentProvider);
    builder.b(EditNameFragment.class, sharedComponent.editNameFragmentProvider);
    builder.b(StatisticNotificationSettingsFragment.class, sharedComponent.statisticNotificationSettingsFragmentProvider);
    builder.b(UserPortalFragment.class, sharedComponent.userPortalFragmentProvider);
    builder.b(ReportsFragment.class, sharedComponent.reportsFragmentProvider);
    builder.b(DebugFragment.class, sharedComponent.debugFragmentProvider);
    builder.b(TestFragment.class, sharedComponent.testFragmentProvider);
    builder.b(LoadingFragment.class, sharedComponent.loadingFragmentProvider);
    builder.b(UrgentUpdateFragment.class, sharedComponent.urgentUpdateFragmentProvider);
    builder.b(OnBoardingFragment.class, sharedComponent.onBoardingFragmentProvider);
    builder.b(HelpCenterFragment.class, sharedComponent.helpCenterFragmentProvider);
    builder.b(PauseServiceFragment.class, sharedComponent.userProvider);
    builder.b(HomeChartFragment.class, this.chartProvider);
    builder.b(HomeListFragment.class, this.navProvider);
    builder.b(HomeAnonymousFragment.class, this.sectionProvider);
    ImmutableMap map = builder.a();
    return new BindingMap(map);
  }

  /**
   * Returns a new SessionManager on each call, built from the user repository and retry policy
   * providers; injectMembers calls it once per fragment.
   */
  public final SessionManager defaultFactory() {
    return new SessionManager((UserRepository) appComponent.uploadClientProvider.get(), (RetryPolicy) appComponent.retryPolicyProvider.get());
  }

  /**
   * Adds one entry, HomeViewModel mapped to the shared injectorFactory, to the module's
   * bindingMapFactory and wraps the result in a new ViewModelFactory.
   */
  public final ViewModelFactory multiFactory() {
    return new ViewModelFactory(k_2.c(sharedComponent.bindingMapFactory, HomeViewModel.class, this.injectorFactory));
  }
}
