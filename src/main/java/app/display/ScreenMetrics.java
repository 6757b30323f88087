/*
 * Holds one lazily created, shared set of screen measurements: width, height, a scale factor, a
 * bottom inset and an orientation. updateDimensions reads the current screen size, scales it down
 * when the width exceeds a limit, and reports it in portrait order. The first call also records
 * the orientation; later calls leave it alone.
 */
package app.display;

import android.graphics.Point;
import android.graphics.Rect;

import util.Paths;

import appcontext.Contexts;

public final class ScreenMetrics {
    public static ScreenMetrics instance;
    public int bottomInset;
    public int height;
    public int orientation;
    public boolean ready;
    public float scale;
    public int width;


    public ScreenMetrics() {
        this.ready = false;
        this.width = 0;
        this.height = 0;
        this.scale = 1.0f;
        this.bottomInset = 0;
        this.orientation = -1;
        new Rect();
    }

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static ScreenMetrics getInstance() {
        if (instance == null) {
            instance = new ScreenMetrics();
        }
        return instance;
    }

    public final void updateDimensions(int maxDimension, Rect safeAreaInsets) {
        boolean isLandscape;
        Point screenDimen = Paths.getScreenSize(Contexts.getCurrentContext());
        // Counts the top safe-area inset as part of the height, both for the landscape test and
        // for the stored height.
        int safeAreaHeight = (screenDimen.y + safeAreaInsets.top);
        boolean z = true;
        if (screenDimen.x > safeAreaHeight) {
            isLandscape = true;
        } else {
            isLandscape = false;
        }
        this.width = screenDimen.x;
        // Only a screen wider than maxDimension changes scale; otherwise scale keeps its current
        // value. For example, a 1080x1920 screen with a zero inset and a limit of 720 gives scale
        // 0.667, width 720 and height 1280.
        if (screenDimen.x > maxDimension) {
            this.width = maxDimension;
            this.scale = 1.0f;
            int scaleTarget = isLandscape ? safeAreaHeight : screenDimen.x;
            this.scale = ((float) maxDimension) / ((float) scaleTarget);
        }
        this.width = (int) (((float) screenDimen.x) * this.scale);
        this.height = (int) (((float) safeAreaHeight) * this.scale);
        // Swapping keeps the stored values in portrait order: 1920x1080 becomes width 1080 and
        // height 1920.
        if (isLandscape) {
            int temp = this.width;
            this.width = this.height;
            this.height = temp;
        }
        this.bottomInset = Contexts.toDisplayHeight(this.height) - this.height;
        // The sentinel -1 means the orientation is set only once: 0 when the width is greater than
        // the height, otherwise 1.
        if (this.orientation == -1) {
            if (this.width <= this.height) {
                z = false;
            }
            this.orientation = z ? 0 : 1;
        }
    }

}
