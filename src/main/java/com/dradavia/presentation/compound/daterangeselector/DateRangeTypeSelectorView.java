/*
 * Wraps a TabLayout of five period tabs, turns each selection into a PeriodType for the listener
 * and toggles four divider views around the selected tab. suppressTabEvents lets a caller such as
 * DateRangePicker.setSelectedType change the tab without the listener hearing of it, and
 * onTabSelected clears the flag after every call. The flag starts raised in the constructor, so
 * the first selection event after construction is dropped.
 */
package com.dradavia.presentation.compound.daterangeselector;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.coughtracker.R;
import com.google.android.material.tabs.TabLayout;

import daterange.DateRangeTypeListener;
import daterange.PeriodAll;
import daterange.PeriodDays;
import daterange.PeriodMonth;
import daterange.PeriodType;
import daterange.PeriodWeek;
import daterange.PeriodYear;

import app.display.Checks;

import java.util.LinkedHashMap;

import com.google.android.material.tabs.TabLayout.Tab;
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener;

public final class DateRangeTypeSelectorView extends FrameLayout implements OnTabSelectedListener {
	@Nullable public DateRangeTypeListener listener;
	/**
	 * When true, the next onTabSelected skips both reporting and divider updates, then resets the
	 * flag.
	 */
	public boolean suppressTabEvents;
	public final LinkedHashMap<Integer, View> viewCache;

	private final void setSelected(PeriodType type) {
		DateRangeTypeListener typeListener = this.listener;
		// Without a listener a selection still updates the dividers but reports nothing.
		if (typeListener != null) {
			((DateRangePicker) typeListener).onTypeChanged(type);
		}

	}

	@Override
	public final void onTabSelected(@Nullable Tab tab) {
		if (!this.suppressTabEvents) {
			Integer position;
			if (tab != null) {
				position = tab.getPosition();
			} else {
				position = null;
			}

			// Counting dividers from one, tab position p makes dividers p and p+1 invisible where
			// they exist and shows the rest; for example position 2 hides the second and third and
			// shows the first and fourth.
			if (position != null && position == 0) {
				this.setSelected(PeriodAll.INSTANCE);
				Checks.hideInvisible(this.findCachedView(R.id.viewDateRangeDividerFirst));
				Checks.show(this.findCachedView(R.id.viewDateRangeDividerSecond));
				Checks.show(this.findCachedView(R.id.viewDateRangeDividerThird));
				Checks.show(this.findCachedView(R.id.viewDateRangeDividerFourth));
			} else if (position != null && position == 1) {
				this.setSelected(PeriodWeek.INSTANCE);
				Checks.hideInvisible(this.findCachedView(R.id.viewDateRangeDividerFirst));
				Checks.hideInvisible(this.findCachedView(R.id.viewDateRangeDividerSecond));
				Checks.show(this.findCachedView(R.id.viewDateRangeDividerThird));
				Checks.show(this.findCachedView(R.id.viewDateRangeDividerFourth));
			} else if (position != null && position == 2) {
				this.setSelected(PeriodMonth.INSTANCE);
				Checks.show(this.findCachedView(R.id.viewDateRangeDividerFirst));
				Checks.hideInvisible(this.findCachedView(R.id.viewDateRangeDividerSecond));
				Checks.hideInvisible(this.findCachedView(R.id.viewDateRangeDividerThird));
				Checks.show(this.findCachedView(R.id.viewDateRangeDividerFourth));
			} else if (position != null && position == 3) {
				this.setSelected(PeriodYear.INSTANCE);
				Checks.show(this.findCachedView(R.id.viewDateRangeDividerFirst));
				Checks.show(this.findCachedView(R.id.viewDateRangeDividerSecond));
				Checks.hideInvisible(this.findCachedView(R.id.viewDateRangeDividerThird));
				Checks.hideInvisible(this.findCachedView(R.id.viewDateRangeDividerFourth));
			} else if (position != null && position == 4) {
				this.setSelected(PeriodDays.INSTANCE);
				Checks.show(this.findCachedView(R.id.viewDateRangeDividerFirst));
				Checks.show(this.findCachedView(R.id.viewDateRangeDividerSecond));
				Checks.show(this.findCachedView(R.id.viewDateRangeDividerThird));
				Checks.hideInvisible(this.findCachedView(R.id.viewDateRangeDividerFourth));
			}
		}

		// Runs for every call, including suppressed ones, a null tab and positions above 4, so a
		// raised flag lasts for one event only.
		this.suppressTabEvents = false;
	}

	@Override
	public final void onTabUnselected(@Nullable Tab tab) {
	}

	@Override
	public final void onTabReselected(@Nullable Tab tab) {
		// Reselecting the current tab reports its type again and redraws the dividers.
		this.onTabSelected(tab);
	}

	// Looks up a child view by id, caching the result.
	public final View findCachedView(int id) {
		// Only found views are cached; a missing id is searched again next time.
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

	@Nullable
	public final DateRangeTypeListener getListener() {
		return this.listener;
	}

	public final void setListener(@Nullable DateRangeTypeListener listener) {
		this.listener = listener;
	}

	public DateRangeTypeSelectorView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs, 0);
		this.viewCache = new LinkedHashMap<>();
		this.suppressTabEvents = true;
		View.inflate(this.getContext(), R.layout.date_range_selector_layout, this);
		TabLayout tabLayout = (TabLayout)this.findCachedView(R.id.tbDateRange);
		// This view itself listens to the tab layout; the order of tabs in the layout must match
		// positions 0 to 4 used in onTabSelected.
		tabLayout.addOnTabSelectedListener(this);
		// The same pixel offset from the dimension resource pads all four sides.
		int padding = this.getResources().getDimensionPixelOffset(R.dimen.md_smallest_dimen);
		this.setPadding(
				Integer.valueOf(padding).intValue(),
				Integer.valueOf(padding).intValue(),
				Integer.valueOf(padding).intValue(),
				Integer.valueOf(padding).intValue()
		);
	}

}
