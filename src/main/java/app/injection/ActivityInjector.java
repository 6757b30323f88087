/*
 * Injects the fields of a TriggersFragment from AppComponent providers and from the FragmentModule
 * passed in. The constructor builds one MainViewModelProvider from about twenty AppComponent
 * providers and factories wrapping them. Each injectMembers call reuses that provider, while it
 * creates a new dispatching injector map, SessionManager and ViewModelFactory. The FragmentModule
 * must be fully constructed first, because its settingsFactory and bindingMapFactory are read
 * here.
 */
package app.injection;

import app.cough.ui.TriggersFragment;
import app.dashboard.HomeViewModel;
import app.dashboard.MainViewModelProvider;
import app.events2.BiProviderFactory;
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

public final class ActivityInjector implements Injector {

    public final AppComponent appComponent;
    public final FragmentModule mainInjector;
    /**
     * Built once in the constructor and handed to every ViewModelFactory this injector creates.
     */
    public MainViewModelProvider fragmentFactory;

    public ActivityInjector(AppComponent appComponent, FragmentModule mainInjector) {
        this.appComponent = appComponent;
        this.mainInjector = mainInjector;
        // The arguments are positional, and uploadClientProvider fills both the second and third
        // slots. Each ServiceFactory and BiProviderFactory created here is a new instance that
        // belongs to this injector and is not shared with FragmentModule.
        this.fragmentFactory = MainViewModelProvider.create(appComponent.helperProvider, appComponent.uploadClientProvider, appComponent.uploadClientProvider, appComponent.storageProvider, appComponent.fileStoreFactory, appComponent.configProvider, new ServiceFactory(appComponent.appModule, 24), new BiProviderFactory(appComponent.configProvider, appComponent.batchProvider, 5), mainInjector.settingsFactory, new ServiceFactory(appComponent.retryPolicyProvider, 14), new BiProviderFactory(appComponent.formatterProvider, appComponent.configProvider, 10), appComponent.appStateProvider, appComponent.formatterProvider, appComponent.eventsProvider, new BiProviderFactory(appComponent.configProvider, appComponent.uploadClientProvider, 8), appComponent.fileStoreProvider, new BiProviderFactory(appComponent.helperProvider, appComponent.fileStoreProvider, 7), new BiProviderFactory(appComponent.uploadClientProvider, appComponent.configProvider, 9), appComponent.retryPolicyProvider, new ServiceFactory(appComponent.uploadClientProvider, 16), appComponent.sessionProvider);
    }

    @Override // app.provider.Injector
    public final void injectMembers(Object object) {
        // Throws ClassCastException for anything other than a TriggersFragment.
        TriggersFragment triggersFragment = (TriggersFragment) object;
        // buildBindingMap creates a new 29-entry map on each call, so every fragment gets its own
        // DispatchingInjector.
        triggersFragment.injectorMap = mainInjector.buildBindingMap();
        triggersFragment.analyticsHelper = appComponent.createAnalytics();
        triggersFragment.preferences = (Preferences) appComponent.configProvider.get();
        triggersFragment.errorsHandler = (ErrorMessageResolver) appComponent.audioProvider.get();
        triggersFragment.notificationManager = (NotificationHelper) appComponent.batchProvider.get();
        triggersFragment.connectivityManager = (ConnectivityManager2) appComponent.helperProvider.get();
        UserRepository userRepository = (UserRepository) appComponent.uploadClientProvider.get();
        triggersFragment.storageHelper = AppComponent.buildSyncHandler(appComponent);
        // A new SessionManager is built for each injection from whatever the two providers return
        // at that moment.
        triggersFragment.sessionManager = new SessionManager((UserRepository) appComponent.uploadClientProvider.get(), (RetryPolicy) appComponent.retryPolicyProvider.get());
        triggersFragment.viewModelFactory = new ViewModelFactory(com.google.common.collect.k_2.c(mainInjector.bindingMapFactory, HomeViewModel.class, fragmentFactory));
    }
}
