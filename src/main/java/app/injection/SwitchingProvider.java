/*
 * Fills the injectable fields of one target type per instance, chosen by switchId, from the shared
 * AppComponent. The constructor overload fixes switchId. Overloads with typed null tags or markers
 * reach constructors that store a view-model factory for ids 0, 1, 2, 7 and 8. The ComponentHolder
 * overloads give ids 3, 4 and 5, and the AppComponent-only overloads give id 6, whose
 * UpdateFactory is wrapped by Providers.of. injectMembers casts the target to the type for its id
 * and assigns its dependencies. For ids 0, 1, 2, 7 and 8 it also calls createSessionManager and
 * createViewModelFactory, and the latter builds on viewModelMap.
 */
package app.injection;

import app.alarm.NotificationHelper;
import app.events2.EventsFactory;
import app.feedback.ConnectivityViewModel;
import app.network.ConnectivityManager2;
import app.preferences.ServiceFactory;
import app.provider.Injector;
import app.session.UserSessionViewModel;
import app.sound.UpdateViewModel;
import app.sync2.NotificationsViewModel;
import app.update.UpdateFactory;
import app.update2.ConnectivityUpdateWatcher;
import app.user.UserManager;
import app.di.InstanceFactory;
import app.di.Providers;
import app.dashboard.Provider;
import error.ErrorMessageResolver;
import app.viewmodel.ViewModelFactory;
import home.HomeAnonymousFragment;
import home.HomeListFragment;
import recording.RecordingDependencies;
import app.user.UserRepository;
import app.session.SessionManager;
import sleeptime.Preferences;
import sleeptime.SleepTimer;
import com.dradavia.presentation.main.appupdate.UrgentUpdateFragment;
import com.dradavia.presentation.main.fragments.debug.DebugFragment;
import com.dradavia.presentation.main.fragments.feedback.FeedbackFragment;
import com.dradavia.presentation.main.fragments.home.fragments.HomeChartFragment;
import com.dradavia.presentation.main.fragments.name.user.EditNameFragment;
import com.dradavia.presentation.main.fragments.settings.notification.StatisticNotificationSettingsFragment;
import com.dradavia.util.notification.local.LocalNotificationReceiver;

import java.util.Map;

/** Injects the members of several screens; {@code switchId} selects which one. */
public final class SwitchingProvider implements Injector {
    /**
     * Chosen by the constructor overload. Every method here branches on it, and the casts in each
     * branch hold only for the field values that the same constructor stored.
     */
    public int switchId;
    /**
     * This object itself for id 6, and a FragmentModule for every other id. Ids 0, 1, 2, 7
     * and 8 cast it to FragmentModule.
     */
    public final Injector parent;
    /**
     * Source of every shared provider; each get call in injectMembers and createSessionManager
     * goes through it.
     */
    public final AppComponent component;
    /**
     * For ids 0, 1, 2, 7 and 8, a view-model factory that viewModelMap casts to Provider and pairs
     * with one view-model class. For ids 3 to 5 it is this object. For id 6 it is the
     * UpdateFactory that delegate also wraps.
     */
    public Object factory;
    /**
     * This object for ids 0, 1, 2, 7 and 8, the ComponentHolder for ids 3 to 5, and the
     * wrapped factory for id 6. injectMembers casts it according to switchId.
     */
    public Object delegate;

    // The unused parameters of the following constructors only select the overload.
    public SwitchingProvider(AppComponent component) {
        // Delegates with marker 0, so both AppComponent-only overloads produce id 6.
        this(component, 0);
    }

    /**
     * Id 6 has no FragmentModule, so parent points at this object. The UpdateFactory built from
     * four app-level values is wrapped by Providers.of, and case 6 of injectMembers calls get on
     * that wrapper.
     */
    public SwitchingProvider(AppComponent component, int marker) {
        switchId = 6;
        parent = this;
        this.component = component;
        InstanceFactory appModule = component.appModule;
        ServiceFactory fileStoreFactory = component.fileStoreFactory;
        Provider batchProvider = component.batchProvider;
        Provider eventsProvider = component.eventsProvider;
        UpdateFactory updateFactory = new UpdateFactory(appModule, fileStoreFactory, batchProvider, eventsProvider, 5);
        factory = updateFactory;
        delegate = Providers.of(updateFactory);
    }

