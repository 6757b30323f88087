/*
 * Forwards a dialog's cancel event to the stored HostedDialog by calling its cancel method.
 */
package app.ui.listeners;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {

    public final HostedDialog dialog;

    public DialogCancelListener(HostedDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        HostedDialog dialog = this.dialog;
        dialog.cancel();
    }
}
