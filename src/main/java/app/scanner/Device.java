package app.scanner;

import java.util.List;
import java.util.Map;

/**
 * The printer search service (DefaultService): its searches, the printers found and their listeners.
 */
public interface Device {
    String getTitle();

    List<Object> getDeviceNames();

    boolean discover(Map<String, Object> connectionParams, ReadCallback callback);

    void stopListeners();

    DeviceHandle findDeviceByName(String deviceName);
}
