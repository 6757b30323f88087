package com.dradavia.presentation.main.fragments.home.labelinglist.playback;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.display.Checks;

import app.main.MultiSourceLambda;

import kotlin.Lazy;

import util.Paths;

import sheet.PlaybackSheetCallback;

/**
 * Bottom sheet behaviour with customized parameters.
 */
public final class LabelingPlaybackBottomSheetBehaviour<T extends View> extends BottomSheetBehavior<T> {
    public LabelingPlaybackBottomSheetBehaviour(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Checks.checkNotNullParameter(context, "context");
        // The callback is read at the end of the constructor, so it is created here rather than on
        // first use.
        Lazy callback$delegate = Paths.lazy(new MultiSourceLambda(this, 5));
        // getDimensionPixelOffset truncates the dimension to whole pixels.
        B(context.getResources().getDimensionPixelOffset(com.coughtracker.R.dimen.md_quarter_and_smaller_dimen));
        C(false);
        D(0.5F);
        E(true);
        J = true;
        G(BottomSheetBehavior.STATE_HIDDEN);
        r((PlaybackSheetCallback) callback$delegate.getValue());
    }
}
