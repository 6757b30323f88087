package app.provider;

/**
 * Injects the members of one kind of object.
 */
public interface Injector {
    void injectMembers(Object instance);
}
