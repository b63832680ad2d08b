// Stand-in for the device SDK's notification device (com.symbol.emdk.notification.NotificationDevice): does the
// device's part plainly by recording each LED, beep and vibrate request it is given while enabled.
package com.symbol.emdk.notification;

import java.util.ArrayList;
import java.util.List;

public class NotificationDevice {

    private final DeviceInfo deviceInfo;
    private final ArrayList<Notification> notifications = new ArrayList<Notification>();
    private boolean enabled;

    public NotificationDevice(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public void enable() {
        enabled = true;
    }

    public void disable() {
        enabled = false;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isConnected() {
        return enabled;
    }

    public void notify(Notification notification) {
        if (!enabled) {
            throw new IllegalStateException("notification device not enabled");
        }
        notifications.add(notification);
    }

    public void release() {
        enabled = false;
    }

    // The requests that this device was told to show, oldest first.
    public List<Notification> getNotifications() {
        return notifications;
    }
}
