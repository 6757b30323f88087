package chart;

import markers.MarkerClickListener;

/** The chart host's callbacks, as the home chart registers them on the coughs chart. */
public interface ChartCallback extends MarkerClickListener {
}
