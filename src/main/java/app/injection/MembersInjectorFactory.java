/*
 * Injects dependencies into ten different target types from one class, with the target fixed by
 * switchId, which the chosen constructor overload sets. Constructors taking a FragmentModule all
 * end in the four-argument one, which stores the module in self and this in memoizedValue; the
 * single-AppComponent path instead stores this in self and a SingleCheck-wrapped ServiceFactory in
 * memoizedValue, and targets the cough tracking service. injectMembers casts the instance to the
 * type for switchId and fills its fields from AppComponent providers, the module's binding map and
 * the helpers defaultFactory and multiFactory. multiFactory in turn reads injectorMap, which adds
 * the reports view model for switchId 7 and the user portal view model otherwise.
 */
package app.injection;

import app.alarm.NotificationHelper;
import app.migration.UserSessionRepository;
import app.datasource.DataSourceHolder;
import app.dependency.DependencyProvider;
import app.events.EventsRepository;
import app.marker.ProviderMarker;
import app.di.SingleCheck;
import app.monitor.BatteryMonitor;
import app.network.ConnectivityManager2;
import app.pause.PauseServiceFragment;
import app.portal.PortalProviders;
import app.preferences.ServiceFactory;
import app.provider.MembersInjector;
import app.recording.RecordingController;
import app.report.ReportProviders;
import app.report.export.ReportJsBridge;
import app.report.export.ReportViewModel;
import app.sample.CoughSampler;
import app.session.SessionManager;
import app.sound.SoundPlayer;
import app.storage.FileStore;
import app.user.UserRepository;
import app.userportal.UserPortalViewModel;
import audio.AudioConfig;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.k_2;
import com.zalreza.coughdetector.CoughDetector;
import com.dradavia.presentation.main.fragments.feedback.FeedbackAgreementFragment;
import com.dradavia.presentation.main.fragments.loading.LoadingFragment;
import com.dradavia.presentation.main.fragments.onboarding.OnBoardingFragment;
import com.dradavia.presentation.main.fragments.onboarding.agreement.AgreementFragment;
import com.dradavia.presentation.main.fragments.onboarding.microphone.MicrophonePermissionFragment;
import com.dradavia.presentation.main.fragments.test.TestFragment;
import com.dradavia.presentation.main.fragments.userportal.UserPortalFragment;
import com.dradavia.presentation.main.fragments.userportal.reports.ReportsFragment;
import com.dradavia.util.service.cough.CoughTrackingService;
import error.ErrorMessageResolver;
import app.viewmodel.ViewModelFactory;
import sleeptime.Preferences;
import sleeptime.RetryPolicy;

import java.util.Map;

/**
 * The cast at the top of each injectMembers branch is the only check that the caller passed the
 * type matching switchId.
 */
public final class MembersInjectorFactory implements MembersInjector {
  /**
   * Target by value: 0 AgreementFragment, 1 CoughTrackingService, 2 FeedbackAgreementFragment, 3
   * LoadingFragment, 4 MicrophonePermissionFragment, 5 OnBoardingFragment, 6 PauseServiceFragment,
   * 7 ReportsFragment, 8 TestFragment, and 9 or any unlisted value UserPortalFragment. It is
   * public and not final, so changing it retargets every later call.
   */
  public int switchId;

  /**
   * Holds the FragmentModule on every path except the single-AppComponent one, where it holds
   * this; every injectMembers branch but 1, and injectorMap, cast it to FragmentModule.
   */
  public final MembersInjector self;

  public final AppComponent singletonComponent;

  /**
   * Only case 1 reads this field, as a DependencyProvider whose get() yields the CoughDetector; on
   * the FragmentModule paths it holds this and is never read.
   */
  public Object memoizedValue;

  public MembersInjectorFactory(final AppComponent singletonComponent) {
    this(singletonComponent, 0);
  }

