package helper;

/**
 * A binding of the no-argument factory (factory.ServiceFactory kind 6); nothing in the app reads a
 * member of it.
 */
public final class SessionHelper {
}
