/*
 * Handles the cancel and resume buttons of ServiceStoppedDialog; the action code given at
 * construction picks the path. Both paths end by dismissing the dialog.
 */
package app.dialogs;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceStoppedClickListener implements View.OnClickListener {

    // 0: cancel, otherwise resume
    public final int action;
    public final ServiceStoppedDialog dialog;

    public ServiceStoppedClickListener(ServiceStoppedDialog serviceStoppedDialog, int action) {
        this.action = action;
        this.dialog = serviceStoppedDialog;
    }

    public final void onClick(View view) {
        // Code 0 (tvCancelBtn) only dismisses. Any other code, such as 1 from tvResumeBtn, first
        // runs the dialog's resumeCallback when one is set.
        switch (this.action) {
            case 0: {
                ServiceStoppedDialog serviceStoppedDialog = this.dialog;
                String tag = serviceStoppedDialog.TAG;
                Intrinsics.checkNotNullParameter(serviceStoppedDialog, "this$0");
                serviceStoppedDialog.dismiss();
                break;
            }
            default: {
                ServiceStoppedDialog serviceStoppedDialog = this.dialog;
                String tag = serviceStoppedDialog.TAG;
                Intrinsics.checkNotNullParameter(serviceStoppedDialog, "this$0");
                kotlin.jvm.functions.Function0 callback = serviceStoppedDialog.resumeCallback;
                if (callback != null) {
                    // The callback runs before dismiss(), because ServiceStoppedDialog.onDismiss
                    // sets resumeCallback to null.
                    callback.invoke();
                }
                serviceStoppedDialog.dismiss();
                break;
            }
        }
    }
}
