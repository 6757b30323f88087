package screenshot;

/**
 * The part of the session recorder that draws what a screenshot can't capture by itself (e.g. a
 * map view, ScreenshotHelper) onto the screenshot's canvas.
 */
public interface ScreenshotHandler {
}
