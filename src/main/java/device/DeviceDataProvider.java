package device;

/** This install's device id, registered with the server and sent with the events. */
public interface DeviceDataProvider {
    String fetchDeviceId();

    String getDeviceId();
}