  // The int parameter only selects this overload; the injector always handles the cough tracking service.
  public MembersInjectorFactory(final AppComponent singletonComponent, final int variant) {
    // Case 1 is the only branch that never casts self to FragmentModule, so storing this in self
    // is enough for this path.
    this.switchId = 1;
    this.self = this;
    this.singletonComponent = singletonComponent;
    // Case 1 calls get() on this value on every injection to obtain the CoughDetector handed to
    // CoughSampler.
    this.memoizedValue = SingleCheck.of(new ServiceFactory(singletonComponent.appModule, 28));
  }

  /**
   * With no extra argument the target is switchId 0, AgreementFragment.
   */
  public MembersInjectorFactory(final AppComponent singletonComponent,
      final FragmentModule sharedComponent) {
    this(singletonComponent, sharedComponent, 0, 0);
  }

  /**
   * The int only distinguishes this overload from the two-argument one; it always yields switchId
   * 2, FeedbackAgreementFragment.
   */
  public MembersInjectorFactory(final AppComponent singletonComponent,
      final FragmentModule sharedComponent, final int variant) {
    this(singletonComponent, sharedComponent, 2, 0);
  }

  /**
   * switchId must not be 1 here: memoizedValue is set to this, and case 1 casts it to
   * DependencyProvider, while this class is declared to implement only MembersInjector, so
   * injection would throw ClassCastException.
   */
  public MembersInjectorFactory(final AppComponent singletonComponent,
      final FragmentModule sharedComponent, final int switchId, final int variant) {
    this.switchId = switchId;
    this.singletonComponent = singletonComponent;
    this.self = sharedComponent;
    this.memoizedValue = this;
  }

  // The last parameter of the following constructors only selects the overload; its value is unused.
  public MembersInjectorFactory(
      final AppComponent singletonComponent,
      final FragmentModule sharedComponent,
      final ProviderMarker providerMarker) {
    // A ProviderMarker argument gives switchId 4, MicrophonePermissionFragment.
    this(singletonComponent, sharedComponent, 4, 0);
  }

  /**
   * Overloads are chosen from the argument's static type at compile time, so only an argument
   * typed as Object, or of a type matching no other overload, lands here and gives switchId 3,
   * LoadingFragment.
   */
  public MembersInjectorFactory(
      final AppComponent singletonComponent,
      final FragmentModule sharedComponent,
      final Object tag) {
    this(singletonComponent, sharedComponent, 3, 0);
  }

  public MembersInjectorFactory(
      final AppComponent singletonComponent,
      final FragmentModule sharedComponent,
      final ReportsTag reportsTag) {
    this(singletonComponent, sharedComponent, 7, 0);
  }

  public MembersInjectorFactory(
      final AppComponent singletonComponent,
      final FragmentModule sharedComponent,
      final TestTag testTag) {
    this(singletonComponent, sharedComponent, 8, 0);
  }

  public MembersInjectorFactory(
      final AppComponent singletonComponent,
      final FragmentModule sharedComponent,
      final PauseServiceTag pauseServiceTag) {
    this(singletonComponent, sharedComponent, 6, 0);
  }

  public MembersInjectorFactory(
      final AppComponent singletonComponent,
      final FragmentModule sharedComponent,
      final UserPortalTag userPortalTag) {
    // UserPortalTag gives 9, which no switch lists as a case, so it is served by every default
    // branch.
    this(singletonComponent, sharedComponent, 9, 0);
  }

  public MembersInjectorFactory(
      final AppComponent singletonComponent,
      final FragmentModule sharedComponent,
      final OnBoardingTag onBoardingTag) {
    // OnBoardingTag gives switchId 5, OnBoardingFragment.
    this(singletonComponent, sharedComponent, 5, 0);
  }

