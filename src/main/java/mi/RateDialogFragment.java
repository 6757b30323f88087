/*
 * Shows an alert dialog asking the user to rate the app. Rate dispatches the OK-clicked analytics
 * event, records a positive answer and opens the store page. Later dispatches the closed event and
 * records a negative answer. Answers are recorded by launching a RateUsPromptRunner in the main
 * view model's scope, so that work is not tied to the dialog's own lifetime.
 */
package mi;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelKt;

import com.coughtracker.R;
import com.dradavia.presentation.main.MainActivity;

import analytics2.AnalyticsTracker;
import analytics2.RateAppIsClosedEvent;
import analytics2.RateAppOkClickedEvent;
import app.startup.MainViewModel;
import app.startup.RateUsPromptRunner;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/** Asks the user to rate the app; the answer is recorded through the main view model. */
public final class RateDialogFragment extends DialogFragment {
    public static final String TAG = "RateDialogFragment";

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.rate_dialog_title)
                .setMessage(R.string.rate_dialog_msg)
                .setPositiveButton(R.string.rate_dialog_rate, (dialog, which) -> {
                    AnalyticsTracker.dispatch(RateAppOkClickedEvent.INSTANCE);
                    answer(true);
                    openStore();
                })
                .setNegativeButton(R.string.rate_dialog_later, (dialog, which) -> {
                    AnalyticsTracker.dispatch(RateAppIsClosedEvent.INSTANCE);
                    answer(false);
                })
                .create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Dismissing with back or an outside tap only counts as closed; unlike the Later button,
        // it records no answer.
        super.onCancel(dialog);
        AnalyticsTracker.dispatch(RateAppIsClosedEvent.INSTANCE);
    }

    private void answer(boolean rated) {
        // The hosting activity must be MainActivity; any other host makes this cast throw
        // ClassCastException.
        MainViewModel viewModel = ((MainActivity) requireActivity()).getViewModel();
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RateUsPromptRunner(viewModel, rated, null));
    }

    private void openStore() {
        String packageName = requireContext().getPackageName();
        try {
            // The store app's market: link is tried first; where no app handles it, the web page
            // for the same package opens instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
