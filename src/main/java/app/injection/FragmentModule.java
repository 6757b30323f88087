/*
 * Holds the providers for the main screen's fragments and injects MainActivity. The constructor
 * creates 21 SwitchProvider instances, each given this module and a distinct id from 0 to 20. It
 * then builds worker, notification and settings factories and combines them into
 * bindingMapFactory. buildBindingMap pairs each component class with a provider, eight from
 * AppComponent and the 21 SwitchProviders, and wraps the resulting ImmutableMap in a
 * DispatchingInjector. injectMembers fills a MainActivity with that map and with other objects
 * supplied by AppComponent. The TriggersFragment and CoughSoundsFragment injectors read
 * settingsFactory and bindingMapFactory from an instance of this class.
 */
package app.injection;

import app.cough.ui.CoughSoundsFragment;
import app.cough.ui.TriggersFragment;
import app.pause.PauseServiceFragment;
import app.preferences.ServiceFactory;
import app.android.DispatchingInjector;
import app.monitor.BatteryMonitor;
import app.navigation.MainNavigationHandler;
import app.provider.MembersInjector;
import app.recording.RecordingController;
import com.dradavia.util.tracking.TrackingBackgroundHandler;
import error.ErrorMessageResolver;
import sleeptime.Preferences;
import app.session2.AccountViewModelFactory;
import app.startup.MainViewModel;
import app.update.CombinedFactory;
import app.viewmodel.ViewModelFactory;
import analytics.ProviderFactory;
import checks.CollectionChecks;
import com.dradavia.presentation.main.MainActivity;
import com.dradavia.presentation.main.appupdate.UrgentUpdateFragment;
import com.dradavia.presentation.main.fragments.debug.DebugFragment;
import com.dradavia.presentation.main.fragments.feedback.FeedbackAgreementFragment;
import com.dradavia.presentation.main.fragments.feedback.FeedbackFragment;
import com.dradavia.presentation.main.fragments.home.HomeFragment;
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

public final class FragmentModule implements MembersInjector {

    public final AppComponent appComponent;
    /**
     * A final alias for this instance, so it always refers to the same module. injectMembers
     * reaches every field through it.
     */
    public final FragmentModule self = this;
    /**
     * The fragment injectors pass this to MainViewModelProvider.create.
     */
    public CombinedFactory settingsFactory;
    public ProviderFactory notificationFactory;
    /**
     * The ids run from 0 through 20, each used once, but field order differs from id order:
     * welcomeFragmentProvider is 10 and settingsFragmentProvider is 0.
     */
    public SwitchProvider welcomeFragmentProvider;
    public SwitchProvider agreementFragmentProvider;
    public SwitchProvider microphonePermissionFragmentProvider;
    public SwitchProvider homeFragmentProvider;
    public SwitchProvider statisticsProvider;
    public SwitchProvider feedbackFragmentProvider;
    public SwitchProvider feedbackFragmentProviderAlt;
    public SwitchProvider feedbackAgreementFragmentProvider;
    public SwitchProvider recordingSettingsFragmentProvider;
    public SwitchProvider settingsFragmentProvider;
    public SwitchProvider editNameFragmentProvider;
    public SwitchProvider statisticNotificationSettingsFragmentProvider;
    public SwitchProvider userPortalFragmentProvider;
    public SwitchProvider reportsFragmentProvider;
    public SwitchProvider debugFragmentProvider;
    public SwitchProvider testFragmentProvider;
    public SwitchProvider loadingFragmentProvider;
    public SwitchProvider urgentUpdateFragmentProvider;
    public SwitchProvider onBoardingFragmentProvider;
    public SwitchProvider helpCenterFragmentProvider;
    public SwitchProvider userProvider;
    /**
     * Assigned last in the constructor. injectMembers pairs it with MainViewModel, and the
     * fragment injectors also pass it when building their ViewModelFactory.
     */
    public AccountViewModelFactory bindingMapFactory;
    public CombinedFactory workerFactory;