    /**
     * These four overloads pass a typed null tag only to pick the target constructor. With no
     * marker the result is id 0, an int marker gives id 1, an Object marker id 2, and an EnumUtils
     * marker id 7.
     */
    public SwitchingProvider(AppComponent component, FragmentModule parent) {
        this(component, parent, (TagFirst) null);
    }

    public SwitchingProvider(AppComponent component, FragmentModule parent, int marker) {
        this(component, parent, (TagSecond) null);
    }

    public SwitchingProvider(AppComponent component, FragmentModule parent, Object marker) {
        this(component, parent, (TagSixth) null);
    }

    public SwitchingProvider(AppComponent component, FragmentModule parent, EnumUtils marker) {
        this(component, parent, (TagFifth) null);
    }

    /**
     * Id 0 keeps delegate as this object. Its UpdateFactory, built from the helper, log, upload
     * client and alarm providers, becomes the UpdateViewModel binding in viewModelMap.
     */
    public SwitchingProvider(AppComponent component, FragmentModule parent, TagFirst tag) {
        switchId = 0;
        delegate = this;
        this.component = component;
        this.parent = parent;
        Provider helperProvider = component.helperProvider;
        Provider logProvider = component.logProvider;
        Provider uploadClientProvider = component.uploadClientProvider;
        Provider alarmProvider = component.alarmProvider;
        factory = new UpdateFactory(helperProvider, logProvider, uploadClientProvider, alarmProvider, 3);
    }

    /**
     * Id 1 pairs the helper provider with the user manager object itself rather than a provider.
     * The resulting EventsFactory becomes the UserSessionViewModel binding.
     */
    public SwitchingProvider(AppComponent component, FragmentModule parent, TagSecond tag) {
        switchId = 1;
        delegate = this;
        this.component = component;
        this.parent = parent;
        Provider helperProvider = component.helperProvider;
        UserManager uploadClient = component.uploadClient;
        factory = new EventsFactory(helperProvider, uploadClient, 14);
    }

    /**
     * TagThird and TagFourth both end at id 8, whose EventsFactory the default branch of
     * viewModelMap binds under ConnectivityUpdateWatcher.
     */
    public SwitchingProvider(AppComponent component, FragmentModule parent, TagThird tag) {
        this(component, parent, (TagFourth) null);
    }

    public SwitchingProvider(AppComponent component, FragmentModule parent, TagFourth tag) {
        switchId = 8;
        delegate = this;
        this.component = component;
        this.parent = parent;
        Provider helperProvider = component.helperProvider;
        Provider appStateProvider = component.appStateProvider;
        factory = new EventsFactory(helperProvider, appStateProvider, 12);
    }

    /**
     * Id 7: the EventsFactory built from the cache provider becomes the NotificationsViewModel
     * binding.
     */
    public SwitchingProvider(AppComponent component, FragmentModule parent, TagFifth tag) {
        switchId = 7;
        delegate = this;
        this.component = component;
        this.parent = parent;
        Provider helperProvider = component.helperProvider;
        Provider cacheProvider = component.cacheProvider;
        factory = new EventsFactory(helperProvider, cacheProvider, 15);
    }

    /**
     * Id 2: the UpdateFactory built from the helper, time, upload client and batch providers
     * becomes the ConnectivityViewModel binding.
     */
    public SwitchingProvider(AppComponent component, FragmentModule parent, TagSixth tag) {
        switchId = 2;
        delegate = this;
        this.component = component;
        this.parent = parent;
        Provider helperProvider = component.helperProvider;
        Provider timeProvider = component.timeProvider;
        Provider uploadClientProvider = component.uploadClientProvider;
        Provider batchProvider = component.batchProvider;
        factory = new UpdateFactory(helperProvider, timeProvider, uploadClientProvider, batchProvider, 4);
    }

    /**
     * The ComponentHolder overloads differ only in their trailing marker: none gives id 3, an int
     * gives 4 and an Object gives 5.
     */
    public SwitchingProvider(AppComponent component, FragmentModule parent, ComponentHolder injectorComponent) {
        this(component, parent, injectorComponent, 3, 0);
    }

