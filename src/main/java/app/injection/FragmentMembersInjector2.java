/*
 * Fills the dependency fields of four fragment classes, HelpCenter, RecordingSettings, Settings
 * and Welcome, with caseIndex 0 to 3 choosing which. Only the four tag-typed constructors ending
 * in S, T, U and V set state; the others delegate to them. Each of the four stores the component
 * and module and builds the two providers that buildProviderMap later puts into a class-keyed map.
 * injectMembers casts the target and pulls shared services from the component. It then calls
 * createHelper and createMapFactory, which calls buildProviderMap, so injection relies on the
 * providers built at construction.
 */
package app.injection;

import com.dradavia.presentation.main.fragments.settings.RecordingSettingsFragment;
import com.dradavia.presentation.main.fragments.settings.SettingsFragment;
import com.dradavia.presentation.main.fragments.settings.helpcenter.HelpCenterFragment;
import com.dradavia.presentation.main.fragments.welcome.WelcomeFragment;
import analytics.ProviderFactory;
import app.events2.BiProviderFactory;
import core.UnaryFactory;
import app.request.TutorialViewModel;
import app.ui.RecordingViewModel;
import app.session.UserSessionViewModel;
import app.session2.AccountViewModel;
import app.session2.AccountViewModelFactory;

import java.util.Map;

public final class FragmentMembersInjector2 implements app.provider.MembersInjector {
    /**
     * 0 is HelpCenterFragment, 1 RecordingSettingsFragment, 2 SettingsFragment, and 3 or any other
     * value WelcomeFragment. The field is public and not final, and all four methods below read
     * its current value.
     */
    public int caseIndex;
    public final AppComponent component;
    public final FragmentModule module;
    /**
     * Both providers are built once in the constructor and reused by every buildProviderMap call.
     * Which objects they hold depends on the constructor used.
     */
    public ml.b_2 firstMapProvider;
    public ml.b_2 secondMapProvider;

    /**
     * The two-argument form reaches the ConstructorTagV overload, which sets caseIndex 0.
     */
    public FragmentMembersInjector2(AppComponent component, FragmentModule module) {
        this(component, module, (ConstructorTagV) null);
    }

    // The int argument is ignored; this overload always selects case 1.
    public FragmentMembersInjector2(AppComponent component, FragmentModule module, int caseIndex) {
        this(component, module, (ConstructorTagT) null);
    }

    /**
     * The tag is never read. An (Object) null argument lands here and gives caseIndex 2 through
     * the ConstructorTagS overload.
     */
    public FragmentMembersInjector2(AppComponent component, FragmentModule module, Object tag) {
        this(component, module, (ConstructorTagS) null);
    }

    /**
     * The tag is never read; this overload leads to caseIndex 3 through the ConstructorTagU
     * overload.
     */
    public FragmentMembersInjector2(AppComponent component, FragmentModule module, ConstructorTagK tag) {
        this(component, module, (ConstructorTagU) null);
    }

    public FragmentMembersInjector2(AppComponent component, FragmentModule module, ConstructorTagS tag) {
        this.caseIndex = 2;
        this.component = component;
        this.module = module;
        // Cases 1 and 2 build the same provider pair. They differ only in which fragment class
        // injectMembers casts to.
        this.firstMapProvider = new BiProviderFactory(component.uploadClientProvider, component.helperProvider, 16);
        this.secondMapProvider = new ProviderFactory(
                component.uploadClientProvider, component.recordingControllerProvider, component.configProvider, 2
        );
    }

    public FragmentMembersInjector2(AppComponent component, FragmentModule module, ConstructorTagT tag) {
        this.caseIndex = 1;
        this.component = component;
        this.module = module;
        this.firstMapProvider = new BiProviderFactory(component.uploadClientProvider, component.helperProvider, 16);
        this.secondMapProvider = new ProviderFactory(
                component.uploadClientProvider, component.recordingControllerProvider, component.configProvider, 2
        );
    }

