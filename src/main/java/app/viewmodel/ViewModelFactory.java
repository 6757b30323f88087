/*
 * A requested class is looked up directly first. If nothing is bound to it, the first bound class
 * that is assignable to it is used instead.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

/**
 * Creates a screen's view models with the providers bound to their classes.
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final Map<Class<?>, ? extends javax.inject.Provider<?>> providers;

    public ViewModelFactory(Map providers) {
        this.providers = providers;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        javax.inject.Provider<?> provider = providers.get(modelClass);
        if (provider == null) {
            for (Map.Entry<Class<?>, ? extends javax.inject.Provider<?>> entry : providers.entrySet()) {
                // When the requested class is a supertype of several bound classes, whichever the
                // map yields first wins, so the result depends on the map's iteration order.
                if (modelClass.isAssignableFrom(entry.getKey())) {
                    provider = entry.getValue();
                    break;
                }
            }
        }
        if (provider == null) {
            throw new IllegalArgumentException("Unknown view model class " + modelClass);
        }
        // The provider's value is never checked against modelClass, so a mismatched binding fails
        // at the caller.
        return (T) provider.get();
    }
}
