/*
 * Builds and holds the app's dependency graph. The constructor wires its providers in dependency
 * order, each built from providers assigned before it. injectApp then gives an App three things: a
 * DispatchingInjector over a map from eight Android component classes to their SwitchingProvider2
 * entries, a ServiceInjector and an SdkHelper, the last two taken from providers built in the
 * constructor. createAnalytics, createNetworkHelper and buildSyncHandler assemble objects straight
 * from the same providers on each call, so the component must be fully constructed before any of
 * them runs.
 */
package app.injection;

import android.content.Context;

import com.dradavia.App;
import com.dradavia.presentation.main.MainActivity;
import com.dradavia.util.DeviceRebootReceiver;
import com.dradavia.util.notification.local.LocalNotificationReceiver;
import com.dradavia.util.notification.remote.FirebasePushNotificationsService;
import com.dradavia.util.service.cough.CoughTrackingService;
import com.dradavia.util.work.download.DownloadCoughWorker;
import com.dradavia.util.work.events.Clear24HoursFilesWorker;
import com.dradavia.util.work.events.SendEventsWorker;

import analytics2.AnalyticsModule;
import analytics2.AnalyticsTracker;
import app.alarm.NotificationHelper;
import app.android.DispatchingInjector;
import app.android.MembersInjector;
import app.audio.AudioFactory;
import app.binding.Binding;
import app.display.Checks;
import app.clock.ClockFactory;
import app.context.ContextFactory;
import app.defaults.DefaultFactories;
import device.DeviceDataProvider;
import app.di.InstanceFactory;
import app.di.Providers;
import app.di.SingleCheck;
import app.dispatch.DispatcherFactory;
import app.events.EventsRepository;
import error.ErrorMessageResolver;
import app.events2.IndexedProvider;
import app.preferences.ServiceFactory;
import app.injector.SdkHelper;
import app.injector.ServiceInjector;
import app.logging.LogFactory;
import app.logout.LogoutManager;
import app.model.CacheFactory;
import app.module.ServiceModule;
import app.navigation.MainNavigationHandler;
import app.notifications.NotificationsManager;
import app.provider.ValueProvider;
import provider.ServiceProvider;
import app.recording.RecordingController;
import app.network.ConnectivityManager2;
import app.user.UserRepository;
import app.sink.EventSinkFactory;
import sleeptime.Preferences;
import storage.AppPreferences;
import app.storage.DirectoryProvider;
import app.sync.UserEventSync;
import app.update.UpdateManager;
import app.user.UserManager;
import analytics.ProviderFactory;

public final class AppComponent implements MembersInjector {
    public final AppComponent self = this;
    /**
     * Raw application context. createAnalytics and buildSyncHandler read it directly, while the
     * bindings reach it only through appModule.
     */
    public final Context context;
    public SwitchingProvider2 sendEventsWorkerProvider;
    public SwitchingProvider2 clear24HoursFilesWorkerProvider;
    public SwitchingProvider2 downloadCoughWorkerProvider;
    public SwitchingProvider2 mainActivityProvider;
    public SwitchingProvider2 coughTrackingServiceProvider;
    public SwitchingProvider2 localNotificationReceiverProvider;
    public SwitchingProvider2 firebasePushNotificationsServiceProvider;
    public SwitchingProvider2 deviceRebootReceiverProvider;
    public ValueProvider deviceRepository;
    public ValueProvider deviceRepositoryProvider;
    public ValueProvider dispatcherProvider;
    public ValueProvider clockProvider;
    public InstanceFactory appModule;
    public ValueProvider storageProvider;
    public UserManager uploadClient;
    public ValueProvider uploadClientProvider;
    public ServiceFactory uploadStoreFactory;
    public ValueProvider<Preferences> configProvider;
    public ValueProvider retryPolicyProvider;
    public ValueProvider<NotificationHelper> batchProvider;
    public IndexedProvider cacheSource;
    public ValueProvider cacheProvider;
    public ValueProvider sessionProvider;
    public ValueProvider authProvider;
    public ValueProvider tokenProvider;
    public ValueProvider tokenStoreProvider;
    public ValueProvider fileStoreProvider;
    public ServiceFactory fileStoreFactory;
    public ValueProvider navigationProvider;
    public ValueProvider eventsProvider;
    public ValueProvider networkProvider;
    public ValueProvider<ConnectivityManager2> helperProvider;
    public UpdateManager workerFactory;
    public app.logout.ServiceFactory workerRegistry;
    public ValueProvider serviceProvider;
    public ValueProvider receiverProvider;
    public ValueProvider logProvider;
    public ValueProvider sinkProvider;
    public ValueProvider alarmProvider;
    public ValueProvider schedulerProvider;
    public ValueProvider contextProvider;
    public ValueProvider networkHelperProvider;
    public ValueProvider appStateProvider;
    public ValueProvider<ErrorMessageResolver> audioProvider;
    public ValueProvider recorderProvider;
    public ValueProvider dateProvider;
    public ValueProvider formatterProvider;
    public ValueProvider imageProvider;
    public ValueProvider permissionProvider;
    public ValueProvider notificationProvider;
    public ValueProvider recordingControllerProvider;
    public ValueProvider soundPlayerProvider;
    public ValueProvider timeProvider;
    public ValueProvider settingsProvider;
    public ValueProvider remoteConfigRepositoryProvider;
    public ValueProvider dataSourceProvider;