    public FragmentModule(AppComponent appComponent) {
        this.appComponent = appComponent;
        this.welcomeFragmentProvider = new SwitchProvider(this, 10);
        this.agreementFragmentProvider = new SwitchProvider(this, 13);
        this.microphonePermissionFragmentProvider = new SwitchProvider(this, 14);
        this.homeFragmentProvider = new SwitchProvider(this, 15);
        this.statisticsProvider = new SwitchProvider(this, 16);
        this.feedbackFragmentProvider = new SwitchProvider(this, 17);
        this.feedbackFragmentProviderAlt = new SwitchProvider(this, 18);
        this.feedbackAgreementFragmentProvider = new SwitchProvider(this, 19);
        this.recordingSettingsFragmentProvider = new SwitchProvider(this, 20);
        this.settingsFragmentProvider = new SwitchProvider(this, 0);
        this.editNameFragmentProvider = new SwitchProvider(this, 1);
        this.statisticNotificationSettingsFragmentProvider = new SwitchProvider(this, 2);
        this.userPortalFragmentProvider = new SwitchProvider(this, 3);
        this.reportsFragmentProvider = new SwitchProvider(this, 4);
        this.debugFragmentProvider = new SwitchProvider(this, 5);
        this.testFragmentProvider = new SwitchProvider(this, 6);
        this.loadingFragmentProvider = new SwitchProvider(this, 7);
        this.urgentUpdateFragmentProvider = new SwitchProvider(this, 8);
        this.onBoardingFragmentProvider = new SwitchProvider(this, 9);
        this.helpCenterFragmentProvider = new SwitchProvider(this, 11);
        this.userProvider = new SwitchProvider(this, 12);
        // workerFactory, notificationFactory and settingsFactory must be assigned before
        // bindingMapFactory, which takes their current values. Moving the bindingMapFactory
        // assignment above them would pass null references.
        this.workerFactory = new CombinedFactory(appComponent.batchProvider, appComponent.cacheSource, appComponent.schedulerProvider, appComponent.configProvider, 2);
        this.notificationFactory = new ProviderFactory(appComponent.uploadClientProvider, appComponent.timeProvider, appComponent.fileStoreFactory, 0);
        this.settingsFactory = new CombinedFactory(appComponent.settingsProvider, appComponent.appStateProvider, appComponent.helperProvider, appComponent.contextProvider, 0);
        // appComponent.workerFactory is the component's own field and is a separate object from
        // this.workerFactory, which goes in second position. The inline CombinedFactory is created
        // here only and is not stored in a field.
        this.bindingMapFactory = new AccountViewModelFactory(appComponent.helperProvider, this.workerFactory, appComponent.configProvider, this.notificationFactory, this.settingsFactory, new CombinedFactory(appComponent.uploadClientProvider, appComponent.configProvider, null, null, 1), appComponent.fileStoreFactory,
                appComponent.fileStoreProvider, appComponent.workerFactory, 1);
    }

