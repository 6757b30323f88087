package app.provider;

/**
 * Makes the injector for one object.
 */
public interface InjectorFactory {
    Injector create(Object instance);
}
