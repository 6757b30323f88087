/*
 * Injects a CoughSoundsFragment's fields in the same order and from the same AppComponent
 * providers as the TriggersFragment injector. It differs in the view-model classes and providers
 * it hands to ViewModelFactory. The constructor builds a MainViewModelProvider and a
 * BiProviderFactory, and each injectMembers call reuses both. The FragmentModule must already be
 * constructed, since its settingsFactory and bindingMapFactory are read.
 */
package app.injection;

import app.cough.ui.CoughSoundsFragment;
import app.dashboard.HomeViewModel;
import app.dashboard.MainViewModelProvider;
import app.events2.BiProviderFactory;
import app.playback.PlaybackViewModel;
import app.preferences.ServiceFactory;
import app.provider.Injector;
import app.session.SessionManager;
import app.user.UserRepository;
import app.viewmodel.ViewModelFactory;
import app.alarm.NotificationHelper;
import app.network.ConnectivityManager2;
import error.ErrorMessageResolver;
import sleeptime.Preferences;
import sleeptime.RetryPolicy;

public final class FragmentMembersInjector implements Injector {

    public final AppComponent appComponent;
    public final FragmentModule mainInjector;
    public MainViewModelProvider fragmentFactory;
    public BiProviderFactory fragmentFactoryProvider;
    /**
     * This one ServiceFactory instance goes to two consumers: MainViewModelProvider.create and
     * fragmentFactoryProvider. Both therefore hold the same wrapper around appModule.
     */
    public ServiceFactory mainProvider;

    public FragmentMembersInjector(AppComponent appComponent, FragmentModule mainInjector) {
        this.appComponent = appComponent;
        this.mainInjector = mainInjector;
        this.mainProvider = new ServiceFactory(appComponent.appModule, 24);
        this.fragmentFactory = MainViewModelProvider.create(appComponent.helperProvider, appComponent.uploadClientProvider, appComponent.uploadClientProvider, appComponent.storageProvider, appComponent.fileStoreFactory, appComponent.configProvider, this.mainProvider, new BiProviderFactory(appComponent.configProvider, appComponent.batchProvider, 5), mainInjector.settingsFactory, new ServiceFactory(appComponent.retryPolicyProvider, 14), new BiProviderFactory(appComponent.formatterProvider, appComponent.configProvider, 10), appComponent.appStateProvider, appComponent.formatterProvider, appComponent.eventsProvider, new BiProviderFactory(appComponent.configProvider, appComponent.uploadClientProvider, 8), appComponent.fileStoreProvider, new BiProviderFactory(appComponent.helperProvider, appComponent.fileStoreProvider, 7), new BiProviderFactory(appComponent.uploadClientProvider, appComponent.configProvider, 9), appComponent.retryPolicyProvider, new ServiceFactory(appComponent.uploadClientProvider, 16), appComponent.sessionProvider);
        // Must run after mainProvider is assigned; otherwise null would be wrapped instead of the
        // shared ServiceFactory.
        this.fragmentFactoryProvider = new BiProviderFactory(appComponent.helperProvider, this.mainProvider, 13);
    }

    @Override // app.provider.Injector
    public final void injectMembers(Object object) {
        // Throws ClassCastException for anything that is not a CoughSoundsFragment. A null
        // argument casts fine but fails with NullPointerException on the first field write.
        CoughSoundsFragment coughSoundsFragment = (CoughSoundsFragment) object;
        coughSoundsFragment.injectorMap = mainInjector.buildBindingMap();
        coughSoundsFragment.analyticsHelper = appComponent.createAnalytics();
        coughSoundsFragment.preferences = (Preferences) appComponent.configProvider.get();
        coughSoundsFragment.errorsHandler = (ErrorMessageResolver) appComponent.audioProvider.get();
        coughSoundsFragment.notificationManager = (NotificationHelper) appComponent.batchProvider.get();
        coughSoundsFragment.connectivityManager = (ConnectivityManager2) appComponent.helperProvider.get();
        UserRepository userRepository = (UserRepository) appComponent.uploadClientProvider.get();
        coughSoundsFragment.storageHelper = AppComponent.buildSyncHandler(appComponent);
        coughSoundsFragment.sessionManager = new SessionManager((UserRepository) appComponent.uploadClientProvider.get(), (RetryPolicy) appComponent.retryPolicyProvider.get());
        // Two classes are passed, each followed by its provider: HomeViewModel with
        // fragmentFactory and PlaybackViewModel with fragmentFactoryProvider. FragmentModule's
        // bindingMapFactory comes first. The same two instances back every fragment this injector
        // fills.
        coughSoundsFragment.viewModelFactory = new ViewModelFactory(com.google.common.collect.k_2.d(mainInjector.bindingMapFactory, HomeViewModel.class, fragmentFactory, PlaybackViewModel.class, fragmentFactoryProvider));
    }
}