  @Override
  public final void injectMembers(final Object instance) {
    // Branches 0, 2, 3, 5 and 8 are identical apart from the cast target; 4, 7 and default add
    // fields after the same shared block, while 1 and 6 are shaped differently.
    switch (this.switchId) {
      case 0 : {
      AgreementFragment fragment = (AgreementFragment) instance;
      fragment.injectorMap = ((FragmentModule) self).buildBindingMap();
      fragment.analyticsHelper = singletonComponent.createAnalytics();
      fragment.preferences = (Preferences) singletonComponent.configProvider.get();
      fragment.errorsHandler = (ErrorMessageResolver) singletonComponent.audioProvider.get();
      fragment.notificationManager = (NotificationHelper) singletonComponent.batchProvider.get();
      fragment.connectivityManager = (ConnectivityManager2) singletonComponent.helperProvider.get();
      UserRepository userRepository = (UserRepository) singletonComponent.uploadClientProvider.get();
      fragment.storageHelper = AppComponent.buildSyncHandler(singletonComponent);
      fragment.sessionManager = this.defaultFactory();
      return;
      }
      
      case 1 : {
      // The service branch never touches self and is the only reader of memoizedValue.
      CoughTrackingService service = (CoughTrackingService) instance;
      service.preferences = (Preferences) singletonComponent.configProvider.get();
      service.analyticsHelper = singletonComponent.createAnalytics();
      service.dataSourceHolder = (DataSourceHolder) singletonComponent.dataSourceProvider.get();
      // The sampler and the fileStore field each call sessionProvider.get(), so they hold the same
      // FileStore only if that provider returns a shared instance.
      service.sampler = new CoughSampler((CoughDetector) ((DependencyProvider) memoizedValue).get(), (FileStore) singletonComponent.sessionProvider.get());
      service.fileStore = (FileStore) singletonComponent.sessionProvider.get();
      service.batteryMonitor = (BatteryMonitor) singletonComponent.recorderProvider.get();
      service.userRepository = (UserRepository) singletonComponent.uploadClientProvider.get();
      service.eventsRepository = (EventsRepository) singletonComponent.fileStoreProvider.get();
      service.audioConfig = (AudioConfig) singletonComponent.permissionProvider.get();
      service.soundPlayer = (SoundPlayer) singletonComponent.soundPlayerProvider.get();
      return;
      }
      
      case 2 : {
      FeedbackAgreementFragment fragment = (FeedbackAgreementFragment) instance;
      fragment.injectorMap = ((FragmentModule) self).buildBindingMap();
      fragment.analyticsHelper = singletonComponent.createAnalytics();
      fragment.preferences = (Preferences) singletonComponent.configProvider.get();
      fragment.errorsHandler = (ErrorMessageResolver) singletonComponent.audioProvider.get();
      fragment.notificationManager = (NotificationHelper) singletonComponent.batchProvider.get();
      fragment.connectivityManager = (ConnectivityManager2) singletonComponent.helperProvider.get();
      UserRepository userRepository = (UserRepository) singletonComponent.uploadClientProvider.get();
      fragment.storageHelper = AppComponent.buildSyncHandler(singletonComponent);
      fragment.sessionManager = this.defaultFactory();
      return;
      }
      
      case 3 : {
      LoadingFragment fragment = (LoadingFragment) instance;
      fragment.injectorMap = ((FragmentModule) self).buildBindingMap();
      fragment.analyticsHelper = singletonComponent.createAnalytics();
      fragment.preferences = (Preferences) singletonComponent.configProvider.get();
      fragment.errorsHandler = (ErrorMessageResolver) singletonComponent.audioProvider.get();
      fragment.notificationManager = (NotificationHelper) singletonComponent.batchProvider.get();
      fragment.connectivityManager = (ConnectivityManager2) singletonComponent.helperProvider.get();
      UserRepository userRepository = (UserRepository) singletonComponent.uploadClientProvider.get();
      fragment.storageHelper = AppComponent.buildSyncHandler(singletonComponent);
      fragment.sessionManager = this.defaultFactory();
      return;
      }
      
      case 4 : {
      MicrophonePermissionFragment fragment = (MicrophonePermissionFragment) instance;
      fragment.injectorMap = ((FragmentModule) self).buildBindingMap();
      fragment.analyticsHelper = singletonComponent.createAnalytics();
      fragment.preferences = (Preferences) singletonComponent.configProvider.get();
      fragment.errorsHandler = (ErrorMessageResolver) singletonComponent.audioProvider.get();
      fragment.notificationManager = (NotificationHelper) singletonComponent.batchProvider.get();
      fragment.connectivityManager = (ConnectivityManager2) singletonComponent.helperProvider.get();
      UserRepository userRepository = (UserRepository) singletonComponent.uploadClientProvider.get();
      fragment.storageHelper = AppComponent.buildSyncHandler(singletonComponent);
      fragment.sessionManager = this.defaultFactory();
      // Only the microphone permission screen gets a UserSessionRepository, built from the same preferences
      // and user repository providers as the fields above.
      fragment.preferences2 = new UserSessionRepository((Preferences) singletonComponent.configProvider.get(), (UserRepository) singletonComponent.uploadClientProvider.get());
      return;
      }
      
      case 5 : {
      OnBoardingFragment fragment = (OnBoardingFragment) instance;
      fragment.injectorMap = ((FragmentModule) self).buildBindingMap();
      fragment.analyticsHelper = singletonComponent.createAnalytics();
      fragment.preferences = (Preferences) singletonComponent.configProvider.get();
      fragment.errorsHandler = (ErrorMessageResolver) singletonComponent.audioProvider.get();
      fragment.notificationManager = (NotificationHelper) singletonComponent.batchProvider.get();
      fragment.connectivityManager = (ConnectivityManager2) singletonComponent.helperProvider.get();
      UserRepository userRepository = (UserRepository) singletonComponent.uploadClientProvider.get();
      fragment.storageHelper = AppComponent.buildSyncHandler(singletonComponent);
      fragment.sessionManager = this.defaultFactory();
      return;
      }
      
      case 6 : {
      // The pause screen receives only the binding map and the recording controller; none of the
      // analytics, preference or session fields are set.
      PauseServiceFragment fragment = (PauseServiceFragment) instance;
      fragment.injectorMap = ((FragmentModule) self).buildBindingMap();
      fragment.recordingController = (RecordingController) singletonComponent.recordingControllerProvider.get();
      return;
      }
      
      case 7 : {
      ReportsFragment fragment = (ReportsFragment) instance;
      fragment.injectorMap = ((FragmentModule) self).buildBindingMap();
      fragment.analyticsHelper = singletonComponent.createAnalytics();
      fragment.preferences = (Preferences) singletonComponent.configProvider.get();
      fragment.errorsHandler = (ErrorMessageResolver) singletonComponent.audioProvider.get();
      fragment.notificationManager = (NotificationHelper) singletonComponent.batchProvider.get();
      fragment.connectivityManager = (ConnectivityManager2) singletonComponent.helperProvider.get();
      // Kept in a local so the FragmentDependency below reuses this same user repository value
      // instead of calling the provider again.
      UserRepository userRepository = (UserRepository) singletonComponent.uploadClientProvider.get();
      fragment.storageHelper = AppComponent.buildSyncHandler(singletonComponent);
      fragment.sessionManager = this.defaultFactory();
      // With switchId 7, multiFactory maps ReportViewModel, not the user portal model used by the
      // default branch.
      fragment.viewModelFactory = this.multiFactory();
      // configProvider's value is cast to Preferences above and to storage.AppPreferences here, so
      // whatever that provider returns must be castable to both types or injection fails on this
      // line.
      fragment.updateProgressiveOnBoarding = new dependencies.FragmentDependency((storage.AppPreferences) singletonComponent.configProvider.get(), userRepository);
      // The JS bridge is created directly rather than through a provider, so each injection gets a
      // new one.
      fragment.jsBridge = new ReportJsBridge();
      return;
      }
      
      case 8 : {
      TestFragment fragment = (TestFragment) instance;
      fragment.injectorMap = ((FragmentModule) self).buildBindingMap();
      fragment.analyticsHelper = singletonComponent.createAnalytics();
      fragment.preferences = (Preferences) singletonComponent.configProvider.get();
      fragment.errorsHandler = (ErrorMessageResolver) singletonComponent.audioProvider.get();
      fragment.notificationManager = (NotificationHelper) singletonComponent.batchProvider.get();
      fragment.connectivityManager = (ConnectivityManager2) singletonComponent.helperProvider.get();
      UserRepository userRepository = (UserRepository) singletonComponent.uploadClientProvider.get();
      fragment.storageHelper = AppComponent.buildSyncHandler(singletonComponent);
      fragment.sessionManager = this.defaultFactory();
      return;
      }
      
      // Reached by switchId 9 from the UserPortalTag constructor and by any other unlisted value.
      default: {
      UserPortalFragment fragment = (UserPortalFragment) instance;
      fragment.injectorMap = ((FragmentModule) self).buildBindingMap();
      fragment.analyticsHelper = singletonComponent.createAnalytics();
      fragment.preferences = (Preferences) singletonComponent.configProvider.get();
      fragment.errorsHandler = (ErrorMessageResolver) singletonComponent.audioProvider.get();
      fragment.notificationManager = (NotificationHelper) singletonComponent.batchProvider.get();
      fragment.connectivityManager = (ConnectivityManager2) singletonComponent.helperProvider.get();
      UserRepository userRepository = (UserRepository) singletonComponent.uploadClientProvider.get();
      fragment.storageHelper = AppComponent.buildSyncHandler(singletonComponent);
      fragment.sessionManager = this.defaultFactory();
      fragment.viewModelFactory = this.multiFactory();
      return;
      }
    }
  }

