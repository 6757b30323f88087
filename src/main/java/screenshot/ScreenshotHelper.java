/*
 * Paints map content into a screenshot's canvas once the map view is visible and laid out.
 * captureMapView first decides whether the view is shown with a non-zero measured size. Only then
 * does it draw any pre-captured map bitmap at the view's screen position and request a GoogleMap
 * snapshot. Any exception is printed and swallowed, so callers never see a failure.
 */
package screenshot;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;

import java.lang.ref.Reference;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenshotHelper implements ScreenshotHandler {
    public static void captureMapView(LegacyScreenshotConfig legacyScreenshotConfig) {
        GoogleMap googleMap;
        boolean z = false;
        Canvas canvas = legacyScreenshotConfig.canvas;
        Reference weakReference = legacyScreenshotConfig.googleMapView;
        try {
            // z ends up true only when the reference and its referent exist, the view is shown,
            // and both measured sizes are positive. A shown view with height 0 leaves z false, so
            // nothing is drawn.
            if (weakReference != null && weakReference.get() != null) {
                Object obj = weakReference.get();
                Intrinsics.checkNotNull(obj);
                if (((View) obj).isShown()) {
                    Object obj2 = weakReference.get();
                    Intrinsics.checkNotNull(obj2);
                    if (((View) obj2).getMeasuredWidth() > 0) {
                        Object obj3 = weakReference.get();
                        Intrinsics.checkNotNull(obj3);
                        z = ((View) obj3).getMeasuredHeight() > 0;
                    }
                }
            }
            Bitmap bitmap = legacyScreenshotConfig.mapBitmap;
            if (bitmap != null && z) {
                // getLocationOnScreen fills [x, y], and the bitmap is drawn with canvas
                // coordinates equal to screen coordinates. A view at (0, 240) gets the bitmap's
                // top-left corner at (0, 240).
                int[] iArr = {0, 0};
                Intrinsics.checkNotNull(weakReference);
                Object obj4 = weakReference.get();
                Intrinsics.checkNotNull(obj4);
                ((View) obj4).getLocationOnScreen(iArr);
                canvas.drawBitmap(bitmap, iArr[0], iArr[1], (Paint) null);
            }
            googleMap = legacyScreenshotConfig.googleMap;
            // Only snapshot if the map view is actually available
            if (googleMap != null && z) {
                googleMap.snapshot(new SnapshotCallback());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
