package configstore;

/**
 * A binding of the no-argument factory (factory.ServiceFactory, any kind past 13); nothing in the
 * app reads a member of it.
 */
public final class ConfigStore {
}
