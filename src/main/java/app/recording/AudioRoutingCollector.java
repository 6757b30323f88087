/*
 * Collects flow values for the service, with kind picking what a value means. Kind 0 takes a
 * Boolean that attaches or detaches the recording router's audio device callback; any other kind
 * takes a BatteryState and hands it to the service. Both paths return the unit value at once and
 * do not use the callback.
 */
package app.recording;

import com.dradavia.util.service.cough.CoughTrackingService;

import app.display.Checks;
import app.monitor.BatteryState;
import audio.AudioRouteHandler;
import audio.BluetoothAudioController;
import coroutines.SuspendCallback;
import flow.ValueCollector;
import kotlin.Lazy;
import lang.UnitValue;

public final class AudioRoutingCollector implements ValueCollector {
    public final int kind;
    public final CoughTrackingService service;

    public AudioRoutingCollector(final CoughTrackingService service, final int kind) {
        this.kind = kind;
        this.service = service;
    }
    @Override
    public final Object accept(final Object value, final SuspendCallback callback) {
        switch (this.kind) {
            case 0:
                if ((Boolean) value) {
                    final AudioRouteHandler recordingDeviceRouter = this.service.recordingDeviceRouter;
                    // The service must have set recordingDeviceRouter before the first value
                    // arrives, or the uninitialized-property error is thrown. The router is cast
                    // to BluetoothAudioController, so any other router type fails with
                    // ClassCastException.
                    if (recordingDeviceRouter == null) {
                        Checks.throwUninitialized("recordingDeviceRouter");
                        throw null;
                    }
                    final BluetoothAudioController controller = (BluetoothAudioController) recordingDeviceRouter;
                    // A null handler makes the platform deliver device callbacks on the main
                    // looper.
                    controller.getAudioManager().registerAudioDeviceCallback(controller.callback, null);
                }
                else {
                    final AudioRouteHandler recordingDeviceRouter2 = this.service.recordingDeviceRouter;
                    if (recordingDeviceRouter2 == null) {
                        Checks.throwUninitialized("recordingDeviceRouter");
                        throw null;
                    }
                    final BluetoothAudioController controller2 = (BluetoothAudioController) recordingDeviceRouter2;
                    // Besides unregistering the callback, detaching stops Bluetooth SCO and
                    // switches SCO routing off.
                    controller2.getAudioManager().unregisterAudioDeviceCallback(controller2.callback);
                    controller2.getAudioManager().stopBluetoothSco();
                    controller2.getAudioManager().setBluetoothScoOn(false);
                }
                return UnitValue.INSTANCE;
            default:
                final BatteryState batteryState = (BatteryState)value;
                final Lazy serviceScopeLazy = CoughTrackingService.serviceScopeLazy;
                this.service.onBatteryState(batteryState);
                return UnitValue.INSTANCE;
        }
    }
    
}
