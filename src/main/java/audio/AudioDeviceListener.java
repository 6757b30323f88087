/*
 * Listens for audio devices being attached or detached, logs the input-capable ones, and passes
 * the whole device array on to BluetoothAudioController so it can turn Bluetooth SCO on or off.
 * Each callback keeps only the source devices, and only for the log text. The controller call
 * receives the unfiltered array, and a null array skips the controller entirely. The add and
 * remove paths are the same except for the formatter and the true or false flag they pass.
 */
package audio;

import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;

import java.util.ArrayList;

import logging.DebugLog;

import kotlin.collections.CollectionsKt;

import r3.AppComponents;

public final class AudioDeviceListener extends AudioDeviceCallback {
    /**
     * Controller whose AudioManager is changed whenever a device list arrives.
     */
    public final BluetoothAudioController controller;

    public AudioDeviceListener(BluetoothAudioController bluetoothAudioController) {
        this.controller = bluetoothAudioController;
    }

    @Override // android.media.AudioDeviceCallback
    public final void onAudioDevicesAdded(AudioDeviceInfo[] audioDeviceInfoArr) {
        String tag = BluetoothAudioController.companion.getTag();
        String devices;
        // For a null array, devices stays null, and string concatenation then logs the literal
        // text null.
        if (audioDeviceInfoArr != null) {
            ArrayList<AudioDeviceInfo> sources = new ArrayList<>();
            for (AudioDeviceInfo audioDeviceInfo : audioDeviceInfoArr) {
                if (audioDeviceInfo.isSource()) {
                    sources.add(audioDeviceInfo);
                }
            }
            // A limit of -1 means no limit, so every source device is joined, one per line, and
            // the "..." truncation text is never added.
            devices = CollectionsKt.joinToString(sources, "\n", "", "", -1, "...", AppComponents.addedDeviceFormatter);
        } else {
            devices = null;
        }
        DebugLog.log(tag, "\nonAudioDevicesAdded: " + devices, false);
        // The superclass is notified before routing changes, so the log line and the base callback
        // come ahead of any SCO switch.
        super.onAudioDevicesAdded(audioDeviceInfoArr);
        if (audioDeviceInfoArr != null) {
            // true marks an addition, which lets the controller start SCO when a SCO input
            // appears.
            BluetoothAudioController.updateBluetoothSco(this.controller, true, audioDeviceInfoArr);
        }
    }

    @Override // android.media.AudioDeviceCallback
    public final void onAudioDevicesRemoved(AudioDeviceInfo[] audioDeviceInfoArr) {
        String tag = BluetoothAudioController.companion.getTag();
        String devices;
        if (audioDeviceInfoArr != null) {
            ArrayList<AudioDeviceInfo> sources = new ArrayList<>();
            for (AudioDeviceInfo audioDeviceInfo : audioDeviceInfoArr) {
                if (audioDeviceInfo.isSource()) {
                    sources.add(audioDeviceInfo);
                }
            }
            // The same no-limit join as the add path, using the formatter for removed devices.
            devices = CollectionsKt.joinToString(sources, "\n", "", "", -1, "...", AppComponents.removedDeviceFormatter);
        } else {
            devices = null;
        }
        DebugLog.log(tag, "\nonAudioDevicesRemoved: " + devices, false);
        super.onAudioDevicesRemoved(audioDeviceInfoArr);
        if (audioDeviceInfoArr != null) {
            // false marks a removal, which lets the controller stop SCO when a SCO input goes
            // away.
            BluetoothAudioController.updateBluetoothSco(this.controller, false, audioDeviceInfoArr);
        }
    }
}
