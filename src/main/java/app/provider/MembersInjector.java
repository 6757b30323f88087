package app.provider;

/**
 * Injects the members of one kind of object.
 */
public interface MembersInjector extends Injector {
}
