/*
 * Builds a readable multi-line text dump of an AudioDeviceInfo. A static table turns the device's
 * integer type into a constant name, and describeDevice puts the id, type name, address, channel
 * counts and masks, encodings, sink and source flags, product name and sample rates into one
 * string.
 */
package app.ui.support;

import android.media.AudioDeviceInfo;

import java.util.Arrays;
import java.util.HashMap;

import kotlin.collections.MapsKt;
import app.display.Checks;
import app.util.KotlinFunctions;

import kotlin.Pair;

public abstract class AudioDeviceUtils {
    /**
     * Keys 0 to 25 map to names; a type outside them, such as 26, makes get return null, which
     * prints as null.
     */
    public static final HashMap deviceTypeNames = MapsKt.hashMapOf(new Pair(0, "TYPE_UNKNOWN"), new Pair(1, "TYPE_BUILTIN_EARPIECE"), new Pair(2, "TYPE_BUILTIN_SPEAKER"), new Pair(3, "TYPE_WIRED_HEADSET"), new Pair(4, "TYPE_WIRED_HEADPHONES"), new Pair(5, "TYPE_LINE_ANALOG"), new Pair(6, "TYPE_LINE_DIGITAL"), new Pair(7, "TYPE_BLUETOOTH_SCO"), new Pair(8, "TYPE_BLUETOOTH_A2DP"), new Pair(9, "TYPE_HDMI"), new Pair(10, "TYPE_HDMI_ARC"), new Pair(11, "TYPE_USB_DEVICE"), new Pair(12, "TYPE_USB_ACCESSORY"), new Pair(13, "TYPE_DOCK"), new Pair(14, "TYPE_FM"), new Pair(15, "TYPE_BUILTIN_MIC"), new Pair(16, "TYPE_FM_TUNER"), new Pair(17, "TYPE_TV_TUNER"), new Pair(18, "TYPE_TELEPHONY"), new Pair(19, "TYPE_AUX_LINE"), new Pair(20, "TYPE_IP"), new Pair(21, "TYPE_BUS"), new Pair(22, "TYPE_USB_HEADSET"), new Pair(23, "TYPE_HEARING_AID"), new Pair(24, "TYPE_BUILTIN_SPEAKER_SAFE"), new Pair(25, "TYPE_REMOTE_SUBMIX"));

    public static final String describeDevice(AudioDeviceInfo audioDeviceInfo) {
        // Throws if the device is null.
        Checks.checkNotNullParameter(audioDeviceInfo, "<this>");
        // Integer.valueOf boxes the type so the lookup matches the Integer keys; the array getters
        // pass through Arrays.toString so they print as bracketed lists, and trimIndent strips the
        // shared leading spaces of the continuation lines.
        return KotlinFunctions.trimIndent("=============== AudioDeviceInfo =============\n            id = " + audioDeviceInfo.getId() + "\n            type = " + deviceTypeNames.get(Integer.valueOf(audioDeviceInfo.getType())) + "\n            address = " + audioDeviceInfo.getAddress() + "\n            channelCounts = " + Arrays.toString(audioDeviceInfo.getChannelCounts()) + "\n            channelMasks= " + Arrays.toString(audioDeviceInfo.getChannelMasks()) + "\n            encodings = " + Arrays.toString(audioDeviceInfo.getEncodings()) + "\n            isSink= " + audioDeviceInfo.isSink() + "\n            isSource= " + audioDeviceInfo.isSource() + "\n            productName = " + ((Object) audioDeviceInfo.getProductName()) + "\n            sampleRates = " + Arrays.toString(audioDeviceInfo.getSampleRates()) + "\n        ");
    }
}
