/*
 * Thrown-free marker passed to the service when the recorder fails to initialize.
 */
package audiorecord;

public final class AudioInitException extends Exception {
    public static final AudioInitException INSTANCE = new AudioInitException();
}
