/*
 * Handles the cancel and positive buttons of TutorialDialog; the action code given at construction
 * picks the path. Each path calls the dialog's actionTask when one is set.
 */
package app.dialogs;

import android.view.View;

import home.HomeChartActionTask;
import kotlin.jvm.internal.Intrinsics;

public final class TutorialClickListener implements View.OnClickListener {

    // 0: cancel, otherwise positive
    public final int action;
    public final TutorialDialog dialog;

    public TutorialClickListener(TutorialDialog tutorialDialog, int action) {
        this.action = action;
        this.dialog = tutorialDialog;
    }

    public final void onClick(View view) {
        // Code 0 (tvCancelBtn) runs applyAction and then dismisses. Any other code, such as 1 from
        // tvPositiveBtn, runs dismissAction.
        switch (this.action) {
            case 0: {
                TutorialDialog tutorialDialog = this.dialog;
                int initial = TutorialDialog.initialAction;
                Intrinsics.checkNotNullParameter(tutorialDialog, "this$0");
                HomeChartActionTask homeChartActionTask = tutorialDialog.actionTask;
                if (homeChartActionTask != null) {
                    homeChartActionTask.applyAction();
                }
                tutorialDialog.dismiss();
                break;
            }
            default: {
                TutorialDialog tutorialDialog = this.dialog;
                int initial = TutorialDialog.initialAction;
                Intrinsics.checkNotNullParameter(tutorialDialog, "this$0");
                HomeChartActionTask homeChartActionTask = tutorialDialog.actionTask;
                if (homeChartActionTask != null) {
                    homeChartActionTask.dismissAction();
                }
                // This branch does not call dismiss(), so the dialog stays open after
                // dismissAction.
                break;
            }
        }
    }
}
