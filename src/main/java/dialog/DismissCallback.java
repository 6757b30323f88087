/*
 * Callback run by DismissListener after it has released the dialog's lifecycle state.
 */
package dialog;

import android.content.DialogInterface;

public interface DismissCallback {
    void onDismiss(DialogInterface dialog);
}
