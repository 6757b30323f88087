// Replacement for MPAndroidChart (not served here): the chart's description text (the app turns it off).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    public String text = "";
}
