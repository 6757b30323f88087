package r3;

import android.media.AudioDeviceInfo;

import app.ui.support.AudioDeviceUtils;
import kotlin.jvm.functions.Function1;

/**
 * The formatters audio.AudioDeviceListener logs arriving and leaving input devices with:
 * AudioDeviceUtils' dump of each device.
 */
public final class AppComponents {
    public static final Function1<AudioDeviceInfo, CharSequence> addedDeviceFormatter = AppComponents::describe;
    public static final Function1<AudioDeviceInfo, CharSequence> removedDeviceFormatter = AppComponents::describe;

    private AppComponents() {
    }

    private static CharSequence describe(AudioDeviceInfo device) {
        return AudioDeviceUtils.describeDevice(device);
    }
}