    /**
     * Every argument below reads a field already assigned above it. Java fields start as null, so
     * moving an assignment after its first use would give that factory a null input with no error
     * at this point.
     */
    public AppComponent(ServiceModule serviceModule, AnalyticsModule analyticsModule, Context context2) {
        this.context = context2;
        // These receive this before any other field is set, so they must not read the component's
        // fields until the constructor has returned.
        this.sendEventsWorkerProvider = new SwitchingProvider2(this, 0);
        this.clear24HoursFilesWorkerProvider = new SwitchingProvider2(this, 1);
        this.downloadCoughWorkerProvider = new SwitchingProvider2(this, 2);
        this.mainActivityProvider = new SwitchingProvider2(this, 3);
        this.coughTrackingServiceProvider = new SwitchingProvider2(this, 4);
        this.localNotificationReceiverProvider = new SwitchingProvider2(this, 5);
        this.firebasePushNotificationsServiceProvider = new SwitchingProvider2(this, 6);
        this.deviceRebootReceiverProvider = new SwitchingProvider2(this, 7);
        Binding deviceRepositoryBinding = DefaultFactories.DEVICE_REPOSITORY;
        // deviceRepository is wrapped with SingleCheck.of rather than Providers.of, and it is
        // shared: index 8 here and index 6 for deviceServiceProvider both wrap this same provider.
        this.deviceRepository = SingleCheck.of(new ServiceFactory(deviceRepositoryBinding, 5));
        this.deviceRepositoryProvider = Providers.of(new ServiceFactory(this.deviceRepository, 8));
        this.dispatcherProvider = Providers.of(DispatcherFactory.INSTANCE);
        this.clockProvider = Providers.of(ClockFactory.INSTANCE);
        // Failing here keeps a null context out of appModule, and so out of every binding built on
        // it. The context field is already assigned by this point.
        if (context2 == null) {
            throw new NullPointerException("instance cannot be null");
        }
        this.appModule = new InstanceFactory(context2);
        // The trailing index is the only argument that differs among the ServiceFactory bindings
        // over appModule (0 to 3, 18 to 23, 25 to 27, 29 and 30), so it alone tells them apart.
        this.storageProvider = Providers.of(new ServiceFactory(this.appModule, 21));
        ValueProvider checksProvider = Providers.of(Checks.PROVIDER);
        ValueProvider checksServiceProvider = Providers.of(new ServiceFactory(checksProvider, 7));
        // UserManager takes the device repository, dispatcher, clock, storage and checks
        // providers. uploadClient keeps the instance itself, while uploadClientProvider is what
        // later bindings receive and what createNetworkHelper and buildSyncHandler read as
        // UserRepository.
        this.uploadClientProvider = Providers.of(this.uploadClient = new UserManager(this.deviceRepositoryProvider, this.dispatcherProvider, this.clockProvider, this.storageProvider, checksServiceProvider));
        this.uploadStoreFactory = new ServiceFactory(this.uploadClientProvider, 12);
        this.configProvider = Providers.of(new ServiceFactory(this.appModule, 1));
        this.retryPolicyProvider = Providers.of(new ServiceFactory(this.appModule, 2));
        // Like deviceRepository, batchProvider goes through SingleCheck.of, and buildSyncHandler
        // reads it as NotificationHelper.
        this.batchProvider = SingleCheck.of(new ServiceFactory(this.appModule, 25));
        ValueProvider cacheFactoryProvider = Providers.of(CacheFactory.INSTANCE);
        // cacheSource keeps the IndexedProvider built from the cache factory and configProvider,
        // and buildSyncHandler reads the wrapped value as NotificationsManager.
        this.cacheProvider = Providers.of(this.cacheSource = new IndexedProvider(cacheFactoryProvider, this.configProvider, 3));
        this.sessionProvider = Providers.of(new ServiceFactory(this.appModule, 27));
        // authProvider feeds three ServiceProvider bindings, told apart by the trailing index 4, 1
        // and 2 (token, auth module, formatter).
        this.authProvider = Providers.of(new UpdateManager(serviceModule, this.appModule));
        this.tokenProvider = Providers.of(new ServiceProvider(serviceModule, this.authProvider, 4));
        ValueProvider authModuleProvider = Providers.of(new ServiceProvider(serviceModule, this.authProvider, 1));
        // The token store combines the token and auth-module providers, and fileStoreProvider
        // below adds the device service on top. Both createNetworkHelper and buildSyncHandler read
        // that result as EventsRepository.
        this.tokenStoreProvider = Providers.of(new IndexedProvider(this.tokenProvider, authModuleProvider, 0));
        ValueProvider deviceServiceProvider = Providers.of(new ServiceFactory(this.deviceRepository, 6));
        this.fileStoreProvider = Providers.of(new IndexedProvider(this.tokenStoreProvider, deviceServiceProvider, 2));
        this.fileStoreFactory = new ServiceFactory(this.appModule, 18);
        Binding eventSinkBinding = EventSinkFactory.INSTANCE;
        // Combines appModule, the event sink binding and fileStoreFactory; buildSyncHandler reads
        // the value as MainNavigationHandler.
        this.navigationProvider = Providers.of(new ProviderFactory(this.appModule, eventSinkBinding, this.fileStoreFactory, 1));
        this.eventsProvider = Providers.of(new ServiceFactory(this.appModule, 29));
        this.networkProvider = Providers.of(new ServiceFactory(this.appModule, 20));
        this.helperProvider = Providers.of(new ServiceFactory(this.appModule, 22));
        // Receives the network, helper, uploadClient and fileStore providers. createNetworkHelper
        // passes the same four to UserEventSync, with the first two swapped.
        this.workerFactory = new UpdateManager(this.networkProvider, this.helperProvider, this.uploadClientProvider, this.fileStoreProvider, 1);
        // The twelve inputs follow buildSyncHandler's argument order, with three differences:
        // appModule stands where it passes the raw context, fileStoreFactory where it passes
        // createAnalytics(), and workerFactory where it passes createNetworkHelper().
        this.workerRegistry = new app.logout.ServiceFactory(this.configProvider, this.retryPolicyProvider, this.batchProvider, this.cacheProvider, this.appModule, this.sessionProvider, this.uploadClientProvider, this.fileStoreProvider, this.fileStoreFactory,
                this.navigationProvider, this.eventsProvider, this.workerFactory);
        // serviceProvider and receiverProvider both build on workerRegistry, and injectApp reads
        // them as ServiceInjector and SdkHelper.
        this.serviceProvider = Providers.of(new IndexedProvider(this.uploadStoreFactory, this.workerRegistry, 17));
        ServiceFactory uploadClientFactory = new ServiceFactory(this.uploadClientProvider, 11);
        this.receiverProvider = Providers.of(new ProviderFactory(uploadClientFactory, this.configProvider, this.workerRegistry, 3));
        ValueProvider logFactoryProvider = Providers.of(LogFactory.INSTANCE);
        this.logProvider = Providers.of(new ServiceFactory(logFactoryProvider, 10));
        this.sinkProvider = Providers.of(new ServiceFactory(this.appModule, 23));
        // Joins the events and config providers; the same object is later exposed as
        // settingsProvider.
        this.alarmProvider = Providers.of(new IndexedProvider(this.eventsProvider, this.configProvider, 19));
        this.schedulerProvider = Providers.of(new ServiceFactory(this.appModule, 3));
        this.contextProvider = Providers.of(ContextFactory.INSTANCE);
        this.networkHelperProvider = Providers.of(new ServiceFactory(this.contextProvider, 9));
        this.appStateProvider = Providers.of(new ServiceFactory(this.appModule, 0));
        ValueProvider audioFactoryProvider = Providers.of(AudioFactory.INSTANCE);
        this.audioProvider = Providers.of(new IndexedProvider(this.appModule, audioFactoryProvider, 11));
        this.recorderProvider = Providers.of(new ServiceFactory(this.appModule, 19));
        this.dateProvider = Providers.of(DefaultFactories.DATE);
        // The third ServiceProvider over authProvider, index 2. Its output passes through
        // ServiceFactory index 4 and is then joined with dateProvider to form formatterProvider.
        ValueProvider formatterModuleProvider = Providers.of(new ServiceProvider(serviceModule, this.authProvider, 2));
        ValueProvider formatterServiceProvider = Providers.of(new ServiceFactory(formatterModuleProvider, 4));
        this.formatterProvider = Providers.of(new IndexedProvider(this.dateProvider, formatterServiceProvider, 4));
        this.imageProvider = Providers.of(new IndexedProvider(this.clockProvider, this.networkProvider, 1));
        this.permissionProvider = Providers.of(new ServiceFactory(this.appModule, 26));
        // Unlike the ServiceProvider bindings above, this one is built from analyticsModule and
        // appModule, not from serviceModule and authProvider.
        ValueProvider analyticsModuleProvider = Providers.of(new ServiceProvider(analyticsModule, this.appModule, 3));
        this.notificationProvider = Providers.of(new IndexedProvider(this.appModule, analyticsModuleProvider, 18));
        // This and the four assignments after it alias earlier providers instead of building new
        // ones. For example, recordingControllerProvider.get() and eventsProvider.get() go through
        // one provider object, and reassigning one field later would not update its alias.
        this.recordingControllerProvider = this.eventsProvider;
        this.soundPlayerProvider = Providers.of(new ServiceFactory(this.appModule, 30));
        // The device data (ids of this install), the app-update repository and the remote config.
        this.timeProvider = this.networkProvider;
        this.settingsProvider = this.alarmProvider;
        this.remoteConfigRepositoryProvider = this.logProvider;
        this.dataSourceProvider = this.imageProvider;
    }

