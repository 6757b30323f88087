/*
 * Hosts the period type tabs and three pickers (month, year and manual date), turns a chosen
 * period type into a begin and end time, and reports that range to the date-range-selected
 * listener. The constructor inflates the layout, registers this view as listener of the type
 * selector and each picker, and pushes minDate into the pickers; setMinDate repeats that push
 * whenever the lower bound changes. onTypeChanged hides every picker first, then either shows the
 * one the type needs or computes the range at once, resetting the other pickers through
 * hidePickersExcept.
 */
package com.dradavia.presentation.compound.daterangeselector;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.i0_2;
import androidx.fragment.app.z_2;

import com.coughtracker.R;
import com.google.android.material.tabs.TabLayout;
import com.dradavia.presentation.compound.daterangeselector.pickers.ManualDatePicker;
import com.dradavia.presentation.compound.daterangeselector.pickers.MonthPicker;
import com.dradavia.presentation.compound.daterangeselector.pickers.YearPicker;
import com.dradavia.presentation.main.fragments.home.HomeFragment;

import kotlin.Lazy;
import lang.TimeSpan;

import daterange.DateRangeSelectedListener;
import daterange.DateRangeTypeListener;
import daterange.DimClickListener;
import daterange.PeriodAll;
import daterange.PeriodDays;
import daterange.PeriodMonth;
import daterange.PeriodType;
import daterange.PeriodWeek;
import daterange.PeriodYear;

import app.display.Checks;

import java.util.Calendar;
import java.util.LinkedHashMap;

import app.ui.listeners.ClickListener;

import pickerlisteners.ManualDateSelectedListener;
import pickerlisteners.MonthSelectedListener;
import pickerlisteners.YearSelectedListener;

import com.google.android.material.tabs.TabLayout.Tab;

import util.Paths;

public final class DateRangePicker extends FrameLayout implements DateRangeTypeListener, MonthSelectedListener, YearSelectedListener, ManualDateSelectedListener {
	@Nullable public DateRangeSelectedListener onDateRangeSelectedListener;

	@Nullable public DimClickListener onDimClickListener;

	public final LinkedHashMap<Integer, View> viewCache;

	/**
	 * One Calendar, created on first getValue through Paths.lazy and then reused; the range
	 * computations in onTypeChanged set its time in place.
	 */
	public final Lazy calendar = Paths.lazy(i0_2.Q);

	/**
	 * Earliest selectable time in epoch milliseconds, passed to all three pickers by applyMinDate.
	 */
	public long minDate;

	@Override
	public void setOnClickListener(@Nullable View.OnClickListener listener) {
		// Clicks on the frame go to the ClickListener set in the constructor; replacing it this
		// way is refused.
		throw new IllegalStateException("This view doesn't support click listeners");
	}

	private final Calendar getCalendar() {
		return (Calendar)this.calendar.getValue();
	}

	// Looks up a child view by id, caching the result.
	public final View findCachedView(int id) {
		// Only non-null results are stored, so an id missing from the layout is searched again on
		// every call; stored entries are never removed.
		LinkedHashMap<Integer, View> cache = this.viewCache;
		View view = cache.get(id);
		if (view == null) {
			view = this.findViewById(id);
			if (view != null) {
				cache.put(id, view);
			}
		}

		return view;
	}

	public final void setOnDateRangeSelectedListener(DateRangeSelectedListener onDateRangeSelectedListener) {
		this.onDateRangeSelectedListener = onDateRangeSelectedListener;
	}

	public final DateRangeSelectedListener getOnDateRangeSelectedListener() {
		return this.onDateRangeSelectedListener;
	}

	public final void setOnDimClickListener(DimClickListener listener) {
		this.onDimClickListener = listener;
	}

	public final DimClickListener getOnDimClickListener() {
		return this.onDimClickListener;
	}

	/**
	 * Resets, without changing visibility, each picker that does not match type: the month and
	 * year pickers lose their selection and the manual picker returns to today. Passing PeriodWeek
	 * or PeriodAll resets all three.
	 */
	public final void hidePickersExcept(PeriodType type) {
		if (!(type instanceof PeriodMonth)) {
			MonthPicker mpDatePagePickerMonthPicker = (MonthPicker)this.findCachedView(R.id.mpDatePagePickerMonthPicker);
			if (mpDatePagePickerMonthPicker != null) {
				mpDatePagePickerMonthPicker.resetSelection();
			}
		}

		if (!(type instanceof PeriodYear)) {
			YearPicker ypDatePagePickerYearPicker = (YearPicker)this.findCachedView(R.id.ypDatePagePickerYearPicker);
			if (ypDatePagePickerYearPicker != null) {
				ypDatePagePickerYearPicker.clearSelection();
			}
		}

		if (!(type instanceof PeriodDays)) {
			ManualDatePicker mdpDateRangePickerManualDate = (ManualDatePicker)this.findCachedView(R.id.mdpDateRangePickerManualDate);
			if (mdpDateRangePickerManualDate != null) {
				mdpDateRangePickerManualDate.resetToToday();
			}
		}
	}

