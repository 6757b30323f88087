/*
 * ChartCallback that only keeps a reference to its HomeChartFragment and adds no behavior of its
 * own.
 */
package home;

import chart.ChartCallback;

import com.dradavia.presentation.main.fragments.home.fragments.HomeChartFragment;

public final class HomeChartCallback implements ChartCallback {
    public final HomeChartFragment chartFragment;

    public HomeChartCallback(HomeChartFragment fragment) {
        this.chartFragment = fragment;
    }
}
