/*
 * Summary card that compares the current time range with the period just before it on three
 * figures: cough count, recorded hours, and coughs per recorded hour. Callers pass cough
 * timestamps and recording sessions through setData, which stores them and reruns updateViews.
 * updateViews counts or sums each figure over range and over periodStart up to range.start, writes
 * the current values into text views, and passes each percentage change to a
 * CoughCounterDeviationImageView. computePeriodStart derives periodStart from period and range,
 * and views are looked up through a per-instance cache.
 */
package com.dradavia.presentation.compound.counter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.z_2;

import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

import com.coughtracker.R;
import com.dradavia.presentation.compound.CoughCounterDeviationImageView;

import app.dashboard.ChartData;
import app.dashboard.ChartEventData;

import app.display.Checks;

import text.StringPadding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import lang.TimeSpan;

import logging.DebugLog;

import collections.EmptyLists;

import com.google.android.material.shape.AbsoluteCornerSize;

import daterange.PeriodAll;
import daterange.PeriodDays;
import daterange.PeriodMonth;
import daterange.PeriodType;
import daterange.PeriodWeek;
import daterange.PeriodYear;

import recording.CoughInterval;

import util.range.LongRange;

import compat.ContextColorUtils;

public final class CoughCounterView extends ConstraintLayout {

    /**
     * Maps view ids to views found under this layout, storing only lookups that succeed.
     */
    public final LinkedHashMap viewCache;
    /**
     * Current range as a pair of boxed millisecond timestamps, read through Number casts.
     * countCoughs treats its end as inclusive.
     */
    public TimeSpan range;
    /**
     * ChartEventData entries, of which only the timestamp is used.
     */
    public List coughTimestamps;
    /**
     * CoughInterval sessions. The field stays null until setData runs, and updateViews treats null
     * as zero recorded time.
     */
    public List coughEvents;
    public PeriodType period;
    /**
     * Start of the comparison period, which ends at range.start. It is computed once in the
     * constructor, so code that reassigns range or period must also reassign this field before
     * calling updateViews.
     */
    public long periodStart;

    public final void setData(ChartData data) {
        Checks.checkNotNullParameter(data, "data");
        this.coughTimestamps = data.coughData;
        this.coughEvents = data.sessions;
        updateViews();
    }

    /**
     * Overload taking a pair: start is used as the cough timestamp list and end as the session
     * list, both cast without checks.
     */
    public final void setData(TimeSpan data) {
        Checks.checkNotNullParameter(data, "data");
        this.coughTimestamps = (List) data.start;
        this.coughEvents = (List) data.end;
        updateViews();
    }

    public CoughCounterView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Checks.checkNotNullParameter(context, "context");
        this.viewCache = new LinkedHashMap();
        Long zero = 0L;
        this.range = new TimeSpan(zero, zero);
        this.coughTimestamps = EmptyLists.EMPTY;
        this.period = PeriodAll.INSTANCE;
        // range replaces its zero placeholder here. periodStart must be computed after both period
        // and range are set, because it reads them.
        this.range = Checks.dayRangeOf(Checks.startOfToday());
        this.periodStart = computePeriodStart();
        
