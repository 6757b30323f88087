package app.error;

import app.display.Checks;

public final class InvalidInputException extends Exception {

    public InvalidInputException(String message) {
        super(message);
        // The message must not be null. The check runs after super(message).
        Checks.checkNotNullParameter(message, "message");
    }
}
