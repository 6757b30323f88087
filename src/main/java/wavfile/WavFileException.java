package wavfile;

/**
 * A WAV file that can't be read.
 */
public class WavFileException extends Exception {
    public WavFileException(final String message) {
        super(message);
    }
}
