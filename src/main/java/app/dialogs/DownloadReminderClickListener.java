/*
 * Handles clicks on both buttons of DownloadReminderDialog; the action code given at construction
 * picks the path. Either path first runs the matching method on the dialog's actionTask, if one is
 * set, and then dismisses the dialog.
 */
package app.dialogs;

import android.view.View;

import home.HomeChartActionTask;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadReminderClickListener implements View.OnClickListener {

    // 0: cancel, otherwise positive
    public final int action;
    public final DownloadReminderDialog dialog;

    public DownloadReminderClickListener(DownloadReminderDialog downloadReminderDialog, int action) {
        this.action = action;
        this.dialog = downloadReminderDialog;
    }

    public final void onClick(View view) {
        // Code 0 runs applyAction and any other code runs dismissAction.
        // DownloadReminderDialog.initViews passes 0 for tvCancelBtn and 1 for tvPositiveBtn, so a
        // tap on the cancel button reaches applyAction.
        switch (this.action) {
            case 0: {
                DownloadReminderDialog downloadReminderDialog = this.dialog;
                int initial = DownloadReminderDialog.initialAction;
                Intrinsics.checkNotNullParameter(downloadReminderDialog, "this$0");
                HomeChartActionTask homeChartActionTask = downloadReminderDialog.actionTask;
                // actionTask may be unset; the dialog is still dismissed, so the tap never leaves
                // it open.
                if (homeChartActionTask != null) {
                    homeChartActionTask.applyAction();
                }
                downloadReminderDialog.dismiss();
                break;
            }
            default: {
                DownloadReminderDialog downloadReminderDialog = this.dialog;
                int initial = DownloadReminderDialog.initialAction;
                Intrinsics.checkNotNullParameter(downloadReminderDialog, "this$0");
                HomeChartActionTask homeChartActionTask = downloadReminderDialog.actionTask;
                if (homeChartActionTask != null) {
                    homeChartActionTask.dismissAction();
                }
                downloadReminderDialog.dismiss();
                break;
            }
        }
    }
}
