package app.labeling;

import android.view.View;

import com.dradavia.presentation.main.fragments.home.labelinglist.playback.LabelingPlaybackBottomSheetBehaviour;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Callback of home's playback list sheet. The sheet has no collapsed state: dragged down to its
 * collapsed height, it is hidden.
 */
public final class PlaybackSheetHandler extends BottomSheetBehavior.BottomSheetCallback {
    public final LabelingPlaybackBottomSheetBehaviour behaviour;

    public PlaybackSheetHandler(LabelingPlaybackBottomSheetBehaviour behaviour) {
        this.behaviour = behaviour;
    }

    @Override
    public final void onStateChanged(View bottomSheet, int newState) {
        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            behaviour.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    @Override
    public final void onSlide(View bottomSheet, float slideOffset) {
    }
}
