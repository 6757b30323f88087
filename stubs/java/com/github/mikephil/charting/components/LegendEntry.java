// Replacement for MPAndroidChart (not served here): one legend line: a label and its colour.
package com.github.mikephil.charting.components;

public class LegendEntry {
    public final String label;
    public final int form;
    public final float formSize;
    public final float formLineWidth;
    public final int formColor;

    public LegendEntry(String label, int form, float formSize, float formLineWidth, int formColor) {
        this.label = label;
        this.form = form;
        this.formSize = formSize;
        this.formLineWidth = formLineWidth;
        this.formColor = formColor;
    }
}
