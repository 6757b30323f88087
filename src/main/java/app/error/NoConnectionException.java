package app.error;

/**
 * There is no network connection, so the request was not sent.
 */
public final class NoConnectionException extends Exception {
}
