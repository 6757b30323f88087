// Replacement for MPAndroidChart (not served here): the drawing phase; charts are drawn whole (no animation).
package com.github.mikephil.charting.animation;

public class ChartAnimator {
    public float getPhaseX() {
        return 1f;
    }

    public float getPhaseY() {
        return 1f;
    }
}
