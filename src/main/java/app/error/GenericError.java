package app.error;

/**
 * A failure with no more specific cause.
 */
public final class GenericError extends Exception {
}
