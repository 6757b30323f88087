// Replacement for MPAndroidChart (not served here): the x axis; position as the app sets it (2 = bottom).
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public static final int POSITION_TOP = 1;
    public static final int POSITION_BOTTOM = 2;

    public int position = POSITION_TOP;
}
