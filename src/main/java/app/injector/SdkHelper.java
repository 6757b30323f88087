package app.injector;

/**
 * The listener App starts for the disable state of the signed-in user.
 */
public interface SdkHelper {
}