	public final void onTypeChanged(@NonNull PeriodType type) {
		// Every picker is hidden before the branches below choose what to show, so at most one is
		// visible afterwards.
		MonthPicker mpDatePagePickerMonthPicker = (MonthPicker)this.findCachedView(R.id.mpDatePagePickerMonthPicker);
		if (mpDatePagePickerMonthPicker != null) {
			Checks.hide(mpDatePagePickerMonthPicker);
		}

		YearPicker ypDatePagePickerYearPicker = (YearPicker)this.findCachedView(R.id.ypDatePagePickerYearPicker);
		Checks.hide(ypDatePagePickerYearPicker);
		ManualDatePicker mdpDateRangePickerManualDate = (ManualDatePicker)this.findCachedView(R.id.mdpDateRangePickerManualDate);
		if (mdpDateRangePickerManualDate != null) {
			Checks.hide(mdpDateRangePickerManualDate);
		}

		DateRangeSelectedListener listener;
		TimeSpan range;
		if (type instanceof PeriodMonth) {
			mpDatePagePickerMonthPicker = (MonthPicker)this.findCachedView(R.id.mpDatePagePickerMonthPicker);
			if (mpDatePagePickerMonthPicker == null) {
				return;
			}

			Checks.show(mpDatePagePickerMonthPicker);
		} else if (type instanceof PeriodYear) {
			// For a year, minDate's year is read through the shared calendar; when it equals the
			// current year, the range from Checks.yearRange for that year is reported at once and
			// the year picker stays hidden, otherwise the year picker is shown.
			int currentYear = Checks.currentCalendar().get(Calendar.YEAR);
			this.getCalendar().setTimeInMillis(this.minDate);
			if (this.getCalendar().get(Calendar.YEAR) == currentYear) {
				Calendar calendar = this.getCalendar();
				range = Checks.yearRange(calendar, currentYear);
				// TimeSpan holds start and end as objects, so they are unboxed through Number.
				long begin = ((Number)range.start).longValue();
				long end = ((Number)range.end).longValue();
				PeriodType year = PeriodYear.INSTANCE;
				this.hidePickersExcept(year);
				listener = this.onDateRangeSelectedListener;
				if (listener != null) {
					((HomeFragment) listener).applyDatePickerChanges(year, begin, end);
				}

			} else {
				ypDatePagePickerYearPicker = (YearPicker)this.findCachedView(R.id.ypDatePagePickerYearPicker);
				Checks.show(ypDatePagePickerYearPicker);
			}
		} else if (type instanceof PeriodDays) {
			mdpDateRangePickerManualDate = (ManualDatePicker)this.findCachedView(R.id.mdpDateRangePickerManualDate);
			if (mdpDateRangePickerManualDate == null) {
				return;
			}

			Checks.show(mdpDateRangePickerManualDate);
		} else {
			// Week and All need no picker: the other pickers are reset, then the range is computed
			// and reported straight away.
			if (type instanceof PeriodWeek) {
				this.hidePickersExcept(PeriodWeek.INSTANCE);
				Calendar calendar = this.getCalendar();
				// The shared calendar is moved to the start of its week before Checks.weekRange
				// reads it.
				Checks.setToWeekStart(calendar);
				range = Checks.weekRange(calendar);
			} else {
				this.hidePickersExcept(PeriodAll.INSTANCE);
				Calendar calendar = this.getCalendar();
				range = Checks.allRange(calendar);
			}

			listener = this.onDateRangeSelectedListener;
			if (listener != null) {
				long begin = ((Number)range.start).longValue();
				long end = ((Number)range.end).longValue();
				((HomeFragment) listener).applyDatePickerChanges(type, begin, end);
			}
		}
	}

