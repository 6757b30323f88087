package app.android;

/**
 * Injects the application object.
 */
public interface MembersInjector {
    void injectApp(Object app);
}
