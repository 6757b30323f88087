/*
 * Shows one DateRangeItem title at a time from a list, with previous and next arrows to step
 * through it, and reports each shown item to the selection listener. setValues jumps to the
 * position Paths.lastIndex gives, setSelectedItemPosition refreshes the text and hides whichever
 * arrow has nowhere to go, and refreshSelection falls back to the last item when the position
 * finds nothing. The view starts with an empty list and position -1, so nothing is shown until
 * values arrive.
 */
package com.dradavia.presentation.compound.daterangeselector;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.coughtracker.R;
import com.dradavia.presentation.compound.daterangeselector.pickers.MonthPicker;

import daterange.DateRangeItem;
import daterange.DateValueSelectionListener;
import daterange.DateValueStepListener;

import java.util.LinkedHashMap;
import java.util.List;

import collections.EmptyLists;
import collections.ListOps;

import util.Paths;

public final class DateValueSwitcherView extends LinearLayout{
	@NonNull public List<DateRangeItem> values;
	/**
	 * Item found at selectedItemPosition by the last refresh, or null while values is empty.
	 */
	@Nullable public DateRangeItem currentItem;
	public int selectedItemPosition;
	@Nullable public DateValueSelectionListener selectionChangeListener;
	public final LinkedHashMap<Integer, View> viewCache;

	@NonNull
	public final List<DateRangeItem> getValues() {
		return this.values;
	}

	public final void setValues(@NonNull List<DateRangeItem> value) {
		this.values = value;
		this.setSelectedItemPosition(Paths.lastIndex(value));
		this.refreshSelection();
	}

	@Nullable
	public final DateRangeItem getCurrentItem() {
		return this.currentItem;
	}

	public final int getSelectedItemPosition() {
		return this.selectedItemPosition;
	}

	public final void setSelectedItemPosition(int position) {
		this.selectedItemPosition = position;
		this.refreshSelection();
		View previousButton = (AppCompatImageView)this.findCachedView(R.id.ivValueSwitcherPrevious);
		// Visibility 4 is View.INVISIBLE and 0 is View.VISIBLE, so a hidden arrow keeps its space;
		// with Paths.lastIndex giving 2, position 0 hides only previous and position 2 hides only
		// next.
		boolean isFirst = this.selectedItemPosition <= 0;
		int previousVisibility;
		if (isFirst) {
			previousVisibility = 4;
		} else {
			previousVisibility = 0;
		}

		previousButton.setVisibility(previousVisibility);
		View nextButton = (AppCompatImageView)this.findCachedView(R.id.ivValueSwitcherNext);
		boolean hasNext = this.selectedItemPosition < Paths.lastIndex(this.values);
		int nextVisibility;
		if (hasNext) {
			nextVisibility = 0;
		} else {
			nextVisibility = 4;
		}

		nextButton.setVisibility(nextVisibility);
	}

	@Nullable
	public final DateValueSelectionListener getSelectionChangeListener() {
		return this.selectionChangeListener;
	}

	public final void setSelectionChangeListener(@Nullable DateValueSelectionListener listener) {
		this.selectionChangeListener = listener;
	}

	// Shows the item at the selected position, falling back to the last item when the position is out of range.
	public final void refreshSelection() {
		List<DateRangeItem> items = this.values;
		// When the lookup fails on a non-empty list, the nested setSelectedItemPosition runs
		// refreshSelection again before this call goes on, so the text and listener steps below
		// can run twice for one refresh.
		if ((this.currentItem = (DateRangeItem) ListOps.getOrNull(this.selectedItemPosition, items)) == null && !this.values.isEmpty()) {
			this.setSelectedItemPosition(Paths.lastIndex(this.values));
			this.currentItem = (DateRangeItem) ListOps.last(this.values);
		}

		final DateRangeItem item = this.currentItem;
		// An empty list leaves currentItem null, so the text keeps its old value and the listener
		// is not called.
		if (item != null) {
			final TextView valueText = (TextView)this.findCachedView(R.id.tvValueSwitcherValue);
			if (valueText != null) {
				valueText.setText(item.title);
			}

			final DateValueSelectionListener listener = this.selectionChangeListener;
			if (listener != null) {
				((MonthPicker) listener).onSelectionChanged(item);
			}
		}

	}

	// Looks up a child view by id, caching the result.
	public final View findCachedView(int id) {
		// Only found views are cached; a missing id is searched again on each call.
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

	public DateValueSwitcherView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs, 0);
		this.viewCache = new LinkedHashMap<>();
		this.values = EmptyLists.EMPTY;
		this.selectedItemPosition = -1;
		View.inflate(context, R.layout.layout_value_switcher, this);
		final ImageView ivValueSwitcherPrevious = (AppCompatImageView) findCachedView(R.id.ivValueSwitcherPrevious);
		// Each arrow gets a DateValueStepListener tagged with its own index, 0 for previous and 1
		// for next; a missing arrow gets none.
		if (ivValueSwitcherPrevious != null)
			ivValueSwitcherPrevious.setOnClickListener(new DateValueStepListener(this, 0));

		final ImageView ivValueSwitcherNext = (AppCompatImageView) findCachedView(R.id.ivValueSwitcherNext);
		if (ivValueSwitcherNext != null)
			ivValueSwitcherNext.setOnClickListener(new DateValueStepListener(this, 1));
	}

}
