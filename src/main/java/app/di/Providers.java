/*
 * Caches a javax.inject.Provider's result using double-checked locking: the first get builds the
 * value while holding the lock, and later gets read the volatile field without locking.
 */
package app.di;

import app.provider.ValueProvider;

/**
 * Wraps a provider so that it builds its value once and hands the same instance on every later
 * call (a scoped binding).
 */
public final class Providers<T> implements ValueProvider<T> {
    /**
     * A private sentinel marks the value as not yet built, so a provider that returns null is
     * still cached after its first call.
     */
    private static final Object UNSET = new Object();
    private volatile javax.inject.Provider<T> delegate;
    private volatile Object instance = UNSET;

    private Providers(javax.inject.Provider<T> delegate) {
        this.delegate = delegate;
    }

    public static <T> ValueProvider<T> of(javax.inject.Provider<T> delegate) {
        if (delegate == null) {
            throw new NullPointerException("delegate");
        }
        // A provider that is already wrapped is returned as it is, so wrapping it twice adds no
        // second layer.
        if (delegate instanceof Providers) {
            return (Providers<T>) delegate;
        }
        return new Providers<T>(delegate);
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        Object result = instance;
        if (result == UNSET) {
            synchronized (this) {
                result = instance;
                if (result == UNSET) {
                    result = delegate.get();
                    instance = result;
                    // The value is stored before the delegate is cleared, so a thread that sees a
                    // built value never needs the delegate.
                    delegate = null;
                }
            }
        }
        return (T) result;
    }
}
