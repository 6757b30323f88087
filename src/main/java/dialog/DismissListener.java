/*
 * Runs when the wrapped AlertDialog is dismissed. It removes the lifecycle observer from the owner
 * and clears the AppAlertDialog's owner and observing flag. It then forwards to the user's
 * DismissCallback, if one is set.
 */
package dialog;

import android.content.DialogInterface;
import androidx.lifecycle.LifecycleOwner;
import com.dradavia.util.HyfeAlertDialog$handleParentLifecycle$lifeCycleObserver$1;
import logging.DebugLog;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final LifecycleOwner lifecycleOwner;
    public final HyfeAlertDialog$handleParentLifecycle$lifeCycleObserver$1 lifecycleObserver;
    public final AppAlertDialog dialog;

    public DismissListener(LifecycleOwner lifecycleOwner, HyfeAlertDialog$handleParentLifecycle$lifeCycleObserver$1 lifecycleObserver, AppAlertDialog dialog) {
        this.lifecycleOwner = lifecycleOwner;
        this.lifecycleObserver = lifecycleObserver;
        this.dialog = dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Uses the owner and observer captured when the listener was set, not the dialog's current
        // fields.
        LifecycleOwner lifecycleOwner = this.lifecycleOwner;
        HyfeAlertDialog$handleParentLifecycle$lifeCycleObserver$1 lifeCycleObserver = this.lifecycleObserver;
        AppAlertDialog dialog = this.dialog;
        DebugLog.logDebug("HyfeAlertDialog","onDismissListener",false);
        // State is reset before the callback, so a callback that calls show again, even with
        // another owner, is accepted and registers a fresh observer.
        lifecycleOwner.getLifecycle().removeObserver(lifeCycleObserver);
        dialog.lifecycleOwner = null;
        dialog.lifecycleObserving = false;
        DismissCallback dismissListener = dialog.dismissListener;
        if (dismissListener != null) {
            dismissListener.onDismiss(dialogInterface);
        }
    }
}
