// Stand-in for the device SDK's scanner description (com.symbol.emdk.barcode.ScannerInfo).
package com.symbol.emdk.barcode;

public class ScannerInfo {

    public enum DeviceType { IMAGER, LASER, CAMERA }

    public enum ConnectionType { INTERNAL, BLUETOOTH_SSI, SERIAL_SSI, PLUGGABLE_SSI }

    private final String friendlyName;
    private final DeviceType deviceType;
    private final ConnectionType connectionType;
    private final boolean defaultScanner;

    public ScannerInfo(String friendlyName, DeviceType deviceType, ConnectionType connectionType, boolean defaultScanner) {
        this.friendlyName = friendlyName;
        this.deviceType = deviceType;
        this.connectionType = connectionType;
        this.defaultScanner = defaultScanner;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public DeviceType getDeviceType() {
        return deviceType;
    }

    public ConnectionType getConnectionType() {
        return connectionType;
    }

    public boolean isDefaultScanner() {
        return defaultScanner;
    }
}
