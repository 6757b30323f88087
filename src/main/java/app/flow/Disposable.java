package app.flow;

/**
 * Undoes what was set up when it was created (a registration, a listener).
 */
public interface Disposable {
    void dispose();
}
