package chartdata;

import lang.TimeSpan;

/** What the chart's marker shows for one entry: its cough count, its date label and the span it covers. */
public class CoughMarkerData {
    public final int count;
    public final String date;
    public final TimeSpan span;

    public CoughMarkerData(int count, String date, TimeSpan span) {
        this.count = count;
        this.date = date;
        this.span = span;
    }
}