    public SwitchingProvider(AppComponent component, FragmentModule parent, ComponentHolder injectorComponent, int marker) {
        this(component, parent, injectorComponent, 4, 0);
    }

    /**
     * Shared target of the ComponentHolder overloads. The holder goes into delegate, where cases 3
     * to 5 of injectMembers read bindings, the session manager and the view-model factory. factory
     * is just this object, since injectMembers does not call viewModelMap for these ids.
     */
    public SwitchingProvider(AppComponent component, FragmentModule parent, ComponentHolder injectorComponent, int switchId, int marker) {
        this.switchId = switchId;
        this.component = component;
        this.parent = parent;
        delegate = injectorComponent;
        factory = this;
    }

    public SwitchingProvider(AppComponent component, FragmentModule parent, ComponentHolder injectorComponent, Object marker) {
        this(component, parent, injectorComponent, 5, 0);
    }

    @Override
    public final void injectMembers(Object target) {
        // The target must be the type that belongs to switchId, or the cast in its case throws
        // ClassCastException. Each fragment case fills the same base fields in the same order
        // before returning.
        int id = switchId;
        Injector parent = this.parent;
        AppComponent component = this.component;
        switch (id) {
            case 0: {
                DebugFragment fragment = (DebugFragment) target;
                // Ids 0, 1, 2, 7 and 8 build the binding map from the FragmentModule held in
                // parent. Id 6 never gets here, since its parent is this object.
                fragment.injectorMap = ((FragmentModule) parent).buildBindingMap();
                fragment.analyticsHelper = component.createAnalytics();
                // Each get result is cast to the field's type, so a provider bound to another type
                // fails here with ClassCastException.
                fragment.preferences = (Preferences) component.configProvider.get();
                fragment.errorsHandler = (ErrorMessageResolver) component.audioProvider.get();
                fragment.notificationManager = (NotificationHelper) component.batchProvider.get();
                fragment.connectivityManager = (ConnectivityManager2) component.helperProvider.get();
                UserRepository userRepository = (UserRepository) component.uploadClientProvider.get();
                fragment.storageHelper = AppComponent.buildSyncHandler(component);
                // createSessionManager and createViewModelFactory branch on switchId again. Here
                // they yield a fresh SessionManager and a ViewModelFactory whose map carries the
                // UpdateViewModel binding.
                fragment.sessionManager = createSessionManager();
                fragment.viewModelFactory = createViewModelFactory();
                return;
            }
            case 1: {
                EditNameFragment fragment = (EditNameFragment) target;
                fragment.injectorMap = ((FragmentModule) parent).buildBindingMap();
                fragment.analyticsHelper = component.createAnalytics();
                fragment.preferences = (Preferences) component.configProvider.get();
                fragment.errorsHandler = (ErrorMessageResolver) component.audioProvider.get();
                fragment.notificationManager = (NotificationHelper) component.batchProvider.get();
                fragment.connectivityManager = (ConnectivityManager2) component.helperProvider.get();
                UserRepository userRepository = (UserRepository) component.uploadClientProvider.get();
                fragment.storageHelper = AppComponent.buildSyncHandler(component);
                fragment.sessionManager = createSessionManager();
                fragment.viewModelFactory = createViewModelFactory();
                return;
            }
            case 2: {
                FeedbackFragment fragment = (FeedbackFragment) target;
                fragment.injectorMap = ((FragmentModule) parent).buildBindingMap();
                fragment.analyticsHelper = component.createAnalytics();
                fragment.preferences = (Preferences) component.configProvider.get();
                fragment.errorsHandler = (ErrorMessageResolver) component.audioProvider.get();
                fragment.notificationManager = (NotificationHelper) component.batchProvider.get();
                fragment.connectivityManager = (ConnectivityManager2) component.helperProvider.get();
                UserRepository userRepository = (UserRepository) component.uploadClientProvider.get();
                fragment.storageHelper = AppComponent.buildSyncHandler(component);
                fragment.sessionManager = createSessionManager();
                fragment.viewModelFactory = createViewModelFactory();
                return;
            }
            case 3: {
                HomeAnonymousFragment fragment = (HomeAnonymousFragment) target;
                // Ids 3 to 5 take their bindings and session manager from the ComponentHolder
                // in delegate, not from parent.
                fragment.injectorMap = ((ComponentHolder) delegate).buildInjectorFactory();
                fragment.analyticsHelper = component.createAnalytics();
                fragment.preferences = (Preferences) component.configProvider.get();
                fragment.errorsHandler = (ErrorMessageResolver) component.audioProvider.get();
                fragment.notificationManager = (NotificationHelper) component.batchProvider.get();
                fragment.connectivityManager = (ConnectivityManager2) component.helperProvider.get();
                UserRepository userRepository = (UserRepository) component.uploadClientProvider.get();
                fragment.storageHelper = AppComponent.buildSyncHandler(component);
                // HomeAnonymousFragment receives no viewModelFactory here, unlike the ids 4 and 5
                // cases, which take one from the holder's multiFactory.
                fragment.sessionManager = ((ComponentHolder) delegate).defaultFactory();
                return;
            }
            case 4: {
                HomeChartFragment fragment = (HomeChartFragment) target;
                fragment.injectorMap = ((ComponentHolder) delegate).buildInjectorFactory();
                fragment.analyticsHelper = component.createAnalytics();
                fragment.preferences = (Preferences) component.configProvider.get();
                fragment.errorsHandler = (ErrorMessageResolver) component.audioProvider.get();
                fragment.notificationManager = (NotificationHelper) component.batchProvider.get();
                fragment.connectivityManager = (ConnectivityManager2) component.helperProvider.get();
                UserRepository userRepository = (UserRepository) component.uploadClientProvider.get();
                fragment.storageHelper = AppComponent.buildSyncHandler(component);
                fragment.sessionManager = ((ComponentHolder) delegate).defaultFactory();
                fragment.viewModelFactory = ((ComponentHolder) delegate).multiFactory();
                return;
            }
            case 5: {
                HomeListFragment fragment = (HomeListFragment) target;
                fragment.injectorMap = ((ComponentHolder) delegate).buildInjectorFactory();
                fragment.analyticsHelper = component.createAnalytics();
                fragment.preferences = (Preferences) component.configProvider.get();
                fragment.errorsHandler = (ErrorMessageResolver) component.audioProvider.get();
                fragment.notificationManager = (NotificationHelper) component.batchProvider.get();
                fragment.connectivityManager = (ConnectivityManager2) component.helperProvider.get();
                UserRepository userRepository = (UserRepository) component.uploadClientProvider.get();
                fragment.storageHelper = AppComponent.buildSyncHandler(component);
                fragment.sessionManager = ((ComponentHolder) delegate).defaultFactory();
                fragment.viewModelFactory = ((ComponentHolder) delegate).multiFactory();
                return;
            }
            case 6:
                ((LocalNotificationReceiver) target).factory = (RecordingDependencies) ((Provider) delegate).get();
                return;
            case 7: {
                StatisticNotificationSettingsFragment fragment =
                    (StatisticNotificationSettingsFragment) target;
                fragment.injectorMap = ((FragmentModule) parent).buildBindingMap();
                fragment.analyticsHelper = component.createAnalytics();
                fragment.preferences = (Preferences) component.configProvider.get();
                fragment.errorsHandler = (ErrorMessageResolver) component.audioProvider.get();
                fragment.notificationManager = (NotificationHelper) component.batchProvider.get();
                fragment.connectivityManager = (ConnectivityManager2) component.helperProvider.get();
                UserRepository userRepository = (UserRepository) component.uploadClientProvider.get();
                fragment.storageHelper = AppComponent.buildSyncHandler(component);
                fragment.sessionManager = createSessionManager();
                fragment.viewModelFactory = createViewModelFactory();
                return;
            }
            // Id 8 lands here, as does any other unlisted id passed to the five-argument
            // constructor, and the target must be an UrgentUpdateFragment.
            default: {
                UrgentUpdateFragment fragment = (UrgentUpdateFragment) target;
                fragment.injectorMap = ((FragmentModule) parent).buildBindingMap();
                fragment.analyticsHelper = component.createAnalytics();
                fragment.preferences = (Preferences) component.configProvider.get();
                fragment.errorsHandler = (ErrorMessageResolver) component.audioProvider.get();
                fragment.notificationManager = (NotificationHelper) component.batchProvider.get();
                fragment.connectivityManager = (ConnectivityManager2) component.helperProvider.get();
                UserRepository userRepository = (UserRepository) component.uploadClientProvider.get();
                fragment.storageHelper = AppComponent.buildSyncHandler(component);
                fragment.sessionManager = createSessionManager();
                fragment.viewModelFactory = createViewModelFactory();
                return;
            }
        }
    }

