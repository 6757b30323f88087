package subscribers;

/**
 * A component that registers for session changes; session.Dependency holds it once registered.
 */
public interface Subscriber {
}
