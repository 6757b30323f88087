package audio;

/**
 * Routes the recording input to a device (BluetoothAudioController: a Bluetooth SCO headset).
 */
public interface AudioRouteHandler {
}
