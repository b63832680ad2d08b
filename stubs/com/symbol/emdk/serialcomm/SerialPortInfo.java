// Stand-in for the device SDK's serial port description (com.symbol.emdk.serialcomm.SerialPortInfo).
package com.symbol.emdk.serialcomm;

public class SerialPortInfo {

    private final String friendlyName;

    public SerialPortInfo(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    public String getFriendlyName() {
        return friendlyName;
    }
}
