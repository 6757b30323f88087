/*
 * Holds a dialog shown on HomeChartFragment together with the dialogs still waiting, and runs the
 * follow-up work when the user applies or dismisses it. Both paths call
 * HomeChartFragment.runDialogAction for the dialog first and finish by passing the pending list to
 * showDialogs. Dismissal also runs a type-specific side effect and dismisses the dialog fragment
 * found under the dialog's screen name.
 */
package home;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.dialogs.DownloadReminderDialog;
import app.dialogs.TutorialDialog;
import app.dialogs.WelcomeAnonymousDialog;
import app.display.Checks;
import migration.Inset;
import app.core.AppLazyActionRunner;
import app.ui.dialog.BaseDialogFragment;

import com.dradavia.presentation.main.fragments.home.fragments.HomeChartFragment;

import analytics2.AnalyticsTracker;
import analytics2.DemoModeWelcomeMessageOkClickEvent;
import analytics2.NoOption;
import analytics2.VideoTutorialsTourPopupClickEvent;

import java.util.ArrayList;
import java.util.List;

public final class HomeChartActionTask {
    public final BaseDialogFragment action;
    public final HomeChartFragment fragment;
    public final List pendingTriggers;

    public HomeChartActionTask(BaseDialogFragment action, HomeChartFragment fragment, ArrayList pendingTriggers) {
        this.action = action;
        this.fragment = fragment;
        this.pendingTriggers = pendingTriggers;
    }

    public final void applyAction() {
        Inset inset = HomeChartFragment.FACTORY;
        BaseDialogFragment dialog = this.action;
        // Only the tutorial dialog logs an analytics event on apply.
        if (dialog instanceof TutorialDialog) {
            this.fragment.getAnalyticsHelper();
            AnalyticsTracker.send(new VideoTutorialsTourPopupClickEvent(NoOption.INSTANCE));
        }
        HomeChartFragment.runDialogAction(this.fragment, dialog);
        HomeChartFragment.showDialogs(this.fragment, this.pendingTriggers);
    }

    public final void dismissAction() {
        Inset inset = HomeChartFragment.FACTORY;
        BaseDialogFragment dialog = this.action;
        // Dismissal side effects depend on the dialog type: the download reminder refreshes cough
        // data with refreshCoughData(false), the anonymous welcome logs an analytics event, and
        // the tutorial posts a deferred action to the fragment's view.
        if (dialog instanceof DownloadReminderDialog) {
            HomeChartFragment homeChartFragment = this.fragment;
            homeChartFragment.getViewModel().refreshCoughData(false);
        } else {
            if (dialog instanceof WelcomeAnonymousDialog) {
                this.fragment.getAnalyticsHelper();
                AnalyticsTracker.send(DemoModeWelcomeMessageOkClickEvent.INSTANCE);
            } else if (dialog instanceof TutorialDialog) {
                final HomeChartFragment f = this.fragment;
                // View.post defers the runner to a later pass of the main thread's message queue,
                // after this handler has returned.
                f.requireView().post(new AppLazyActionRunner(24, f, dialog)::invoke);
            }
        }
        HomeChartFragment.runDialogAction(this.fragment, dialog);
        FragmentManager childFragmentManager = this.fragment.getChildFragmentManager();
        Checks.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        // The shown dialog is found by using its screen name as the fragment tag; when nothing, or
        // no DialogFragment, is found under that tag, nothing is dismissed.
        Fragment taggedFragment = childFragmentManager.findFragmentByTag(dialog.getScreenName());
        DialogFragment shownDialog = taggedFragment instanceof DialogFragment ? (DialogFragment) taggedFragment : null;
        if (shownDialog != null) {
            shownDialog.dismiss();
        }
        // The pending list is handed back only after the current dialog has been dismissed.
        HomeChartFragment.showDialogs(this.fragment, this.pendingTriggers);
    }
}
