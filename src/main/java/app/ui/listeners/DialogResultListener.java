package app.ui.listeners;

import android.os.Bundle;

import sdk.SdkException;

/**
 * Receives the result of a web dialog: its values, or the error that ended it.
 */
public interface DialogResultListener {
    void onResult(Bundle bundle, SdkException error);
}