    /**
     * Passes the FragmentModule's bindingMapFactory, the view-model class for this id and factory
     * to k_2.c. The class is UpdateViewModel for id 0, UserSessionViewModel for 1,
     * ConnectivityViewModel for 2 and NotificationsViewModel for 7. Every other id takes
     * ConnectivityUpdateWatcher. Each branch assumes the FragmentModule parent and the factory
     * that the constructors for ids 0, 1, 2, 7 and 8 store.
     */
    public final Map viewModelMap() {
        int id = switchId;
        Injector parent = this.parent;
        switch (id) {
            case 0:
                return com.google.common.collect.k_2.c(
                    ((FragmentModule) parent).bindingMapFactory,
                    UpdateViewModel.class,
                    (Provider) factory);
            case 1:
                return com.google.common.collect.k_2.c(
                    ((FragmentModule) parent).bindingMapFactory,
                    UserSessionViewModel.class,
                    (Provider) factory);
            case 2:
                return com.google.common.collect.k_2.c(
                    ((FragmentModule) parent).bindingMapFactory,
                    ConnectivityViewModel.class,
                    (Provider) factory);
            case 7:
                return com.google.common.collect.k_2.c(
                    ((FragmentModule) parent).bindingMapFactory,
                    NotificationsViewModel.class,
                    (Provider) factory);
            default:
                return com.google.common.collect.k_2.c(
                    ((FragmentModule) parent).bindingMapFactory,
                    ConnectivityUpdateWatcher.class,
                    (Provider) factory);
        }
    }

