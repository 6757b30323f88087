package app.ui.listeners;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import sdk.SdkException;

/**
 * A dialog fragment hosting a web dialog; ResultCallback kind 0 hands it the dialog's result.
 */
public abstract class DialogHostFragment extends DialogFragment {
    public abstract void onDialogResult(Bundle bundle, SdkException error);
}
