package app.error;

import app.display.Checks;

public final class InvalidInputException extends Exception {

    /** An invalid input with an empty message. */
    public InvalidInputException() {
        this("");
    }

    public InvalidInputException(String message) {
        super(message);
        // The message must not be null. The check runs after super(message).
        Checks.checkNotNullParameter(message, "message");
    }
}
