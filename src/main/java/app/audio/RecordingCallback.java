package app.audio;

import android.media.AudioManager;
import android.media.AudioRecordingConfiguration;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Reports, on each change of the device's recording configurations, whether this app's recording
 * is silenced by the system (another app took the microphone, or the privacy toggle is on).
 */
public final class RecordingCallback extends AudioManager.AudioRecordingCallback {
    public final SilenceHandler handler;
    public final Function1 onSilenced;
    public Boolean lastSilenced;

    public RecordingCallback(final SilenceHandler handler, final Function1 onSilenced) {
        this.handler = handler;
        this.onSilenced = onSilenced;
    }

    @Override
    public void onRecordingConfigChanged(final List<AudioRecordingConfiguration> configs) {
        boolean silenced = false;
        for (final AudioRecordingConfiguration config : configs) {
            if (config.isClientSilenced()) {
                silenced = true;
                break;
            }
        }
        // Only a change is reported, so the service gets one command per switch.
        if (lastSilenced == null || lastSilenced != silenced) {
            lastSilenced = silenced;
            onSilenced.invoke(silenced);
        }
    }
}
