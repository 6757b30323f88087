package units;

import android.content.res.Resources;

/** Density-independent pixels to pixels on this device. */
public final class DisplayUnits {
    private DisplayUnits() {
    }

    public static float dpToPixels(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
