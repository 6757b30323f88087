package eventstore;

/**
 * A binding of the no-argument factory (factory.ServiceFactory kind 13); nothing in the app reads
 * a member of it.
 */
public final class EventsStore {
}
