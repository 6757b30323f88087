package app.provider;

/**
 * The application's injector, as App holds it.
 */
public interface AppComponent extends provider.Injector {
}
