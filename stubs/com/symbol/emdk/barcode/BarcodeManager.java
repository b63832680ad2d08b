// Stand-in for the device SDK's scanner manager (com.symbol.emdk.barcode.BarcodeManager): lists the scanners that
// the device has (one built-in imager unless a run adds others) and hands out one Scanner each.
package com.symbol.emdk.barcode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class BarcodeManager {

    private final LinkedHashMap<ScannerInfo, Scanner> scanners = new LinkedHashMap<ScannerInfo, Scanner>();

    public BarcodeManager() {
        addDevice(new ScannerInfo("2D Barcode Imager", ScannerInfo.DeviceType.IMAGER, ScannerInfo.ConnectionType.INTERNAL, true));
    }

    // Attaches another scanner to the device.
    public Scanner addDevice(ScannerInfo info) {
        Scanner scanner = new Scanner(info);
        scanners.put(info, scanner);
        return scanner;
    }

    public List<ScannerInfo> getSupportedDevicesInfo() {
        return new ArrayList<ScannerInfo>(scanners.keySet());
    }

    public Scanner getDevice(ScannerInfo info) {
        return scanners.get(info);
    }

    public Scanner getDefaultScanner() {
        for (ScannerInfo info : scanners.keySet()) {
            if (info.isDefaultScanner()) {
                return scanners.get(info);
            }
        }
        return null;
    }
}
