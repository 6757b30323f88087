package app.error;

/**
 * The server knows no user for this device, or gave no reason for the failure.
 */
public final class UnknownUserException extends Exception {
}
