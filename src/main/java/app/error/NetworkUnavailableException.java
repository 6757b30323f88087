package app.error;

/**
 * The network could not be reached while loading.
 */
public final class NetworkUnavailableException extends Exception {
}