    public FragmentMembersInjector2(AppComponent component, FragmentModule module, ConstructorTagU tag) {
        this.caseIndex = 3;
        this.component = component;
        this.module = module;
        // The same BiProviderFactory instance is stored as firstMapProvider and also passed into
        // AccountViewModelFactory, so both hold one shared object.
        final BiProviderFactory accountSourceFactory = new BiProviderFactory(component.networkProvider, component.uploadClientProvider, 6);
        this.firstMapProvider = accountSourceFactory;
        this.secondMapProvider = new AccountViewModelFactory(
                component.helperProvider,
                component.uploadClientProvider,
                module.workerFactory,
                component.fileStoreFactory,
                module.notificationFactory,
                component.retryPolicyProvider,
                accountSourceFactory,
                component.configProvider,
                component.workerRegistry,
                0
        );
    }

    public FragmentMembersInjector2(AppComponent component, FragmentModule module, ConstructorTagV tag) {
        this.caseIndex = 0;
        this.component = component;
        this.module = module;
        // The second factory wraps the first, so both providers of case 0 draw on the same
        // upload-client factory instance.
        final UnaryFactory uploadClientFactory = new UnaryFactory(component.uploadClientProvider, 13);
        this.firstMapProvider = uploadClientFactory;
        this.secondMapProvider = new UnaryFactory(uploadClientFactory, 17);
    }

    @Override
    public void injectMembers(Object target) {
        // Each branch casts target to its fragment class. A wrong class throws ClassCastException
        // before any field is set. A null target passes the cast and throws NullPointerException
        // at the first field assignment.
        switch (caseIndex) {
            case 0: {
                final HelpCenterFragment fragment = (HelpCenterFragment) target;

                fragment.injectorMap = module.buildBindingMap();

                fragment.analyticsHelper = component.createAnalytics();
                fragment.preferences = component.configProvider.get();
                fragment.errorsHandler = component.audioProvider.get();
                fragment.notificationManager = component.batchProvider.get();
                fragment.connectivityManager = component.helperProvider.get();

                // The provider is still queried although its value is not used.
                final app.user.UserRepository userRepo = (app.user.UserRepository) component.uploadClientProvider.get();
                fragment.storageHelper = AppComponent.buildSyncHandler(component);

                // These two run last and build new objects on each injection. createMapFactory
                // also triggers buildProviderMap and the ImmutableMap cast.
                fragment.sessionManager = createHelper();
                fragment.viewModelFactory = createMapFactory();
                return;
            }
            case 1: {
                final RecordingSettingsFragment fragment = (RecordingSettingsFragment) target;

                fragment.injectorMap = module.buildBindingMap();

                fragment.analyticsHelper = component.createAnalytics();
                fragment.preferences = component.configProvider.get();
                fragment.errorsHandler = component.audioProvider.get();
                fragment.notificationManager = component.batchProvider.get();
                fragment.connectivityManager = component.helperProvider.get();

                // Here userRepo is also passed to both objects built below, so they share the
                // value from this single get() call.
                final app.user.UserRepository userRepo = (app.user.UserRepository) component.uploadClientProvider.get();
                fragment.storageHelper = AppComponent.buildSyncHandler(component);

                fragment.sessionManager = createHelper();
                fragment.viewModelFactory = createMapFactory();

                // Only RecordingSettingsFragment receives these two. configProvider is queried a
                // second time to build them.
                fragment.dependency = new dependencies.FragmentDependency((storage.AppPreferences) component.configProvider.get(), userRepo);
                fragment.updateBackgroundTrackingSettingUseCase = new settings.BackgroundTrackingSettings(
                        (storage.AppPreferences) component.configProvider.get(),
                        userRepo
                );
                return;
            }
            case 2: {
                final SettingsFragment fragment = (SettingsFragment) target;

                fragment.injectorMap = module.buildBindingMap();

                fragment.analyticsHelper = component.createAnalytics();
                fragment.preferences = component.configProvider.get();
                fragment.errorsHandler = component.audioProvider.get();
                fragment.notificationManager = component.batchProvider.get();
                fragment.connectivityManager = component.helperProvider.get();

                final app.user.UserRepository userRepo = (app.user.UserRepository) component.uploadClientProvider.get();
                fragment.storageHelper = AppComponent.buildSyncHandler(component);

                fragment.sessionManager = createHelper();
                fragment.viewModelFactory = createMapFactory();
                return;
            }
            default: {
                final WelcomeFragment fragment = (WelcomeFragment) target;

                fragment.injectorMap = module.buildBindingMap();

                fragment.analyticsHelper = component.createAnalytics();
                fragment.preferences = component.configProvider.get();
                fragment.errorsHandler = component.audioProvider.get();
                fragment.notificationManager = component.batchProvider.get();
                fragment.connectivityManager = component.helperProvider.get();

                final app.user.UserRepository userRepo = (app.user.UserRepository) component.uploadClientProvider.get();
                fragment.storageHelper = AppComponent.buildSyncHandler(component);

                fragment.sessionManager = createHelper();
                fragment.viewModelFactory = createMapFactory();
                return;
            }
        }
    }

