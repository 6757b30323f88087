/*
 * Bundles what a screenshot capture needs: target bitmap, optional canvas, callback,
 * sensitive-view coordinates and the activity. equals compares all five fields through
 * Checks.areEqual, so nullable fields compare without throwing. hashCode tolerates null canvas,
 * callback and list but dereferences bitmap and context.
 */
package screenshot2;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import app.display.Checks;

import java.util.ArrayList;
import java.util.List;

public final class ScreenshotConfig {
    public final Bitmap bitmap;
    public final Canvas canvas;
    public final capture.Callback callback;
    public final List sensitiveViewCoordinates;
    public final Activity context;

    /**
     * bitmap and context are checked non-null because hashCode dereferences them; the other three
     * may be null. The list is stored as given.
     */
    public ScreenshotConfig(Bitmap bitmap, Canvas canvas, capture.Callback callback, ArrayList sensitiveViewCoordinates, Activity context) {
        Checks.checkNotNullParameter(bitmap, "bitmap");
        Checks.checkNotNullParameter(context, "context");
        this.bitmap = bitmap;
        this.canvas = canvas;
        this.callback = callback;
        this.sensitiveViewCoordinates = sensitiveViewCoordinates;
        this.context = context;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScreenshotConfig)) {
            return false;
        }
        ScreenshotConfig pixelCopyScreenshotConfig = (ScreenshotConfig) obj;
        // The coordinate list compares by its own equals, so two lists holding equal elements in
        // the same order match.
        if (!Checks.areEqual(this.bitmap, pixelCopyScreenshotConfig.bitmap) || !Checks.areEqual(this.canvas, pixelCopyScreenshotConfig.canvas) || !Checks.areEqual(this.callback, pixelCopyScreenshotConfig.callback) || !Checks.areEqual(this.sensitiveViewCoordinates, pixelCopyScreenshotConfig.sensitiveViewCoordinates) || !Checks.areEqual(this.context, pixelCopyScreenshotConfig.context)) {
            return false;
        }
        return true;
    }

    /**
     * A null canvas, callback or coordinate list hashes as 0. With each hash equal to 1, the result is
     * ((((31+1)*31+1)*31+1)*31)+1 = 954305.
     */
    public final int hashCode() {
        return this.context.hashCode() + (((this.sensitiveViewCoordinates == null ? 0 : this.sensitiveViewCoordinates.hashCode()) + (((this.callback == null ? 0 : this.callback.hashCode()) + (((this.canvas == null ? 0 : this.canvas.hashCode()) + (this.bitmap.hashCode() * 31)) * 31)) * 31)) * 31);
    }

    public final String toString() {
        return "PixelCopyScreenshotConfig(bitmap=" + this.bitmap + ", canvas=" + this.canvas + ", callback=" + this.callback + ", sensitiveViewCoordinates=" + this.sensitiveViewCoordinates + ", context=" + this.context + ")";
    }
}
