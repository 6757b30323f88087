/*
 * Click handler for the feedback fragment, with the action chosen by the mode fixed at
 * construction. Both branches first hide the keyboard for the etFeedbackScreen field when
 * findCachedView returns it; if the view is missing, only that step is skipped. Mode 0 then
 * navigates up. Any other mode reads the fragment's ConnectivityViewModel through
 * viewModel.getValue() and launches a DebugReportBuilder for it in that view model's scope.
 */
package app.feedback.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.coughtracker.R;
import com.dradavia.presentation.main.fragments.feedback.FeedbackFragment;

import app.display.Checks;

import app.feedback.ConnectivityViewModel;
import app.feedback.DebugReportBuilder;

import helpers.Launchers;

import navhost.NavHostHelper;

import net.renvanix.ViewModelScopeKt;

public final class FeedbackClickListener implements View.OnClickListener {
    public final int mode;
    public final FeedbackFragment fragment;

    public FeedbackClickListener(FeedbackFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = mode;
        FeedbackFragment fragment = this.fragment;
        switch (i) {
            case 0:
                int ignored = FeedbackFragment.DEFAULT_ZERO;
                Checks.checkNotNullParameter(fragment, "this$0");
                AppCompatEditText etFeedbackScreen = (AppCompatEditText) fragment.findCachedView(R.id.etFeedbackScreen);
                if (etFeedbackScreen != null) {
                    Checks.hideKeyboard(etFeedbackScreen);
                }
                NavHostHelper.findNavController(fragment).navigateUp();
                return;
            default:
                ignored = FeedbackFragment.DEFAULT_ZERO;
                Checks.checkNotNullParameter(fragment, "this$0");
                AppCompatEditText etFeedbackScreen2 = (AppCompatEditText) fragment.findCachedView(R.id.etFeedbackScreen);
                if (etFeedbackScreen2 != null) {
                    Checks.hideKeyboard(etFeedbackScreen2);
                }
                // The cast assumes viewModel.getValue() yields a ConnectivityViewModel; any other
                // object throws ClassCastException here, after the keyboard is already hidden.
                ConnectivityViewModel viewModel = (ConnectivityViewModel) fragment.viewModel.getValue();
                // DebugReportBuilder gets the view model and null. The remaining launch arguments
                // (null, 0 and 3) match the other launch calls in these files; only the block
                // differs.
                Launchers.launch(ViewModelScopeKt.getViewModelScope(viewModel), null, 0, new DebugReportBuilder(viewModel, null), 3);
                return;
        }
    }
}