    /**
     * Builds the class-to-provider map that createMapFactory wraps in a ViewModelFactory. Case 0
     * registers TutorialViewModel to secondMapProvider. Cases 1 and 2 register
     * UserSessionViewModel and RecordingViewModel. The default registers AccountViewModel. In
     * cases 0 and 3, firstMapProvider is reached only through secondMapProvider, which was built
     * from it.
     */
    public Map buildProviderMap() {
        switch (caseIndex) {
            case 0: {
                return com.google.common.collect.k_2.c(
                        module.bindingMapFactory, TutorialViewModel.class, secondMapProvider
                );
            }
            case 1: {
                return com.google.common.collect.k_2.d(
                        module.bindingMapFactory,
                        UserSessionViewModel.class, firstMapProvider,
                        RecordingViewModel.class, secondMapProvider
                );
            }
            case 2: {
                return com.google.common.collect.k_2.d(
                        module.bindingMapFactory,
                        UserSessionViewModel.class, firstMapProvider,
                        RecordingViewModel.class, secondMapProvider
                );
            }
            default:
                return com.google.common.collect.k_2.c(
                        module.bindingMapFactory, AccountViewModel.class, secondMapProvider
                );
        }
    }

    /**
     * Every branch builds the same thing: a new SessionManager from the upload-client provider's
     * value, cast to UserRepository, plus the retry policy. If the provider yields another type,
     * this throws ClassCastException. Each call makes a new instance, so each injected fragment
     * gets its own.
     */
    public app.session.SessionManager createHelper() {
        return switch (caseIndex) {
            case 0 -> new app.session.SessionManager(
                    (app.user.UserRepository) component.uploadClientProvider.get(),
                    component.retryPolicyProvider.get()
            );
            case 1 -> new app.session.SessionManager(
                    (app.user.UserRepository) component.uploadClientProvider.get(),
                    component.retryPolicyProvider.get()
            );
            case 2 -> new app.session.SessionManager(
                    (app.user.UserRepository) component.uploadClientProvider.get(),
                    component.retryPolicyProvider.get()
            );
            default -> new app.session.SessionManager(
                    (app.user.UserRepository) component.uploadClientProvider.get(),
                    component.retryPolicyProvider.get()
            );
        };
    }

    /**
     * The cast assumes buildProviderMap returns an ImmutableMap and throws ClassCastException otherwise. The
     * map is rebuilt on every call.
     */
    public app.viewmodel.ViewModelFactory createMapFactory() {
        // The branches are identical; caseIndex only decides the map contents inside
        // buildProviderMap.
        return switch (caseIndex) {
            case 0 -> new app.viewmodel.ViewModelFactory((com.google.common.collect.ImmutableMap) buildProviderMap());
            case 1 -> new app.viewmodel.ViewModelFactory((com.google.common.collect.ImmutableMap) buildProviderMap());
            case 2 -> new app.viewmodel.ViewModelFactory((com.google.common.collect.ImmutableMap) buildProviderMap());
            default -> new app.viewmodel.ViewModelFactory((com.google.common.collect.ImmutableMap) buildProviderMap());
        };
    }
}
