/*
 * Turns two taps on a CalendarView into a range of whole days. The constructor adds the calendar,
 * makes this view its date-change listener and calls resetToToday, which caps the calendar at the
 * current moment and drops any half-picked range. onSelectedDayChange keeps the first tapped day
 * in firstDay. On the second tap it orders the two days, stretches the later one to its last
 * millisecond, and hands the range to the DateRangePicker held as listener, which passes it on to
 * its HomeFragment.
 */
package com.dradavia.presentation.compound.daterangeselector.pickers;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CalendarView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradavia.presentation.compound.daterangeselector.DateRangePicker;
import com.dradavia.presentation.main.fragments.home.HomeFragment;

import java.util.Calendar;

import daterange.PeriodDays;
import pickerlisteners.ManualDateSelectedListener;

/**
 * Picks a range of days on a calendar: the first tap sets the first day, the second the last
 * day, and the range (whole days, in order) goes to the owner.
 */
public final class ManualDatePicker extends FrameLayout implements CalendarView.OnDateChangeListener {
    public final CalendarView calendarView;
    @Nullable private ManualDateSelectedListener onManualDateSelectedListener;
    /** Start of the first picked day; -1 while none is picked. */
    private long firstDay = -1L;

    public ManualDatePicker(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        calendarView = new CalendarView(context);
        addView(calendarView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        calendarView.setOnDateChangeListener(this);
        // Called last, after the calendar exists and its listener is set; it also leaves firstDay
        // at -1.
        resetToToday();
    }

    @Nullable
    public final ManualDateSelectedListener getOnManualDateSelectedListener() {
        return onManualDateSelectedListener;
    }

    public final void setOnManualDateSelectedListener(@Nullable ManualDateSelectedListener listener) {
        this.onManualDateSelectedListener = listener;
    }

    public final void setMinDate(long minDate) {
        calendarView.setMinDate(minDate);
    }

    public final void resetToToday() {
        clearSelection();
        long now = System.currentTimeMillis();
        // The max date is the current moment, so later days can't be tapped; a lower bound comes
        // only from setMinDate.
        calendarView.setMaxDate(now);
        calendarView.setDate(now, false, true);
    }

    public final void clearSelection() {
        firstDay = -1L;
    }

    @Override
    public void onSelectedDayChange(@NonNull CalendarView view, int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time of day, so the tapped day maps to its local midnight.
        calendar.clear();
        calendar.set(year, month, dayOfMonth);
        long day = calendar.getTimeInMillis();
        if (firstDay < 0) {
            firstDay = day;
            return;
        }
        // Taps on the 10th and then the 7th give start = the 7th at 00:00 and end = the 10th at
        // 23:59:59.999. The end is found by adding one calendar day and subtracting 1 ms. Tapping
        // one day twice gives just that day.
        long start = Math.min(firstDay, day);
        calendar.setTimeInMillis(Math.max(firstDay, day));
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        long end = calendar.getTimeInMillis() - 1;
        // Reset before notifying, so the next tap starts a new range.
        firstDay = -1L;
        if (onManualDateSelectedListener != null) {
            // The listener must be a DateRangePicker, and its range listener a HomeFragment, or
            // the casts throw ClassCastException.
            DateRangePicker picker = (DateRangePicker) onManualDateSelectedListener;
            picker.hidePickersExcept(PeriodDays.INSTANCE);
            if (picker.onDateRangeSelectedListener != null) {
                ((HomeFragment) picker.onDateRangeSelectedListener).applyDatePickerChanges(PeriodDays.INSTANCE, start, end);
            }
        }
    }
}
