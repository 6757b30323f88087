/*
 * Lets the user pick a month within a year. The constructor builds a year switcher above three
 * rows of four CheckedTextView cells, labelled with the locale's short month names. It gives each
 * cell a generated id and registers this view as the switcher's selection listener, then
 * setMinDate fills the switcher with years. onSelectionChanged takes the switcher's item and
 * enables only the months between minDate and the current month. It also checks the cell that
 * matches selection. minDate is kept in a field because that check reads it again for each item.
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
import com.dradavia.presentation.compound.daterangeselector.DateValueSwitcherView;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.ui.listeners.ClickListener;
import daterange.DateRangeItem;
import daterange.DateValueSelectionListener;
import daterange.Moment;
import lang.TimeSpan;
import pickerlisteners.MonthSelectedListener;

/**
 * Month picker: a year switcher over twelve month cells. A tap on a month (ClickListener kind 7)
 * reports that month's range to the owner.
 */
public final class MonthPicker extends LinearLayout implements DateValueSelectionListener {
    /**
     * The twelve cells in month order, so a cell's index equals its Calendar month (0 = January);
     * onSelectionChanged relies on this.
     */
    public final ArrayList<CheckedTextView> months = new ArrayList<>();
    public final DateValueSwitcherView yearSwitcher;
    /** The picked month as (year, id of the month's cell); null when nothing is picked. */
    @Nullable public TimeSpan<Integer, Integer> selection;
    @Nullable private MonthSelectedListener montSelectedListener;
    private long minDate;

    public MonthPicker(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        yearSwitcher = new DateValueSwitcherView(context, null);
        addView(yearSwitcher, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Short month names in the default locale; index 0 is January, matching Calendar.JANUARY.
        String[] names = new DateFormatSymbols().getShortMonths();
        LinearLayout row = null;
        for (int month = 0; month < 12; month++) {
            // A row starts at months 0, 4 and 8, which gives three rows of four. row is never null
            // on later passes because month 0 creates it.
            if (month % 4 == 0) {
                row = new LinearLayout(context);
                row.setOrientation(HORIZONTAL);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            CheckedTextView cell = new CheckedTextView(context);
            // selection stores this generated id as its end value, so a picked month is matched by
            // cell id, not by index.
            cell.setId(View.generateViewId());
            cell.setText(names[month]);
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(0, 24, 0, 24);
            cell.setTextColor(getResources().getColor(R.color.bunker, null));
            cell.setOnClickListener(new ClickListener(this, 7));
            // Width 0 with weight 1 splits each row equally among its four cells.
            row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            months.add(cell);
        }
        yearSwitcher.setSelectionChangeListener(this);
        // Starts from minDate 0, the epoch, so the switcher lists every year from the epoch's year
        // up to the current one until an owner narrows it.
        setMinDate(0L);
    }

    public static List<CheckedTextView> monthViews(MonthPicker picker) {
        return picker.months;
    }

    /** The year shown in the year switcher (the current year when none is shown). */
    public static int selectedYear(MonthPicker picker) {
        // With no item, the calendar keeps the current time and so gives the current year.
        // Otherwise the item's millis, January 1 of its year as built in setMinDate, gives its
        // year.
        DateRangeItem item = picker.yearSwitcher.getCurrentItem();
        Calendar calendar = Calendar.getInstance();
        if (item != null) {
            calendar.setTimeInMillis(item.range.millis);
        }
        return calendar.get(Calendar.YEAR);
    }

    @Nullable
    public final MonthSelectedListener getMontSelectedListener() {
        return montSelectedListener;
    }

    public final void setMontSelectedListener(@Nullable MonthSelectedListener listener) {
        this.montSelectedListener = listener;
    }

    /** Years from minDate's year to the current one; the current year is shown. */
    public final void setMinDate(long minDate) {
        this.minDate = minDate;
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        calendar.setTimeInMillis(minDate);
        // Math.min keeps at least the current year when minDate lies in a later year, so the list
        // is never empty. For a minDate three years back, the list has four items, each holding
        // local midnight of January 1.
        int firstYear = Math.min(calendar.get(Calendar.YEAR), currentYear);
        List<DateRangeItem> years = new ArrayList<>();
        for (int year = firstYear; year <= currentYear; year++) {
            Calendar start = Calendar.getInstance();
            start.clear();
            start.set(year, Calendar.JANUARY, 1);
            years.add(new DateRangeItem(String.valueOf(year), new Moment(start.getTimeInMillis())));
        }
        yearSwitcher.setValues(years);
    }

    /** Months before minDate or after the current month can't be picked; the picked one is checked. */
    public final void onSelectionChanged(DateRangeItem item) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(item.range.millis);
        int year = calendar.get(Calendar.YEAR);
        Calendar now = Calendar.getInstance();
        Calendar min = Calendar.getInstance();
        min.setTimeInMillis(minDate);
        for (int month = 0; month < months.size(); month++) {
            CheckedTextView cell = months.get(month);
            // Months are compared as one count, year * 12 + month, which orders across years.
            // March of year Y is Y*12+2. If the current month is February of Y+1, the upper bound
            // is (Y+1)*12+1, so all of Y passes but only January and February of Y+1 do.
            int key = year * 12 + month;
            boolean enabled = key <= now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH)
                    && key >= min.get(Calendar.YEAR) * 12 + min.get(Calendar.MONTH);
            cell.setEnabled(enabled);
            // Disabled cells are also dimmed to 40% opacity.
            cell.setAlpha(enabled ? 1f : 0.4f);
            TimeSpan<Integer, Integer> picked = selection;
            // A cell is checked only if its id equals selection.end and the shown year equals
            // selection.start. Every other cell is unchecked, so the check is gone on other years
            // and comes back with its year.
            cell.setChecked(picked != null && picked.start == year && picked.end == cell.getId());
        }
    }

    public final void resetSelection() {
        clearSelection();
        yearSwitcher.setValues(yearSwitcher.getValues());
    }

    public final void clearSelection() {
        // Unchecks the cells at once, since onSelectionChanged sets the checks again only on the
        // switcher's next item.
        selection = null;
        for (CheckedTextView cell : months) {
            cell.setChecked(false);
        }
    }
}
