/*
 * Holds an AudioManager that is fetched lazily and the device callback bound to this controller,
 * and switches Bluetooth SCO routing when SCO input devices come and go. The listener calls the
 * static updateBluetoothSco with an added or removed flag and the device array. That method scans
 * the array for any source device of type 7 and touches the AudioManager only when it finds one.
 * It then acts only when the SCO state actually has to change.
 */
package audio;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import app.services.ServiceLocator;

import analytics2.MembersInjectorFactory;

import kotlin.Lazy;

import logging.DebugLog;

import n6.i_2;
import kotlin.jvm.internal.Intrinsics;

public final class BluetoothAudioController implements AudioRouteHandler {
    /**
     * Shared object whose getTag() gives the listener its log tag.
     */
    public static final MembersInjectorFactory companion = new MembersInjectorFactory(24, 0);
    public final Lazy audioManager;
    public final AudioDeviceListener callback;

    public BluetoothAudioController(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The Lazy's getValue yields the AudioManager, so it is resolved on the first
        // getAudioManager call and not during construction.
        this.audioManager = i_2.n0(new ServiceLocator(7, context));
        // The callback holds this controller, so any device event it receives routes back here.
        this.callback = new AudioDeviceListener(this);
    }

    public final AudioManager getAudioManager() {
        return (AudioManager) this.audioManager.getValue();
    }

    public static final void updateBluetoothSco(BluetoothAudioController bluetoothAudioController, boolean z, AudioDeviceInfo[] audioDeviceInfoArr) {
        boolean z2;
        // Calling getClass on a null controller throws, so a null argument fails here, before any
        // device is scanned.
        bluetoothAudioController.getClass();
        int length = audioDeviceInfoArr.length;
        int i = 0;
        // Stops at the first device that is both a source and of type 7. For example, with
        // [speaker sink, SCO microphone], z2 becomes true at index 1.
        while (true) {
            if (i >= length) {
                z2 = false;
                break;
            }
            AudioDeviceInfo audioDeviceInfo = audioDeviceInfoArr[i];
            // 7 is AudioDeviceInfo.TYPE_BLUETOOTH_SCO
            if (audioDeviceInfo.isSource() && audioDeviceInfo.getType() == 7) {
                z2 = true;
                break;
            }
            i++;
        }
        if (z2) {
            // On an addition while SCO is off, mode 0 (AudioManager.MODE_NORMAL) is set first,
            // then the SCO flag, then the SCO link is started.
            if (z && !bluetoothAudioController.getAudioManager().isBluetoothScoOn()) {
                DebugLog.log("DEBUG_TAG", "onDevicePlugStateChanges audioManager.mode = " + bluetoothAudioController.getAudioManager().getMode(), false);
                bluetoothAudioController.getAudioManager().setMode(0);
                bluetoothAudioController.getAudioManager().setBluetoothScoOn(true);
                bluetoothAudioController.getAudioManager().startBluetoothSco();
                return;
            }
            // Returns when a device was added but SCO is already on, or when one was removed and
            // SCO is already off.
            if (z || !bluetoothAudioController.getAudioManager().isBluetoothScoOn()) {
                return;
            }
            // On a removal while SCO is on, the link is stopped before the flag is cleared, which
            // reverses the start order.
            bluetoothAudioController.getAudioManager().stopBluetoothSco();
            bluetoothAudioController.getAudioManager().setBluetoothScoOn(false);
        }
    }
}
