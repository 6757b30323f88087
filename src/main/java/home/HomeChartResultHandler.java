/*
 * One-argument callback for HomeChartFragment whose actionId picks among four handlers. Id 0
 * forwards a touch to the parent HomeFragment's date switcher. Id 1 applies a new date range to
 * the cough counter and chart, then hides the trigger views and sets the empty state. Id 2 pushes
 * new chart data into both views. Any other id treats the argument as the trigger list, updates
 * the empty state and submits the list to the trigger adapter. Id 0 returns a Boolean and every
 * other branch returns Unit.
 */
package home;

import android.util.Log;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.Group;

import app.trigger.TriggerListAdapter;
import app.dashboard.ChartData;
import app.display.Checks;
import migration.Inset;
import timing.DurationFormatter;
import app.time.Duration2;
import app.time.NanoClock;
import app.daterange.DateRangeDataModel;

import com.coughtracker.R;
import com.dradavia.presentation.compound.counter.CoughCounterView;
import com.dradavia.presentation.compound.renlevik.RenleVik;
import com.dradavia.presentation.compound.newchart.CoughsChartView;
import com.dradavia.presentation.main.fragments.home.HomeFragment;
import com.dradavia.presentation.main.fragments.home.fragments.HomeChartFragment;

import daterange.PeriodType;
import daterange.PeriodDays;
import daterange.PeriodWeek;
import daterange.PeriodMonth;
import daterange.PeriodYear;
import daterange.PeriodAll;

import lang.TimeSpan;
import results.UnitValue;
import touch.DebugLog;
import kotlin.jvm.functions.Function1;
import lambdas.LambdaBase;

import java.util.List;
import java.util.concurrent.TimeUnit;
import android.view.View;

public final class HomeChartResultHandler extends LambdaBase implements Function1 {
    public final int actionId;
    public final HomeChartFragment fragment;

    public HomeChartResultHandler(HomeChartFragment homeChartFragment, int i) {
        super(1);
        this.actionId = i;
        this.fragment = homeChartFragment;
    }