  /**
   * Builds the view model map for the two screens that need one: switchId 7 adds ReportViewModel
   * with its provider to the module's bindingMapFactory, and every other id adds
   * UserPortalViewModel. It casts self to FragmentModule, so calling it on a single-AppComponent
   * instance throws ClassCastException.
   */
  public final Map injectorMap() {
    switch (this.switchId) {
      case 7: return k_2.c(((FragmentModule) this.self).bindingMapFactory, ReportViewModel.class, ReportProviders.REPORT_VIEW_MODEL);
  default: return k_2.c(((FragmentModule) this.self).bindingMapFactory, UserPortalViewModel.class, PortalProviders.USER_PORTAL_VIEW_MODEL);
    }
  }

  /**
   * Every branch, default included, builds the same new SessionManager from the user repository
   * and retry policy providers, so the result never depends on switchId; ids 1 and 6 would reach
   * default, but their injectMembers branches don't call this.
   */
  public final SessionManager defaultFactory() {
    switch (this.switchId) {
      case 0:
      return new SessionManager((UserRepository) singletonComponent.uploadClientProvider.get(), (RetryPolicy) singletonComponent.retryPolicyProvider.get());

      case 2:
      return new SessionManager((UserRepository) singletonComponent.uploadClientProvider.get(), (RetryPolicy) singletonComponent.retryPolicyProvider.get());

      case 3:
      return new SessionManager((UserRepository) singletonComponent.uploadClientProvider.get(), (RetryPolicy) singletonComponent.retryPolicyProvider.get());

      case 4:
      return new SessionManager((UserRepository) singletonComponent.uploadClientProvider.get(), (RetryPolicy) singletonComponent.retryPolicyProvider.get());

      case 5:
      return new SessionManager((UserRepository) singletonComponent.uploadClientProvider.get(), (RetryPolicy) singletonComponent.retryPolicyProvider.get());

      case 7:
      return new SessionManager((UserRepository) singletonComponent.uploadClientProvider.get(), (RetryPolicy) singletonComponent.retryPolicyProvider.get());

      case 8:
      return new SessionManager((UserRepository) singletonComponent.uploadClientProvider.get(), (RetryPolicy) singletonComponent.retryPolicyProvider.get());

  default: return new SessionManager((UserRepository) singletonComponent.uploadClientProvider.get(), (RetryPolicy) singletonComponent.retryPolicyProvider.get());
    }
  }

  /**
   * Both branches are the same, since the view model choice happens inside injectorMap; for a
   * ReportsTag instance (switchId 7) the result wraps bindingMapFactory plus ReportViewModel. The
   * cast requires the returned map to be an ImmutableMap, otherwise it throws ClassCastException
   * here.
   */
  public final ViewModelFactory multiFactory() {
    switch (this.switchId) {
      case 7: return new ViewModelFactory((ImmutableMap) injectorMap());
  default: return new ViewModelFactory((ImmutableMap) injectorMap());
    }
  }
}