    /**
     * All branches are identical. Each builds a new SessionManager from the current user
     * repository and sleep timer provider results, so two calls give two distinct instances.
     */
    public final SessionManager createSessionManager() {
        int id = switchId;
        AppComponent component = this.component;
        switch (id) {
            case 0:
                return new SessionManager(
                    (UserRepository) component.uploadClientProvider.get(),
                    (SleepTimer) component.retryPolicyProvider.get());
            case 1:
                return new SessionManager(
                    (UserRepository) component.uploadClientProvider.get(),
                    (SleepTimer) component.retryPolicyProvider.get());
            case 2:
                return new SessionManager(
                    (UserRepository) component.uploadClientProvider.get(),
                    (SleepTimer) component.retryPolicyProvider.get());
            case 7:
                return new SessionManager(
                    (UserRepository) component.uploadClientProvider.get(),
                    (SleepTimer) component.retryPolicyProvider.get());
            default:
                return new SessionManager(
                    (UserRepository) component.uploadClientProvider.get(),
                    (SleepTimer) component.retryPolicyProvider.get());
        }
    }

    public final ViewModelFactory createViewModelFactory() {
        // Every branch wraps viewModelMap in a new ViewModelFactory. The cast to ImmutableMap
        // holds only when k_2.c returns one; any other map type throws ClassCastException here.
        switch (switchId) {
            case 0:
                return new ViewModelFactory((com.google.common.collect.ImmutableMap) viewModelMap());
            case 1:
                return new ViewModelFactory((com.google.common.collect.ImmutableMap) viewModelMap());
            case 2:
                return new ViewModelFactory((com.google.common.collect.ImmutableMap) viewModelMap());
            case 7:
                return new ViewModelFactory((com.google.common.collect.ImmutableMap) viewModelMap());
            default:
                return new ViewModelFactory((com.google.common.collect.ImmutableMap) viewModelMap());
        }
    }
}