	/**
	 * Pushes the current minDate to each picker found in the layout; a picker absent from it is
	 * skipped.
	 */
	public final void applyMinDate() {
		MonthPicker mpDatePagePickerMonthPicker = (MonthPicker)this.findCachedView(R.id.mpDatePagePickerMonthPicker);
		if (mpDatePagePickerMonthPicker != null) {
			mpDatePagePickerMonthPicker.setMinDate(this.minDate);
		}

		YearPicker ypDatePagePickerYearPicker = (YearPicker)this.findCachedView(R.id.ypDatePagePickerYearPicker);
		if (ypDatePagePickerYearPicker != null) {
			ypDatePagePickerYearPicker.setMinDate(this.minDate);
		}

		ManualDatePicker mdpDateRangePickerManualDate = (ManualDatePicker)this.findCachedView(R.id.mdpDateRangePickerManualDate);
		if (mdpDateRangePickerManualDate != null) {
			mdpDateRangePickerManualDate.setMinDate(this.minDate);
		}

	}

	public final long getMinDate() {
		return this.minDate;
	}

	public final void setMinDate(long value) {
		// The field is set first so applyMinDate passes the new value.
		this.minDate = value;
		this.applyMinDate();
	}

	public DateRangePicker(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs, 0);
		this.viewCache = new LinkedHashMap<>();
		// Default minimum date: the first day of 2020
		Calendar start = Calendar.getInstance();
		start.set(Calendar.YEAR, 2020);
		start.set(Calendar.DAY_OF_YEAR, start.getActualMinimum(Calendar.DAY_OF_MONTH));
		start.set(Calendar.HOUR_OF_DAY, start.getActualMinimum(Calendar.HOUR_OF_DAY));
		start.set(Calendar.MINUTE, start.getActualMinimum(Calendar.MINUTE));
		// Stored in the field rather than through setMinDate because the pickers do not exist
		// until the layout is inflated below; applyMinDate at the end of the constructor pushes it
		// to them.
		this.minDate = start.getTimeInMillis();
		LayoutInflater.from(context)
				.inflate(R.layout.layout_date_rage_picker, this);
		DateRangeTypeSelectorView typeSelector = (DateRangeTypeSelectorView)this.findCachedView(R.id.drsvDateRangePickerDateType);
		if (typeSelector != null) {
			// Tab changes in the type selector come back to onTypeChanged.
			typeSelector.setListener(this);
		}

		MonthPicker monthPicker = (MonthPicker)this.findCachedView(R.id.mpDatePagePickerMonthPicker);
		if (monthPicker != null) {
			monthPicker.setMontSelectedListener(this);
		}

		YearPicker yearPicker = (YearPicker)this.findCachedView(R.id.ypDatePagePickerYearPicker);
		if (yearPicker != null) {
			yearPicker.setOnYearSelectedListener(this);
		}

		ManualDatePicker manualDatePicker = (ManualDatePicker)this.findCachedView(R.id.mdpDateRangePickerManualDate);
		if (manualDatePicker != null) {
			manualDatePicker.setOnManualDateSelectedListener(this);
		}

		// The override above throws, so the frame's click handler is installed through the
		// superclass.
		super.setOnClickListener(new ClickListener(this, 6));
		this.applyMinDate();
	}

	/**
	 * Selects the tab matching type without reporting it: suppressTabEvents is raised around
	 * tab.select so onTabSelected skips onTypeChanged. Tabs map All to 0, Week to 1, Month to 2,
	 * Year to 3 and Days to 4, and any other type throws z_2.
	 */
	public final void setSelectedType(@NonNull PeriodType type) {
		DateRangeTypeSelectorView typeSelector = (DateRangeTypeSelectorView)this.findCachedView(R.id.drsvDateRangePickerDateType);
		if (typeSelector != null) {
			// Starts at 1, the Week tab, which the chain below leaves unchanged when type is
			// PeriodWeek.
			int tabIndex = 1;
			typeSelector.suppressTabEvents = true;
			TabLayout tabLayout = (TabLayout)typeSelector.findCachedView(R.id.tbDateRange);
			if (Checks.areEqual(type, PeriodAll.INSTANCE)) {
				tabIndex = 0;
			} else if (!Checks.areEqual(type, PeriodWeek.INSTANCE)) {
				if (Checks.areEqual(type, PeriodMonth.INSTANCE)) {
					tabIndex = 2;
				} else if (Checks.areEqual(type, PeriodYear.INSTANCE)) {
					tabIndex = 3;
				} else {
					if (!Checks.areEqual(type, PeriodDays.INSTANCE)) {
						throw new z_2();
					}

					tabIndex = 4;
				}
			}

			Tab tab = tabLayout.getTabAt(tabIndex);
			if (tab != null) {
				tab.select();
			}

			// Cleared here as well because onTabSelected, which also clears it, does not run when
			// no tab exists at that index.
			typeSelector.suppressTabEvents = false;
		}
	}
}
