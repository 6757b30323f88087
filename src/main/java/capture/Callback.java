package capture;

/**
 * Receives the result of a screenshot taken with a screenshot2.ScreenshotConfig.
 */
public interface Callback {
}
