package provider;

/**
 * Injects the members of an object that Android created (activity, fragment, service, receiver,
 * worker).
 */
public interface Injector {
    void inject(Object instance);
}
