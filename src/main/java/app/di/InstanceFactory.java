package app.di;

import app.provider.ValueProvider;

/**
 * Provides one instance given at construction (the application context).
 */
public final class InstanceFactory<T> implements ValueProvider<T> {
    public final T instance;

    public InstanceFactory(T instance) {
        this.instance = instance;
    }

    @Override
    public T get() {
        return instance;
    }
}
