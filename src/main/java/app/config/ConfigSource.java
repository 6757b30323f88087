package app.config;

/**
 * The app's built-in configuration (app.account2.AppConfig, a binding of factory.ServiceFactory
 * kind 2); its values are constants of the implementing class.
 */
public interface ConfigSource {
}
