package chartbuilder;

import static org.junit.Assert.assertEquals;

import app.chartdata.ChartEntry;
import app.dashboard.ChartData;
import app.dashboard.ChartEventData;
import charts.ChartCoughsData;
import daterange.PeriodAll;
import daterange.PeriodWeek;
import recording.CoughInterval;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;

import org.junit.Test;

/** J20: the chart splits the picked range into hours (a day) or days (a week) and counts the coughs of each. */
public class ChartDataBuilderTest {

    private static long at(int day, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(2026, Calendar.MARCH, day, hour, minute);
        return c.getTimeInMillis();
    }

    @Test
    public void dayIsSplitIntoHoursWithTheirCoughs() {
        ChartData data = new ChartData(
                Arrays.asList(new ChartEventData(1, at(2, 9, 10)), new ChartEventData(2, at(2, 9, 50)), new ChartEventData(1, at(2, 23, 59))),
                Collections.singletonList(new CoughInterval(at(2, 8, 0), at(2, 10, 0))),
                Collections.emptyList());
        ChartCoughsData result = ChartDataBuilder.buildChartData(data, PeriodAll.INSTANCE, at(2, 0, 0), at(3, 0, 0) - 1);
        assertEquals(24, result.chartData.size());
        assertEquals(3, ((ChartEntry) result.chartData.get(9)).count);
        assertEquals(1, ((ChartEntry) result.chartData.get(23)).count);
        assertEquals(0, ((ChartEntry) result.chartData.get(12)).count);
        assertEquals(1, ((ChartEntry) result.chartData.get(8)).sessions.size());
        assertEquals(0, ((ChartEntry) result.chartData.get(11)).sessions.size());
        assertEquals(3f, result.windowMaxValue, 0f);
    }

    @Test
    public void weekIsSplitIntoSevenDaysAndLeavesOutCoughsBeyondIt() {
        ChartData data = new ChartData(
                Arrays.asList(new ChartEventData(4, at(3, 12, 0)), new ChartEventData(5, at(9, 0, 0))),
                Collections.emptyList(), Collections.emptyList());
        ChartCoughsData result = ChartDataBuilder.buildChartData(data, PeriodWeek.INSTANCE, at(2, 0, 0), at(9, 0, 0) - 1);
        assertEquals(7, result.chartData.size());
        assertEquals(4, ((ChartEntry) result.chartData.get(1)).count);
        int total = 0;
        for (Object day : result.chartData) total += ((ChartEntry) day).count;
        assertEquals(4, total);
    }
}
