/*
 * Shows a feedback agreement screen and hands its close and continue buttons to
 * FeedbackAgreementClickListener with indices 0 and 1, skipping either button when its view is not
 * found. Views come from a per-id cache that onDestroyView empties.
 */
package com.dradavia.presentation.main.fragments.feedback;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.coughtracker.R;
import com.google.android.material.button.MaterialButton;

import app.connectivity.BaseFragment;

import java.util.LinkedHashMap;

import app.feedback.ui.FeedbackAgreementClickListener;

public final class FeedbackAgreementFragment extends BaseFragment {

    public static final int DEFAULT_ZERO;

    static {
        DEFAULT_ZERO = 0;
    }

    @NonNull
    public final LinkedHashMap viewCache = new LinkedHashMap();

    public FeedbackAgreementFragment() {
        super(R.layout.feedback_agreement_fragment);
    }

    @Override
    public final void initViews() {
        viewCache.clear();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing after super means stale views are never returned once the view is recreated.
        initViews();
    }

    @Override
    public final void initData(@Nullable Bundle savedInstanceState) {

        final View cvClose = (ImageButton) findCachedView(R.id.btnFragmentFeedbackAgreementClose);
        if (cvClose != null) {
            cvClose.setOnClickListener(new FeedbackAgreementClickListener(this, 0));
        }

        final View mbContinue = (MaterialButton) findCachedView(R.id.mbFragmentFeedbackAgreementContinue);
        if (mbContinue != null) {
            mbContinue.setOnClickListener(new FeedbackAgreementClickListener(this, 1));
        }

    }

    /**
     * Answers from the cache or searches getView and caches a hit. It returns null when there is
     * no view or no matching id, and does not cache that miss.
     */
    @Nullable
    public final View findCachedView(int viewId) {

        Integer key = (viewId);
        View view = (View) this.viewCache.get(key);
        if (view == null) {
            View viewGroup = this.getView();
            if(viewGroup != null) {
                view = viewGroup.findViewById(viewId);
                if (view != null) {
                    this.viewCache.put(key, view);
                    return view;
                }
            }

            view = null;
        }

        return view;
    }
}
