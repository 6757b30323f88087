// Replacement for MPAndroidChart (not served here): the data sets a line chart shows.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Arrays;

import com.github.mikephil.charting.highlight.Highlight;

public class LineData {
    public final ArrayList<LineDataSet> dataSets;

    public LineData(LineDataSet... dataSets) {
        this.dataSets = new ArrayList<>(Arrays.asList(dataSets));
    }

    public Entry entryFor(Highlight highlight) {
        if (highlight == null || highlight.dataSetIndex >= dataSets.size()) return null;
        LineDataSet set = dataSets.get(highlight.dataSetIndex);
        int i = set.indexNearest(highlight.x);
        // Matches x only; MPAndroidChart also requires the highlight's y to match.
        return i < 0 || set.getEntryForIndex(i).x != highlight.x ? null : set.getEntryForIndex(i);
    }
}
