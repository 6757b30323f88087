package app.injector;

/**
 * The listener App starts for the disenrollment state of the signed-in user.
 */
public interface ServiceInjector {
}
