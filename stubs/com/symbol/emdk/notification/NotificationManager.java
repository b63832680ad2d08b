// Stand-in for the device SDK's notification manager (com.symbol.emdk.notification.NotificationManager): lists the
// notification devices (the built-in one unless a run attaches others) and hands out one NotificationDevice each.
package com.symbol.emdk.notification;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class NotificationManager {

    private final LinkedHashMap<DeviceInfo, NotificationDevice> devices = new LinkedHashMap<DeviceInfo, NotificationDevice>();

    public NotificationManager() {
        addDevice(new DeviceInfo("Internal", "Internal", true, true, true, true));
    }

    // Attaches another notification device.
    public NotificationDevice addDevice(DeviceInfo info) {
        NotificationDevice device = new NotificationDevice(info);
        devices.put(info, device);
        return device;
    }

    public List<DeviceInfo> getSupportedDevicesInfo() {
        return new ArrayList<DeviceInfo>(devices.keySet());
    }

    public NotificationDevice getDevice(DeviceInfo info) {
        return devices.get(info);
    }
}
