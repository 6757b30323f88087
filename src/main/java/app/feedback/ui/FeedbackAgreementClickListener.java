/*
 * Click handler for the feedback agreement screen, with the action chosen by the mode fixed at
 * construction. Mode 0 navigates up the fragment's navigation stack. Any other mode moves forward
 * through the agreement-to-feedback action.
 */
package app.feedback.ui;

import android.view.View;

import com.coughtracker.R;
import com.dradavia.presentation.main.fragments.feedback.FeedbackAgreementFragment;

import app.display.Checks;

import directions.ActionDirections;

import navhost.NavHostHelper;

public final class FeedbackAgreementClickListener implements View.OnClickListener {
    /**
     * Only 0 means back, so 1 or any other nonzero value gives the forward move.
     */
    public final int mode;
    public final FeedbackAgreementFragment fragment;

    public FeedbackAgreementClickListener(FeedbackAgreementFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = mode;
        FeedbackAgreementFragment fragment = this.fragment;
        switch (i) {
            case 0:
                int ignored = FeedbackAgreementFragment.DEFAULT_ZERO;
                Checks.checkNotNullParameter(fragment, "this$0");
                NavHostHelper.findNavController(fragment).navigateUp();
                return;
            default:
                ignored = FeedbackAgreementFragment.DEFAULT_ZERO;
                Checks.checkNotNullParameter(fragment, "this$0");
                // The forward move goes through Checks.navigateSafely with the fragment's
                // NavController, not through a direct navigate call.
                Checks.navigateSafely(NavHostHelper.findNavController(fragment), new ActionDirections(R.id.action_feedbackAgreementFragment_to_feedbackFragment));
                return;
        }
    }
}
