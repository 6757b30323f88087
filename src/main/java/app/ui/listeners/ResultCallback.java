/*
 * Handles a dialog's result bundle and error in one of two ways chosen by kind: it either hands
 * both to the owning fragment, or ends the fragment's activity with the bundle as its result, and
 * then the error is not used.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import sdk.SdkException;

public final class ResultCallback implements DialogResultListener {

    // Selects which result handling runs: 0 forwards to the fragment, anything else finishes the activity.
    public final int kind;
    public final DialogHostFragment owner;

    public ResultCallback(DialogHostFragment owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    @Override
    public final void onResult(Bundle bundle, SdkException error)
    {
        int i = this.kind;
        DialogHostFragment fragment = this.owner;
        switch (i) {
            case 0:
                fragment.onDialogResult(bundle, error);
                return;
            default:
                Activity activity = fragment.getActivity();
                // A fragment with no activity has nowhere to send the result, so it is dropped.
                if (activity != null) {
                    Intent intent = new Intent();
                    if (bundle == null) {
                        bundle = new Bundle();
                    }
                    intent.putExtras(bundle);
                    // -1 is Activity.RESULT_OK; the result intent always carries a Bundle, which
                    // is empty when none was given.
                    activity.setResult(-1, intent);
                    activity.finish();
                    return;
                }
                return;
        }
    }
}
