// Replacement for MPAndroidChart (not served here): an axis' range, labels, grid and line
// (field names as the app uses them). The label positions are worked out by calculate().
package com.github.mikephil.charting.components;

import java.util.ArrayList;
import java.util.List;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class AxisBase extends ComponentBase {
    public float axisMinimum;
    public float axisMaximum;
    public float axisRange;
    public boolean customAxisMin;
    public boolean customAxisMax;
    public float granularity = 1f;
    public boolean granularityEnabled;
    public int labelCount = 6;
    public int minLabelCount = 2;
    public int maxLabelCount = 25;
    public int gridColor = Color.LTGRAY;
    public int axisLineColor = Color.GRAY;
    public float axisLineWidth = 1f;
    public DashPathEffect gridDashPathEffect;
    public final List<Object> limitLines = new ArrayList<>();
    public boolean drawLimitLinesBehindData;
    /** Space added above the data maximum, in axis units. */
    public float extraSpace;
    public ValueFormatter valueFormatter;
    /** The label values and how many there are. */
    public float[] entries = new float[0];
    public int entryCount;

    /** Sets the range from the data, unless the app fixed it. */
    public void calculate(float dataMin, float dataMax) {
        if (!customAxisMin) axisMinimum = dataMin;
        if (!customAxisMax) axisMaximum = dataMax + extraSpace;
        if (axisMaximum <= axisMinimum) axisMaximum = axisMinimum + 1f;
        axisRange = Math.abs(axisMaximum - axisMinimum);
    }

    /** Evenly spaced labels between from and to (at most labelCount, steps of at least the granularity). */
    public void computeEntries(float from, float to) {
        int count = Math.max(labelCount, 1);
        float step = (to - from) / Math.max(count - 1, 1);
        if (granularityEnabled) step = (float) Math.ceil(step / granularity - 1e-4f) * granularity;
        if (step <= 0) step = 1f;
        float first = granularityEnabled ? (float) Math.ceil(from / granularity) * granularity : from;
        List<Float> values = new ArrayList<>();
        for (float v = first; v <= to + 1e-4f && values.size() < maxLabelCount; v += step) values.add(v);
        entries = new float[values.size()];
        for (int i = 0; i < entries.length; i++) entries[i] = values.get(i);
        entryCount = entries.length;
    }

    public String formattedLabel(int index) {
        if (index < 0 || index >= entryCount) return "";
        float value = entries[index];
        if (valueFormatter != null) return valueFormatter.getAxisLabel(value, this);
        return value == (int) value ? String.valueOf((int) value) : String.valueOf(Math.round(value * 10f) / 10f);
    }
}
