package coughchart;

import android.view.MotionEvent;
import android.widget.TextView;

import com.coughtracker.R;
import com.dradavia.presentation.compound.newchart.CoughsChartView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.listener.OnChartGestureListener;

/**
 * Keeps the bottom AM/PM label of the hourly chart (entries at x = 1..24) in step with the hours in
 * view while the chart is dragged.
 */
public class ScrollGestureListener implements OnChartGestureListener {
    public final CoughsChartView view;

    public ScrollGestureListener(CoughsChartView view) {
        this.view = view;
    }

    @Override
    public void onChartTranslate(MotionEvent me, float dX, float dY) {
        updateLabel();
    }

    @Override
    public void onChartGestureEnd(MotionEvent me) {
        updateLabel();
    }

    private void updateLabel() {
        LineChart chart = (LineChart) view.findCachedView(R.id.lcDateChart);
        TextView label = (TextView) view.findCachedView(R.id.tvChartBottomLabel);
        if (chart == null || label == null || label.getVisibility() != android.view.View.VISIBLE) return;
        // The middle of the window decides: hours 13 and later are afternoon.
        float middle = (chart.getLowestVisibleX() + chart.getHighestVisibleX()) / 2f;
        view.setBottomLabel(view.getResources().getString(middle > 12.5f ? R.string.chart_wrapper_pm : R.string.chart_wrapper_am));
    }
}
