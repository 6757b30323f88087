// Replacement for MPAndroidChart (not served here): the chart's drawing area (contentRect) inside its view.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/**
 * Keeps no zoom or scroll matrix, unlike MPAndroidChart's view port handler.
 */
public class ViewPortHandler {
    public final RectF contentRect = new RectF();
    public float chartWidth;
    public float chartHeight;

    public void setChartDimens(float width, float height, float left, float top, float right, float bottom) {
        chartWidth = width;
        chartHeight = height;
        contentRect.set(left, top, width - right, height - bottom);
    }

    public boolean isInBoundsLeft(float x) {
        return contentRect.left <= x + 1;
    }

    public boolean isInBoundsRight(float x) {
        return contentRect.right >= ((int) (x * 100f)) / 100f - 1;
    }
}
