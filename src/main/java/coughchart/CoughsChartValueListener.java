package coughchart;

import com.coughtracker.R;
import com.dradavia.presentation.compound.newchart.CoughsChartView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/** A tap on a point keeps its highlight (the marker shows it); a tap beside the line clears it. */
public class CoughsChartValueListener implements OnChartValueSelectedListener {
    public final CoughsChartView view;

    public CoughsChartValueListener(CoughsChartView view) {
        this.view = view;
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        view.findCachedView(R.id.lcDateChart).invalidate();
    }

    @Override
    public void onNothingSelected() {
        LineChart chart = (LineChart) view.findCachedView(R.id.lcDateChart);
        chart.highlightValues(null);
        chart.setLastHighlighted(null);
        chart.invalidate();
    }
}
