package app.provider;

import java.util.Map;

/**
 * The injector of a screen whose children are bound in its own map.
 */
public final class BindingMap extends app.android.DispatchingInjector {
    public BindingMap(Map injectorFactories) {
        super(injectorFactories);
    }
}
