/*
 * Sets up a bottom sheet that starts hidden and skips the collapsed state. It rests half open at a
 * 0.5 ratio or fully expanded below an offset taken from a dimension resource. A lazily built
 * PlaybackSheetHandler is registered as its callback.
 */
package com.dradavia.presentation.main.fragments.home.labelinglist.playback;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.display.Checks;

import app.main.AppMultiSourceLambda;

import kotlin.Lazy;

import util.Paths;

import app.labeling.PlaybackSheetHandler;

/**
 * Bottom sheet behaviour with customized parameters.
 */
public final class LabelingPlaybackBottomSheetBehaviour<T extends View> extends BottomSheetBehavior<T> {
    public LabelingPlaybackBottomSheetBehaviour(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Checks.checkNotNullParameter(context, "context");
        Lazy callback$delegate = Paths.lazy(new AppMultiSourceLambda(this, 5));
        setExpandedOffset(context.getResources().getDimensionPixelOffset(com.coughtracker.R.dimen.md_quarter_and_smaller_dimen));
        // Turning fit-to-contents off is what lets the half-expanded ratio and the expanded offset
        // take effect.
        setFitToContents(false);
        setHalfExpandedRatio(0.5F);
        setHideable(true);
        setSkipCollapsed(true);
        setState(BottomSheetBehavior.STATE_HIDDEN);
        // Reading the lazy here builds the handler during construction.
        addBottomSheetCallback((PlaybackSheetHandler) callback$delegate.getValue());
    }
}
