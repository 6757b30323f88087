// Replacement for MPAndroidChart (not served here): the entries of one line (ascending x) and how it is drawn.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

import com.github.mikephil.charting.components.YAxis;

public class LineDataSet {
    public final List<Entry> entries;
    public final String label;
    public int color = 0xFF3366CC;
    public float lineWidth = 2f;
    public boolean drawFilled;
    public int fillColor = 0xFF3366CC;
    public int fillAlpha = 64;
    public int axisDependency = YAxis.LEFT;

    public LineDataSet(List<? extends Entry> entries, String label) {
        this.entries = new ArrayList<>(entries);
        this.label = label;
    }

    public int entryCount() {
        return entries.size();
    }

    public Entry getEntryForIndex(int index) {
        return entries.get(index);
    }

    public int getColor() {
        return color;
    }

    /** Index of the entry nearest to x. */
    public int indexNearest(float x) {
        int best = -1;
        for (int i = 0; i < entries.size(); i++) {
            if (best < 0 || Math.abs(entries.get(i).x - x) < Math.abs(entries.get(best).x - x)) best = i;
        }
        return best;
    }
}
