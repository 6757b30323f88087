/*
 * Labels a chart axis from the entries list, using the axis value as a 0-based index. The labels
 * pair holds the date pattern first and a fallback text second.
 */
package app.chart;

import java.util.List;

import app.chartdata.ChartEntry;
import app.collections.ListUtils;
import app.display.Checks;
import com.github.mikephil.charting.formatter.ValueFormatter;
import kotlin.Pair;

public final class RangeAxisFormatter extends ValueFormatter {

    public final Pair labels;
    public final List<ChartEntry> entries;

    public RangeAxisFormatter(List<ChartEntry> entries, Pair labels) {
        super();
        this.entries = entries;
        this.labels = labels;
    }

    @Override
    public final String getFormattedValue(float value) {
        // Here there is no minus one, so 2.0 reads index 2, one entry later than the day and month
        // formatters would read.
        ChartEntry entry = (ChartEntry) ListUtils.getOrNull((int) value, entries);
        // If no entry comes back, or it has no date, the second label is returned unchanged.
        return entry != null && entry.date != null ?
                Checks.formatDate(entry.date, (String) labels.getFirst()) : (String) labels.getSecond();
    }
}
