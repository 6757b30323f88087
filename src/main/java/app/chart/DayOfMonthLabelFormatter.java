/*
 * Turns a chart axis value into the day-of-month label of a chart entry, treating the value as a
 * 1-based position in the entries list.
 */
package app.chart;

import java.util.Calendar;
import java.util.List;

import app.chartdata.ChartEntry;
import app.collections.ListUtils;
import app.display.Checks;
import com.github.mikephil.charting.formatter.ValueFormatter;

public final class DayOfMonthLabelFormatter extends ValueFormatter {

    public final List<ChartEntry> entries;

    public DayOfMonthLabelFormatter(List<ChartEntry> entries) {
        this.entries = entries;
    }

    @Override
    public final String getFormattedValue(float value) {
        // The float is truncated and then reduced by one, so 1.0 reads index 0. If no entry comes
        // back, or its date is null, the label stays empty.
        ChartEntry entry = (ChartEntry) ListUtils.getOrNull( (int) value - 1, entries);
        Calendar date;
        if (entry != null && (date = entry.date) != null) {
            return Checks.formatDate(date, "d");
        }
        return "";
    }
}
