package app.di;

import app.provider.ValueProvider;

/**
 * Wraps a provider so that it builds its value once; unlike Providers it does not lock, so two
 * threads may both build it, and one value wins.
 */
public final class SingleCheck<T> implements app.dependency.DependencyProvider<T> {
    private static final Object UNSET = new Object();
    private volatile javax.inject.Provider<T> delegate;
    private volatile Object instance = UNSET;

    private SingleCheck(javax.inject.Provider<T> delegate) {
        this.delegate = delegate;
    }

    public static <T> ValueProvider<T> of(javax.inject.Provider<T> delegate) {
        if (delegate == null) {
            throw new NullPointerException("delegate");
        }
        if (delegate instanceof SingleCheck || delegate instanceof Providers) {
            return (ValueProvider<T>) delegate;
        }
        return new SingleCheck<T>(delegate);
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        Object result = instance;
        if (result == UNSET) {
            javax.inject.Provider<T> provider = delegate;
            if (provider == null) {
                result = instance;
            } else {
                result = provider.get();
                instance = result;
                delegate = null;
            }
        }
        return (T) result;
    }
}
