package r3;

import android.media.AudioDeviceInfo;

import kotlin.jvm.functions.Function1;

/**
 * The formatters audio.AudioDeviceListener logs arriving and leaving input devices with: one line
 * per device, its type and product name.
 */
public final class AppComponents {
    public static final Function1<AudioDeviceInfo, CharSequence> addedDeviceFormatter = AppComponents::describe;
    public static final Function1<AudioDeviceInfo, CharSequence> removedDeviceFormatter = AppComponents::describe;

    private AppComponents() {
    }

    private static CharSequence describe(AudioDeviceInfo device) {
        return "type = " + device.getType() + ", name = " + device.getProductName();
    }
}
