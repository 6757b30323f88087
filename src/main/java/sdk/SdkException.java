package sdk;

/**
 * An error reported by a web dialog to its host (ResultCallback).
 */
public class SdkException extends RuntimeException {
    public SdkException(String message) {
        super(message);
    }
}
