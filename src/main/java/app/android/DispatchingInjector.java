package app.android;

import app.provider.InjectorFactory;
import java.util.Map;

/**
 * Injects an object with the injector its class is bound to: the map holds, per class, a provider
 * of the factory that makes that injector.
 */
public class DispatchingInjector implements app.provider.AppComponent {
    public final Map<Class<?>, ? extends javax.inject.Provider<?>> injectorFactories;

    public DispatchingInjector(Map injectorFactories) {
        this.injectorFactories = injectorFactories;
    }

    /**
     * Returns false when no injector is bound to the object's class.
     */
    public boolean maybeInject(Object instance) {
        javax.inject.Provider<?> provider = injectorFactories.get(instance.getClass());
        if (provider == null) {
            return false;
        }
        InjectorFactory factory = (InjectorFactory) provider.get();
        factory.create(instance).injectMembers(instance);
        return true;
    }

    @Override
    public void inject(Object instance) {
        if (!maybeInject(instance)) {
            throw new IllegalArgumentException("No injector bound for " + instance.getClass().getCanonicalName());
        }
    }
}
