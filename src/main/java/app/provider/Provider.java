package app.provider;

public interface Provider {
    /**
     * Returns a NoConnectionException as a value; it is not declared to throw it.
     */
    public abstract NoConnectionException provide();
}
