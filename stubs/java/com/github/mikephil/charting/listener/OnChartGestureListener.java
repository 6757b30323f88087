// Replacement for MPAndroidChart (not served here): told when a drag moves the chart and when it ends.
package com.github.mikephil.charting.listener;

import android.view.MotionEvent;

public interface OnChartGestureListener {
    void onChartTranslate(MotionEvent me, float dX, float dY);

    void onChartGestureEnd(MotionEvent me);
}