        // Inflation must come before the cached lookups and updateViews, which need the layout's
        // children. Lookups made earlier would return null and not be cached.
        View.inflate(getContext(), R.layout.cough_counter_layout, this);
        setClipChildren(false);
        setClipToPadding(false);
        setPadding(0, getResources().getDimensionPixelSize(R.dimen.md_half_dimen), 0, 0);
        LinearLayout llContentRoot = (LinearLayout) findViewCached(R.id.llContentRoot);
        // The content background is a rounded rectangle whose corner radius equals the top
        // padding, outlined with a divider-thick stroke and tinted.
        float cornerRadius = getResources().getDimensionPixelSize(R.dimen.md_half_dimen);
        ShapeAppearanceModel.Builder shapeBuilder = ShapeAppearanceModel.builder();
        CornerSize cornerSize = new AbsoluteCornerSize(cornerRadius);
        shapeBuilder.setAllCornerSizes(cornerSize);
        ShapeAppearanceModel shapeAppearance = shapeBuilder.build();
        MaterialShapeDrawable shapeDrawable = new MaterialShapeDrawable(shapeAppearance);
        float cornerSize2 = (float)getResources().getDimensionPixelSize(R.dimen.divider_size);
        Context context2 = getContext();
        Checks.checkNotNullExpressionValue(context2, "context");
        int strokeColor = ContextColorUtils.getColor(context2, R.color.resolutionBlue);
        shapeDrawable.setStroke(cornerSize2, strokeColor);
        Context context3 = getContext();
        Checks.checkNotNullExpressionValue(context3, "context");
        int color = ContextColorUtils.getColor(context3, R.color.spaceCadet25);
        shapeDrawable.setTint(color);
        llContentRoot.setBackground(shapeDrawable);
        updateViews();
    }

    /**
     * Returns null for an id not under this layout. Such misses are not cached, so a later call
     * searches again.
     */
    public final View findViewCached(int id) {
        Integer key = id;
        LinkedHashMap cache = this.viewCache;
        Object view = cache.get(key);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                cache.put(key, view);
            } else {
                view = null;
            }
        }
        return (View)view;
    }

    /**
     * Both ends of range are inclusive, so a timestamp equal to range.start is counted in the
     * current range and also in the previous period, which updateViews counts up to range.start.
     */
    public final int countCoughs(LongRange range) {
        Iterable timestamps = this.coughTimestamps;
        ArrayList matching = new ArrayList();
        for (Object element : timestamps) {
            long timestamp = ((ChartEventData)element).timestamp;
            boolean inRange = range.start <= timestamp && timestamp <= range.endInclusive;
            if (inRange) {
                matching.add(element);
            }
        }
        return DebugLog.sizeOf(matching);
    }

    // Start of the preceding period that the current range is compared against
    public final long computePeriodStart() {
        PeriodType currentPeriod = this.period;
        long previousPeriodStart;
        
        // For all, week and day periods, the previous period has the same number of whole days.
        // Example: a range from midnight to 23:59:59.999 of one day gives toDays 0, plus 1 is 1
        // day, so the result is midnight of the day before. A seven-day range of that shape goes
        // back seven days.
        if ((currentPeriod instanceof PeriodAll ? true : currentPeriod instanceof PeriodWeek) ? true : currentPeriod instanceof PeriodDays) {
            long startMillis = ((Number) this.range.start).longValue();
            long endTime = ((Number) this.range.start).longValue();
            long rangeDays = ((Number) this.range.end).longValue();
            long durationDays = TimeUnit.MILLISECONDS.toDays(rangeDays - endTime) + 1;
            previousPeriodStart = startMillis - TimeUnit.DAYS.toMillis(durationDays);
        } else if (currentPeriod instanceof PeriodMonth) {
            // The Calendar fields used below are java.util.Calendar constants: 1 YEAR, 2 MONTH, 5
            // DAY_OF_MONTH, 11 HOUR_OF_DAY, 12 MINUTE, 13 SECOND, 14 MILLISECOND.
            Calendar calendar = Checks.calendarOf(((Number) this.range.start).longValue());
            // roll on MONTH does not change the year, so January is handled on its own: the year
            // goes back one and the month becomes the last one, December.
            if (calendar.get(2) == 0) {
                calendar.set(1, calendar.get(1) - 1);
                calendar.set(2, calendar.getActualMaximum(2));
            } else {
                calendar.roll(2, false);
            }
            // Setting the day and time fields to their minimums makes the result the first instant
            // of the previous month. For example, a range starting 31 March gives 1 February
            // 00:00.
            calendar.set(5, calendar.getActualMinimum(5));
            calendar.set(11, calendar.getActualMinimum(11));
            calendar.set(12, calendar.getActualMinimum(12));
            calendar.set(13, calendar.getActualMinimum(13));
            calendar.set(14, calendar.getActualMinimum(14));
            previousPeriodStart = calendar.getTimeInMillis();
        } else if (currentPeriod instanceof PeriodYear) {
            Calendar calendar = Checks.calendarOf(((Number) this.range.start).longValue());
            // Only the year moves back and the month is kept, so the result is the first instant
            // of the same month one year earlier. For example, 15 March gives 1 March of the year
            // before.
            calendar.roll(1, false);
            calendar.set(5, calendar.getActualMinimum(5));
            calendar.set(11, calendar.getActualMinimum(11));
            calendar.set(12, calendar.getActualMinimum(12));
            calendar.set(13, calendar.getActualMinimum(13));
            calendar.set(14, calendar.getActualMinimum(14));
            previousPeriodStart = calendar.getTimeInMillis();
        } else {
            // Any other PeriodType is rejected with an exception.
            throw new z_2();
        }
        return previousPeriodStart;
    }

    public final void updateViews() {
        int currentCoughsCount = this.countCoughs(new LongRange(((Number) this.range.start).longValue(), ((Number) this.range.end).longValue()));
        TextView coughCount = (TextView) this.findViewCached(R.id.tvCoughCounterCoughs);
        if (coughCount != null) {
            coughCount.setText(String.valueOf(currentCoughsCount));
        }

        int previousCoughsCount = this.countCoughs(new LongRange(this.periodStart, ((Number) this.range.start).longValue()));
        // Percentage change, guarded for an empty previous period: 100 if there are current
        // coughs, else 0. Example: previous 40 and current 50 give 10 * 100 / 40 = 25, which shows
        // the small upward arrow. The float cast comes before the division, so the result is not
        // truncated.
        float coefficientOfDeviation = previousCoughsCount <= 0.0f ? (currentCoughsCount > 0.0f ? 100.0f : 0.0f) : (float)(currentCoughsCount - previousCoughsCount) * 100 / previousCoughsCount;

        CoughCounterDeviationImageView coughCountDeviationImage = (CoughCounterDeviationImageView) this.findViewCached(R.id.ccdivCoughCounterCoughsDiff);
        coughCountDeviationImage.setDeviation(coefficientOfDeviation);

        // Recorded time of the sessions that overlap the current range
        List cts = this.coughEvents;
        long totalRecordedMillis;
        // Null sessions mean no recorded time at all.
        if (cts != null) {
            ArrayList<CoughInterval> currentSessions = new ArrayList<>();
            for (Object element : cts) {
                CoughInterval interval = (CoughInterval) element;
                Long start = interval.start;
                Long end = interval.end;

                TimeSpan coughRange = new TimeSpan(start, end);
                if (Checks.overlaps(coughRange, this.range)) {
                    currentSessions.add(interval);
                }
            }

            totalRecordedMillis = 0L;
            for (CoughInterval interval : currentSessions) {
                // Each overlapping session is clipped to the range before its length is added. For
                // example, a session from 22:00 to 02:00 against a range starting at midnight adds
                // 2 hours.
                long coughEndTime = Math.min(interval.end, ((Number) this.range.end).longValue());
                long coughStartTime = ((Number) this.range.start).longValue();
                totalRecordedMillis = coughEndTime - Math.max(interval.start, coughStartTime) + totalRecordedMillis;
            }
        } else {
            totalRecordedMillis = 0L;
        }

        TimeUnit unit = TimeUnit.MILLISECONDS;
        // Hours are truncated and minutes are the truncated remainder, so seconds are dropped:
        // 5,430,000 ms gives 1 hour and 30 minutes.
        long currentRecordedHours = unit.toHours(totalRecordedMillis);
        long currentRecordedMinutes = unit.toMinutes(totalRecordedMillis - TimeUnit.HOURS.toMillis(currentRecordedHours));

        // Length of the range in hours, counting whole days plus one. A single
        // midnight-to-midnight day gives 24.
        long totalDuration = ((int) unit.toDays(((Number) this.range.end).longValue() - ((Number) this.range.start).longValue()) + 1) * 24L;

        // The recorded time is capped at the length of the range
        String durationString;
        // 59 minutes count as a full extra hour only in this comparison. For example, 23 h 59 min
        // in a 24-hour range displays 24:00.
        if ((currentRecordedMinutes == 59L ? currentRecordedHours + 1L : currentRecordedHours) >= totalDuration) {
            durationString = String.format("%s:%s",
                    StringPadding.padStart(String.valueOf(totalDuration), 2),
                    StringPadding.padStart(String.valueOf(0L), 2));
        } else {
            durationString = String.format("%s:%s",
                    StringPadding.padStart(String.valueOf(currentRecordedHours), 2),
                    StringPadding.padStart(String.valueOf(currentRecordedMinutes), 2));
        }
        Checks.checkNotNullExpressionValue(durationString, "format(this, *args)");
        TextView coughCountHours = (TextView) this.findViewCached(R.id.tvCoughCounterHours);
        if (coughCountHours != null) {
            coughCountHours.setText(durationString);
        }

        // Recorded time of the sessions that overlap the previous period
        List totalDays = this.coughEvents;
        long totalRecordedMillis2;
        if (totalDays != null) {
            ArrayList<CoughInterval> previousSessions = new ArrayList<>();
            for (Object element : totalDays) {
                CoughInterval interval = (CoughInterval) element;
                Long start = interval.start;
                Long end = interval.end;

                TimeSpan coughRange = new TimeSpan(start, end);
                // The previous period runs from periodStart to range.start.
                if (Checks.overlaps(coughRange, new TimeSpan(this.periodStart, this.range.start))) {
                    previousSessions.add(interval);
                }
            }

            totalRecordedMillis2 = 0L;
            for (CoughInterval interval : previousSessions) {
                // Clipping mirrors the current range, with range.start as the end bound and
                // periodStart as the start bound.
                long coughEndTime = Math.min(interval.end, ((Number) this.range.start).longValue());
                long coughStartTime = this.periodStart;
                totalRecordedMillis2 = coughEndTime - Math.max(interval.start, coughStartTime) + totalRecordedMillis2;
            }
        } else {
            totalRecordedMillis2 = 0L;
        }

        TimeUnit previousUnit = TimeUnit.MILLISECONDS;
        long previousRecordedHours = previousUnit.toHours(totalRecordedMillis2);
        long previousRecordedMinutes = previousUnit.toMinutes(totalRecordedMillis2 - TimeUnit.HOURS.toMillis(previousRecordedHours));

        // Minutes become a fraction of an hour, so 1 h 30 min becomes 1.5. These uncapped values,
        // not the displayed string, drive the hours change and the rates.
        float currentRecordedTime = currentRecordedMinutes * 0.016666668F + currentRecordedHours;
        float previousRecordedTime = previousRecordedMinutes * 0.016666668F + previousRecordedHours;

        CoughCounterDeviationImageView hoursChangedImage = (CoughCounterDeviationImageView) this.findViewCached(R.id.ccdivCoughCounterHoursDiff);
        coefficientOfDeviation = previousRecordedTime <= 0.0F ? (currentRecordedTime > 0.0F ? 100.0F : 0.0F) : (currentRecordedTime - previousRecordedTime) * 100 / previousRecordedTime;
        hoursChangedImage.setDeviation(coefficientOfDeviation);

        DebugLog.debug(this, "currentCoughsCount = " + currentCoughsCount + ", currentRecordedTime = " + currentRecordedTime);

        float coughRateCurrent;
        // Coughs per recorded hour, set to 0 when either the count or the time is zero, which
        // avoids dividing by zero. For example, 30 coughs in 7.5 hours gives 4.0.
        if (currentCoughsCount != 0 && currentRecordedTime != 0.0F) {
            coughRateCurrent = (float) currentCoughsCount / currentRecordedTime;
        } else {
            coughRateCurrent = 0.0F;
        }
        float coughRatePrevious;
        if (previousCoughsCount != 0 && previousRecordedTime != 0.0F) {
            coughRatePrevious = (float) previousCoughsCount / previousRecordedTime;
        } else {
            coughRatePrevious = 0.0F;
        }

        TextView coughCountAvg = (TextView) findViewCached(R.id.tvCoughCounterCoughsPerHour);
        if (coughCountAvg != null) {
            // Locale.US makes the decimal separator a period whatever the device locale.
            String formattedCoughRateString = String.format(Locale.US, "%.1f", coughRateCurrent);
            Checks.checkNotNullExpressionValue(formattedCoughRateString, "format(locale, format, *args)");
            coughCountAvg.setText(formattedCoughRateString);
        }

        CoughCounterDeviationImageView coughAvgImage = (CoughCounterDeviationImageView) findViewCached(R.id.tvCoughCounterCoughsPerHourDiff);
        // Same guarded percentage as for the count, applied here to the two rates.
        coefficientOfDeviation = coughRatePrevious <= 0.0F ? (coughRateCurrent > 0.0F ? 100.0F : 0.0F) : (coughRateCurrent - coughRatePrevious) * 100 / coughRatePrevious;
        coughAvgImage.setDeviation(coefficientOfDeviation);
    }
}
