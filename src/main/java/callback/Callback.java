package callback;

/**
 * Told when a background task (e.g. image.blur.StackBlurTask) has finished.
 */
public interface Callback {
    void onComplete();
}
