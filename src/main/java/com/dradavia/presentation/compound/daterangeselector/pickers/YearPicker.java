/*
 * Builds one CheckedTextView per year in a single horizontal row and turns a tap into that year's
 * range. setMinDate rebuilds the row from scratch and tags each cell with its year as an Integer.
 * onClick checks only the tapped cell, reads the tag back and works out the year's first and last
 * millisecond in local time. The range goes to the DateRangePicker held as listener, which hides
 * its other pickers and passes the range to its HomeFragment.
 */
package com.dradavia.presentation.compound.daterangeselector.pickers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.coughtracker.R;
import com.dradavia.presentation.compound.daterangeselector.DateRangePicker;
import com.dradavia.presentation.main.fragments.home.HomeFragment;

import java.util.ArrayList;
import java.util.Calendar;

import daterange.PeriodYear;
import pickerlisteners.YearSelectedListener;

/**
 * Year picker: one cell per year from minDate's year to the current one. A tap reports that
 * year's range to the owner.
 */
public final class YearPicker extends LinearLayout implements View.OnClickListener {
    public final ArrayList<CheckedTextView> years = new ArrayList<>();
    @Nullable private YearSelectedListener onYearSelectedListener;

    public YearPicker(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Starts from the epoch's year until an owner sets a minimum.
        setMinDate(0L);
    }

    @Nullable
    public final YearSelectedListener getOnYearSelectedListener() {
        return onYearSelectedListener;
    }

    public final void setOnYearSelectedListener(@Nullable YearSelectedListener listener) {
        this.onYearSelectedListener = listener;
    }

    public final void setMinDate(long minDate) {
        // Old cells are removed first, so calling setMinDate again replaces the row instead of
        // appending to it; this also drops any checked state.
        removeAllViews();
        years.clear();
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        calendar.setTimeInMillis(minDate);
        // Math.min keeps at least the current year when minDate lies in a later year, so the row
        // is never empty.
        for (int year = Math.min(calendar.get(Calendar.YEAR), currentYear); year <= currentYear; year++) {
            CheckedTextView cell = new CheckedTextView(getContext());
            cell.setText(String.valueOf(year));
            // The tag is the only link from a cell back to its year; onClick unboxes it as an
            // Integer.
            cell.setTag(year);
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(0, 24, 0, 24);
            cell.setTextColor(getResources().getColor(R.color.bunker, null));
            cell.setOnClickListener(this);
            addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            years.add(cell);
        }
    }

    public final void clearSelection() {
        for (CheckedTextView cell : years) {
            cell.setChecked(false);
        }
    }

    /**
     * The owner must be a DateRangePicker and its range listener a HomeFragment, as for months.
     */
    @Override
    public void onClick(View view) {
        for (CheckedTextView cell : years) {
            // Compared by identity, so exactly the tapped cell ends up checked.
            cell.setChecked(cell == view);
        }
        int year = (Integer) view.getTag();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, Calendar.JANUARY, 1);
        long start = calendar.getTimeInMillis();
        calendar.add(Calendar.YEAR, 1);
        // The end is 1 ms before January 1 of the next year, that is December 31 at 23:59:59.999
        // local time.
        long end = calendar.getTimeInMillis() - 1;
        if (onYearSelectedListener != null) {
            DateRangePicker picker = (DateRangePicker) onYearSelectedListener;
            picker.hidePickersExcept(PeriodYear.INSTANCE);
            if (picker.onDateRangeSelectedListener != null) {
                ((HomeFragment) picker.onDateRangeSelectedListener).applyDatePickerChanges(PeriodYear.INSTANCE, start, end);
            }
        }
    }
}