    @Override
    public final void injectApp(Object o) {
        // The cast throws ClassCastException for any object that is not an App, before any
        // injection takes place.
        App app = (App) o;
        // The 8 checked here and passed to the builder matches the eight entries put below; keep
        // the numbers and the entries in step when a component class is added.
        Checks.checkNonNegative(8, "expectedSize");
        // Maps each Android component class to the provider of its injector.
        com.google.common.collect.i_2 mapBuilder = new com.google.common.collect.i_2(8);
        // Each class is paired with the SwitchingProvider2 whose id the constructor gave it, ids 0
        // to 7 in this order.
        mapBuilder.b(SendEventsWorker.class, this.sendEventsWorkerProvider);
        mapBuilder.b(Clear24HoursFilesWorker.class, this.clear24HoursFilesWorkerProvider);
        mapBuilder.b(DownloadCoughWorker.class, this.downloadCoughWorkerProvider);
        mapBuilder.b(MainActivity.class, this.mainActivityProvider);
        mapBuilder.b(CoughTrackingService.class, this.coughTrackingServiceProvider);
        mapBuilder.b(LocalNotificationReceiver.class, this.localNotificationReceiverProvider);
        mapBuilder.b(FirebasePushNotificationsService.class, this.firebasePushNotificationsServiceProvider);
        mapBuilder.b(DeviceRebootReceiver.class, this.deviceRebootReceiverProvider);
        com.google.common.collect.ImmutableMap injectorMap = mapBuilder.a();

        app.component = new DispatchingInjector(injectorMap);
        // The casts fix what the providers must return: serviceProvider a ServiceInjector and
        // receiverProvider an SdkHelper. Any other type throws ClassCastException here.
        app.injector = (ServiceInjector) this.serviceProvider.get();
        app.sdkHelper = (SdkHelper) this.receiverProvider.get();
    }

