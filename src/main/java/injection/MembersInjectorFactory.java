package injection;

/**
 * A binding of the no-argument factory (factory.ServiceFactory kinds 0 and 1, ids 1 and 2); nothing
 * in the app reads a member of it.
 */
public final class MembersInjectorFactory {
    public final int id;

    public MembersInjectorFactory(int id) {
        this.id = id;
    }
}