    @Override
    public final Object invoke(Object event) {
        kotlin.Unit unit = UnitValue.INSTANCE;
        switch (this.actionId) {
            case 0:
                MotionEvent motionEvent = (MotionEvent) event;
                Checks.checkNotNullParameter(motionEvent, "it");
                HomeChartFragment homeChartFragment = this.fragment;
                HomeChartHost listener = homeChartFragment.host;
                // With no host, the touch is reported as not handled.
                if (listener == null) {
                    return Boolean.FALSE;
                }
                HomeFragment homeFragment = (HomeFragment) listener;
                // Offsets the event by half the switcher's height (40.0f for an 80 px tall
                // switcher) before the switcher receives it.
                MotionEvent motionEventOffsetEvent = DebugLog.offsetEvent(motionEvent, 0, 0.0f, ((RenleVik) homeFragment.findCachedView(R.id.fdsHomeFragmentDateSwitcher)).getHeight() / 2.0f, 4079);
                RenleVik renleVik = (RenleVik) homeFragment.findCachedView(R.id.fdsHomeFragmentDateSwitcher);
                if (renleVik != null) {
                    renleVik.dispatchTouchEvent(motionEventOffsetEvent);
                }
                return Boolean.TRUE;
            case 1:
                DateRangeDataModel dateRangeData = (DateRangeDataModel) event;
                HomeChartFragment homeChartFragment2 = this.fragment;
                // Times the counter update with NanoClock so its duration can be logged below.
                long jElapsedNanos = NanoClock.elapsedNanos();
                CoughCounterView coughCounterView = (CoughCounterView) homeChartFragment2.findViewCached(R.id.coughCounterViewFragmentHomeChart);
                if (coughCounterView != null) {
                    PeriodType type = dateRangeData.dateRangeType;
                    Checks.checkNotNullParameter(type, "type");
                    // The counter's period and range are both assigned before computePeriodStart
                    // and updateViews run.
                    coughCounterView.period = type;
                    coughCounterView.range = new TimeSpan(Long.valueOf(dateRangeData.startDate), Long.valueOf(dateRangeData.endDate));
                    coughCounterView.periodStart = coughCounterView.computePeriodStart();
                    coughCounterView.updateViews();
                }
                long jElapsedSince = Duration2.elapsedSince(jElapsedNanos);
                long jElapsedNanos2 = NanoClock.elapsedNanos();
                CoughsChartView coughsChartView = (CoughsChartView) homeChartFragment2.findViewCached(R.id.chartViewFragmentHomeChart);
                if (coughsChartView != null) {
                    PeriodType type2 = dateRangeData.dateRangeType;
                    Checks.checkNotNullParameter(type2, "type");
                    // A custom day range is mapped to a standard chart scale by its inclusive
                    // length in days: 2 to 17 gives week, 18 to 364 month, 365 up to
                    // Integer.MAX_VALUE year, and anything else, such as a single day or a
                    // negative span, gives all. Example: endDate 10 days after startDate gives 10
                    // + 1 = 11 days, so PeriodWeek.
                    if (type2 instanceof PeriodDays) {
                        // toDays drops partial days and the +1 counts both end days, so a range
                        // ending 23 hours after its start counts as 1 day and falls to PeriodAll.
                        long dateRangeDays = TimeUnit.MILLISECONDS.toDays(dateRangeData.endDate - dateRangeData.startDate) + 1;
                        if (2 <= dateRangeDays && dateRangeDays < 18) {
                            type2 = PeriodWeek.INSTANCE;
                        } else if (18 <= dateRangeDays && dateRangeDays < 365) {
                            type2 = PeriodMonth.INSTANCE;
                        } else if (365 <= dateRangeDays && dateRangeDays <= 2147483647L) {
                            type2 = PeriodYear.INSTANCE;
                        } else {
                            type2 = PeriodAll.INSTANCE;
                        }
                    }
                    coughsChartView.timeRange = type2;
                    coughsChartView.startTime = dateRangeData.startDate;
                    coughsChartView.endTime = dateRangeData.endDate;
                    coughsChartView.refresh(true);
                }
                long jElapsedSince2 = Duration2.elapsedSince(jElapsedNanos2);
                // Both durations go to logcat under FLOW_DEBUG_TAG: the counter time as
                // setRangeTypeDuration and the chart time as setDateRangeDuration.
                Log.d("FLOW_DEBUG_TAG", "HomeChartFragment dateRangeDataLiveData.observe setRangeTypeDuration duration = ".concat(DurationFormatter.format(jElapsedSince)).concat("ms "));
                String strConcat = "HomeChartFragment dateRangeDataLiveData.observe setRangeTypeDuration duration = ".concat(DurationFormatter.format(jElapsedSince)).concat("ms ");
                Checks.checkNotNullParameter(strConcat, "message");
                Log.d("FLOW_DEBUG_TAG", "HomeChartFragment dateRangeDataLiveData.observe setDateRangeDuration duration = ".concat(DurationFormatter.format(jElapsedSince2)).concat("ms "));
                String strConcat2 = "HomeChartFragment dateRangeDataLiveData.observe setDateRangeDuration duration = ".concat(DurationFormatter.format(jElapsedSince2)).concat("ms ");
                Checks.checkNotNullParameter(strConcat2, "message");
                Group group = (Group) homeChartFragment2.findViewCached(R.id.groupTriggerViews);
                if (group != null) {
                    // Every range change hides the trigger views and sets the
                    // empty state; the trigger branch later sets the empty state again from the
                    // new list.
                    group.setVisibility(View.GONE);
                }
                homeChartFragment2.updateEmptyState(true);
                break;
            case 2:
                ChartData chartData = (ChartData) event;
                HomeChartFragment homeChartFragment3 = this.fragment;
                long jElapsedNanos3 = NanoClock.elapsedNanos();
                CoughCounterView coughCounterView2 = (CoughCounterView) homeChartFragment3.findViewCached(R.id.coughCounterViewFragmentHomeChart);
                if (coughCounterView2 != null) {
                    // The same ChartData instance goes to both the counter and the chart.
                    Checks.checkNotNullExpressionValue(chartData, "it");
                    coughCounterView2.setData(chartData);
                }
                CoughsChartView coughsChartView2 = (CoughsChartView) homeChartFragment3.findViewCached(R.id.chartViewFragmentHomeChart);
                if (coughsChartView2 != null) {
                    Checks.checkNotNullExpressionValue(chartData, "it");
                    coughsChartView2.setData(chartData);
                }
                Duration2.elapsedSince(jElapsedNanos3);
                break;
            default:
                List list = (List) event;
                HomeChartFragment homeChartFragment4 = this.fragment;
                Checks.checkNotNullExpressionValue(list, "triggers");
                Inset inset3 = HomeChartFragment.FACTORY;
                homeChartFragment4.getClass();
                // updateEmptyState receives true exactly when the new trigger list is empty,
                // replacing the empty state that the date range branch set.
                homeChartFragment4.updateEmptyState(list.isEmpty());
                ((TriggerListAdapter) homeChartFragment4.triggerAdapter$delegate.getValue()).submitList(list);
                break;
        }
        // Every branch that breaks ends here and returns Unit; id 0 has already returned with a
        // Boolean.
        return unit;
    }
}
