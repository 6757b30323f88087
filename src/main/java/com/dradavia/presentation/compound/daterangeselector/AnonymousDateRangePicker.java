/*
 * Inflates the anonymous date range layout into this frame and wires its clicks to
 * DateRangePickerClickListener objects, index 0 on the frame and index 1 on the sign button. The
 * standard click-listener setter is blocked, so callers store an AnonymousPickerClickListener
 * through the overload instead. That reference is dropped when the view detaches.
 */
package com.dradavia.presentation.compound.daterangeselector;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.coughtracker.R;

import daterange.AnonymousPickerClickListener;
import daterange.DateRangePickerClickListener;

import java.util.LinkedHashMap;

public final class AnonymousDateRangePicker extends FrameLayout {
	public static final int STABILITY = 0;
	@Nullable public AnonymousPickerClickListener onClickListener;

	@Override
	public void setOnClickListener(@Nullable View.OnClickListener listener) {
		// Rejecting plain listeners keeps the frame's own click handler, set in the constructor,
		// from being replaced.
		throw new IllegalStateException("This view doesn't support click listeners");
	}

	public final void setOnClickListener(AnonymousPickerClickListener listener) {
		onClickListener = listener;
	}

	@Nullable
	public final AnonymousPickerClickListener getOnClickListener() {
		return onClickListener;
	}

	@Override
	public final void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// After detaching, the stored listener is null, so it must be set again if the view is
		// attached once more.
		this.onClickListener = null;
	}

	public AnonymousDateRangePicker(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs, 0);
		LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();
		LayoutInflater.from(context).inflate(R.layout.layout_anonymous_date_rage_picker, this);
		// Goes through the superclass setter because this class's override throws.
		super.setOnClickListener(new DateRangePickerClickListener(this, 0));
		Integer signButtonId = R.id.tvAnonymousSignBtn;
		View signButton = viewCache.get(signButtonId);
		if (signButton == null) {
			signButton = findViewById(R.id.tvAnonymousSignBtn);
			if (signButton != null) {
				viewCache.put(signButtonId, signButton);
			}
		}
		AppCompatTextView tvAnonymousSignBtn = (AppCompatTextView) signButton;
		// No listener is attached when the layout has no sign button.
		if (tvAnonymousSignBtn != null) {
			tvAnonymousSignBtn.setOnClickListener(new DateRangePickerClickListener(this, 1));
		}
	}
}