    /**
     * Returns a new AnalyticsTracker on each call, so each LogoutManager built by buildSyncHandler
     * gets its own tracker.
     */
    public final AnalyticsTracker createAnalytics() {
        return new AnalyticsTracker(this.context);
    }

    /**
     * Builds a new UserEventSync on each call; only the four providers decide whether its inputs
     * are shared between calls.
     */
    public final UserEventSync createNetworkHelper() {
        return new UserEventSync((ConnectivityManager2) this.helperProvider.get(), (DeviceDataProvider) this.networkProvider.get(), (UserRepository) this.uploadClientProvider.get(), (EventsRepository) this.fileStoreProvider.get());
    }

    /**
     * Reads the component's fields with no null check, so a null component throws
     * NullPointerException on the first read. Because recordingControllerProvider is the same
     * object as eventsProvider, the RecordingController comes from the events binding.
     */
    public static LogoutManager buildSyncHandler(AppComponent component) {
        return new LogoutManager((Preferences) component.configProvider.get(), (AppPreferences) component.retryPolicyProvider.get(), (NotificationHelper) component.batchProvider.get(), (NotificationsManager) component.cacheProvider.get(), component.context,
                (DirectoryProvider) component.sessionProvider.get(), (UserRepository) component.uploadClientProvider.get(), (EventsRepository) component.fileStoreProvider.get(), component.createAnalytics(),
                (MainNavigationHandler) component.navigationProvider.get(), (RecordingController) component.recordingControllerProvider.get(), component.createNetworkHelper());
    }

}
