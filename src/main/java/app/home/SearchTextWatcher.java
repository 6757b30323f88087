/*
 * Updates the trigger search on every text change. On moves between empty and non-empty text, it
 * toggles the show-more button and the search or cancel icon. It then filters both trigger
 * adapters with the current text. The shared flag records whether the non-empty look is already
 * applied, so that look is set once per change from empty text.
 */
package app.home;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import app.trigger.ExpandableTriggerAdapter;
import app.trigger.TriggerSelectionAdapter;

import com.coughtracker.R;
import com.dradavia.presentation.main.fragments.home.HomeFragment;

import kotlin.jvm.internal.Ref;

import app.filter.TriggerFilter;

public final class SearchTextWatcher implements TextWatcher {
	public final HomeFragment fragment;
	/**
	 * True while the cancel icon is shown and show-more is hidden; the creator supplies it.
	 */
	public final Ref.BooleanRef state;

	public SearchTextWatcher(HomeFragment fragment, Ref.BooleanRef state) {
		this.fragment = fragment;
		this.state = state;
	}

	@Override
	public final void afterTextChanged(final Editable editable) {
	}

	@Override
	public final void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
	}

	@Override
	public final void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
		boolean isEmpty = charSequence == null || charSequence.length() == 0;
		Ref.BooleanRef state = this.state;
		HomeFragment fragment = this.fragment;
		int iconRes;
		// Null or zero-length text always restores the button and search icon and resets the flag,
		// even if they are already restored.
		if (isEmpty) {
			View showMoreButton = (TextView) fragment.findCachedView(R.id.tvShowMoreBtn);
			if (showMoreButton != null) {
				showMoreButton.setVisibility(View.VISIBLE);
			}
			state.element = false;
			iconRes = R.drawable.ic_search;
			HomeFragment.setSearchDrawableRes(fragment, iconRes);
		} else if (!(charSequence == null || charSequence.length() == 0) && !state.element) {
			View showMoreButton = (TextView) fragment.findCachedView(R.id.tvShowMoreBtn);
			if (showMoreButton != null) {
				showMoreButton.setVisibility(View.GONE);
			}
			state.element = true;
			iconRes = R.drawable.ic_cancel;
			HomeFragment.setSearchDrawableRes(fragment, iconRes);
		}
		int requestCode = HomeFragment.REQUEST_CODE;
		ExpandableTriggerAdapter generalAdapter = fragment.getGeneralAdapter();
		// Filtering runs for every change, empty text included, through a new filter for each
		// adapter.
		new TriggerFilter(generalAdapter).filter(charSequence);
		TriggerSelectionAdapter otherAdapter = fragment.getOtherAdapter();
		new TriggerFilter(otherAdapter).filter(charSequence);
	}
}