    /**
     * Returns a new DispatchingInjector on every call. Nothing is cached, so each caller gets its
     * own map built from the same provider instances.
     */
    public final DispatchingInjector buildBindingMap() {
        // 29 equals the number of entries added below. Eight are AppComponent providers, for the
        // workers, MainActivity, the services and the receivers. The other 21 are this module's
        // SwitchProviders.
        CollectionChecks.checkNonNegative(29, "expectedSize");
        com.google.common.collect.i_2 builder = new com.google.common.collect.i_2(29);
        builder.b(SendEventsWorker.class, this.appComponent.sendEventsWorkerProvider);
        builder.b(Clear24HoursFilesWorker.class, this.appComponent.clear24HoursFilesWorkerProvider);
        builder.b(DownloadCoughWorker.class, this.appComponent.downloadCoughWorkerProvider);
        builder.b(MainActivity.class, this.appComponent.mainActivityProvider);
        builder.b(CoughTrackingService.class, this.appComponent.coughTrackingServiceProvider);
        builder.b(LocalNotificationReceiver.class, this.appComponent.localNotificationReceiverProvider);
        builder.b(FirebasePushNotificationsService.class, this.appComponent.firebasePushNotificationsServiceProvider);
        builder.b(DeviceRebootReceiver.class, this.appComponent.deviceRebootReceiverProvider);
        // Classes and providers are paired by these calls, not by their names. For example,
        // CoughSoundsFragment gets statisticsProvider (id 16), TriggersFragment gets
        // feedbackFragmentProvider (id 17) and PauseServiceFragment gets userProvider (id 12).
        builder.b(WelcomeFragment.class, this.welcomeFragmentProvider);
        builder.b(AgreementFragment.class, this.agreementFragmentProvider);
        builder.b(MicrophonePermissionFragment.class, this.microphonePermissionFragmentProvider);
        builder.b(HomeFragment.class, this.homeFragmentProvider);
        builder.b(CoughSoundsFragment.class, this.statisticsProvider);
        builder.b(TriggersFragment.class, this.feedbackFragmentProvider);
        builder.b(FeedbackFragment.class, this.feedbackFragmentProviderAlt);
        builder.b(FeedbackAgreementFragment.class, this.feedbackAgreementFragmentProvider);
        builder.b(RecordingSettingsFragment.class, this.recordingSettingsFragmentProvider);
        builder.b(SettingsFragment.class, this.settingsFragmentProvider);
        builder.b(EditNameFragment.class, this.editNameFragmentProvider);
        builder.b(StatisticNotificationSettingsFragment.class, this.statisticNotificationSettingsFragmentProvider);
        builder.b(UserPortalFragment.class, this.userPortalFragmentProvider);
        builder.b(ReportsFragment.class, this.reportsFragmentProvider);
        builder.b(DebugFragment.class, this.debugFragmentProvider);
        builder.b(TestFragment.class, this.testFragmentProvider);
        builder.b(LoadingFragment.class, this.loadingFragmentProvider);
        builder.b(UrgentUpdateFragment.class, this.urgentUpdateFragmentProvider);
        builder.b(OnBoardingFragment.class, this.onBoardingFragmentProvider);
        builder.b(HelpCenterFragment.class, this.helpCenterFragmentProvider);
        builder.b(PauseServiceFragment.class, this.userProvider);
        com.google.common.collect.ImmutableMap map = builder.a();
        return new DispatchingInjector(map);
    }

    @Override // app.provider.MembersInjector
    public final void injectMembers(Object object) {
        // Throws ClassCastException for anything other than a MainActivity. InjectorSwitchFactory
        // creates this module only in the branch where it has already cast its argument to
        // MainActivity.
        MainActivity mainActivity = (MainActivity) object;
        // A new map is built for each injection through self.buildBindingMap.
        mainActivity.injectorMap = self.buildBindingMap();
        mainActivity.analyticsHelper = self.appComponent.createAnalytics();
        mainActivity.navHandler = (MainNavigationHandler) self.appComponent.navigationProvider.get();
        // Single-entry map: view model class followed by its factory
        Object[] bindingEntries = new Object[2];
        bindingEntries[0] = MainViewModel.class;
        // Stores bindingMapFactory in the value slot and, in the same expression, passes it to the
        // null check with MainViewModel.class as the key.
        CollectionChecks.checkEntryNotNull(MainViewModel.class, bindingEntries[1] = bindingMapFactory);
        com.google.common.collect.ImmutableMap bindings = com.google.common.collect.t_2.f(1, bindingEntries, null);
        mainActivity.viewModelFactory = new ViewModelFactory(bindings);
        // Must be assigned before trackingBackgroundHandler, which reads mainActivity.preferences;
        // reversing the two would pass null.
        mainActivity.preferences = (Preferences) self.appComponent.configProvider.get();
        mainActivity.settingsHelper = (ErrorMessageResolver) self.appComponent.audioProvider.get();
        mainActivity.trackingBackgroundHandler = new TrackingBackgroundHandler(mainActivity.preferences, (RecordingController) self.appComponent.recordingControllerProvider.get());
        mainActivity.batteryUtil = (BatteryMonitor) self.appComponent.recorderProvider.get();
    }
}
