package chartentries;

import chartdata.CoughMarkerData;

import com.github.mikephil.charting.data.Entry;

/**
 * One point of the coughs chart. A hidden entry breaks the line; a reject entry bridges a gap
 * without data; a marked entry gets a dot under its x label (the period has triggers).
 */
public class CoughsChartEntry extends Entry {
    public final boolean isVisible;
    public final boolean isReject;
    public final boolean marked;

    public CoughsChartEntry(float x, float y, CoughMarkerData data, boolean isVisible, boolean isReject, boolean marked) {
        super(x, y, data);
        this.isVisible = isVisible;
        this.isReject = isReject;
        this.marked = marked;
    }
}
