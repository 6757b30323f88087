package progress;

/**
 * Marks the activity that shows the full-screen progress view.
 */
public interface ProgressHandler {
}
