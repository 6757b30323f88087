// Replacement for MPAndroidChart (not served here): a y axis (1 = left, 2 = right, as the app passes them).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public static final int LEFT = 1;
    public static final int RIGHT = 2;

    public final int axisDependency;
    public boolean drawTopLabel = true;
    public boolean drawBottomLabel = true;

    public YAxis(int axisDependency) {
        this.axisDependency = axisDependency;
    }
}
