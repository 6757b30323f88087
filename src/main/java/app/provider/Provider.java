package app.provider;

public interface Provider<T> {
    /**
     * Returns the value this object provides (the application's injector).
     */
    public abstract T provide();
}
