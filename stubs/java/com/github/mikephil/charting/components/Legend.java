// Replacement for MPAndroidChart (not served here): the legend under the chart (custom entries as the app sets them).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    public LegendEntry[] entries = new LegendEntry[0];
    public boolean custom;
    public int verticalAlignment;
    public int horizontalAlignment;
}
