/*
 * Stops recording while the observed owner is stopped and starts it again on the next start, but
 * only after a stop it caused itself. onStop reads two flags from the SharedPreferences behind the
 * SyncPreferences. stoppedInBackground carries that decision over to onStart.
 */
package com.dradavia.util.tracking;

import android.content.SharedPreferences;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.preferences.SyncPreferences;
import app.recording.RecordingController;
import sleeptime.Preferences;

/**
 * Watches the main screen: with background tracking switched off, tracking stops while the app
 * is in the background and starts again when the app comes back.
 */
public final class TrackingBackgroundHandler implements DefaultLifecycleObserver {
    public final Preferences preferences;
    public final RecordingController recordingController;
    /**
     * Only onStop sets this, and onStart clears it before restarting, so each stop gives at most
     * one restart.
     */
    public boolean stoppedInBackground;

    public TrackingBackgroundHandler(Preferences preferences, RecordingController recordingController) {
        this.preferences = preferences;
        this.recordingController = recordingController;
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        if (stoppedInBackground) {
            stoppedInBackground = false;
            recordingController.startRecording();
        }
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        SharedPreferences prefs = ((SyncPreferences) preferences).getPrefs();
        boolean tracking = prefs.getBoolean("sp_key_should_restart_service", false);
        // The background key defaults to true, so a missing key keeps recording. Recording stops
        // only when should-restart is true and background tracking is false.
        if (tracking && !prefs.getBoolean("key_sp_background_tracking_enabled", true)) {
            stoppedInBackground = true;
            recordingController.stopRecording();
        }
    }
}
