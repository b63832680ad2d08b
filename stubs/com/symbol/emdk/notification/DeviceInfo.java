// Stand-in for the device SDK's notification device description (com.symbol.emdk.notification.DeviceInfo).
package com.symbol.emdk.notification;

public class DeviceInfo {

    private final String friendlyName;
    private final String modelNumber;
    private final boolean defaultDevice;
    private final boolean ledSupported;
    private final boolean beepSupported;
    private final boolean vibrateSupported;

    public DeviceInfo(String friendlyName, String modelNumber, boolean defaultDevice, boolean ledSupported,
            boolean beepSupported, boolean vibrateSupported) {
        this.friendlyName = friendlyName;
        this.modelNumber = modelNumber;
        this.defaultDevice = defaultDevice;
        this.ledSupported = ledSupported;
        this.beepSupported = beepSupported;
        this.vibrateSupported = vibrateSupported;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public String getModelNumber() {
        return modelNumber;
    }

    public boolean isDefaultDevice() {
        return defaultDevice;
    }

    public boolean isLEDSupported() {
        return ledSupported;
    }

    public boolean isBeepSupported() {
        return beepSupported;
    }

    public boolean isVibrateSupported() {
        return vibrateSupported;
    }
}
