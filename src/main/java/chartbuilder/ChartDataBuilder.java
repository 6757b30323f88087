/*
 * Walks from start to end one calendar step at a time. For each step it sums the cough counts and
 * gathers the overlapping sessions and triggers. It also tracks the largest count for the chart's
 * y scale.
 */
package chartbuilder;

import app.chartdata.ChartEntry;
import app.dashboard.ChartData;
import app.dashboard.ChartEventData;
import app.trigger.TriggerUiModel;
import chartdata.CoughMarkerData;
import chartentries.CoughsChartEntry;
import charts.ChartCoughsData;
import daterange.PeriodAll;
import daterange.PeriodType;
import daterange.PeriodYear;
import lang.TimeSpan;
import recording.CoughInterval;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Splits the chart data of a range into the chart's periods: hours for a day (PeriodAll), months
 * for a year, days otherwise.
 */
public final class ChartDataBuilder {

    public static ChartCoughsData buildChartData(ChartData data, PeriodType range, long start, long end) {
        ArrayList<ChartEntry> periods = new ArrayList<>();
        // Starts at 1, so a range with no coughs still gives a nonzero scale.
        float max = 1f;
        int field = range instanceof PeriodAll ? Calendar.HOUR_OF_DAY
                : range instanceof PeriodYear ? Calendar.MONTH : Calendar.DAY_OF_MONTH;
        Calendar from = Calendar.getInstance();
        from.setTimeInMillis(start);
        // A null data yields no periods; steps begin at start's own time, not at a rounded hour,
        // day or month.
        while (data != null && from.getTimeInMillis() <= end) {
            // Cloned so that from stays the period's start while next is stepped forward.
            Calendar next = (Calendar) from.clone();
            next.add(field, 1);
            long lo = from.getTimeInMillis();
            // Bounds are inclusive: stepping by hour from 10:00, lo is 10:00:00.000 and hi is
            // 10:59:59.999, or end if that comes sooner.
            long hi = Math.min(next.getTimeInMillis() - 1, end);
            int count = 0;
            for (Object item : data.coughData) {
                ChartEventData event = (ChartEventData) item;
                // Each event adds its own count, not one.
                if (event.timestamp >= lo && event.timestamp <= hi) count += event.count;
            }
            ArrayList<Object> sessions = new ArrayList<>();
            for (Object item : data.sessions) {
                CoughInterval session = (CoughInterval) item;
                // A session spanning two periods is added to both.
                if (session.start <= hi && session.end >= lo) sessions.add(session);
            }
            ArrayList<Object> triggers = new ArrayList<>();
            for (Object item : data.triggers) {
                // Items of other types are skipped.
                if (item instanceof TriggerUiModel) {
                    long time = ((TriggerUiModel) item).timestamp;
                    if (time >= lo && time <= hi) triggers.add(item);
                }
            }
            periods.add(new ChartEntry(from, count, sessions, triggers));
            max = Math.max(max, count);
            from = next;
        }
        return new ChartCoughsData(periods, max);
    }

    /** A point with data (gap false) or a bridge over a period without sessions (gap true). */
    public static CoughsChartEntry createEntry(float x, float y, boolean isGap, String date, TimeSpan span, boolean hasTriggers) {
        return new CoughsChartEntry(x, y, new CoughMarkerData((int) y, date, span), true, isGap, hasTriggers);
    }
}
