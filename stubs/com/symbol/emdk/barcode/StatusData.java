// Stand-in for the device SDK's scanner status (com.symbol.emdk.barcode.StatusData), sent by a Scanner stand-in
// to its status listeners when its state changes.
package com.symbol.emdk.barcode;

public class StatusData {

    public enum ScannerStates { DISABLED, IDLE, WAITING, SCANNING, ERROR }

    private final ScannerStates state;
    private final String friendlyName;

    public StatusData(ScannerStates state, String friendlyName) {
        this.state = state;
        this.friendlyName = friendlyName;
    }

    public ScannerStates getState() {
        return state;
    }

    public String getFriendlyName() {
        return friendlyName;
    }
}
