/*
 * Receives BLE scan results and passes each result's raw advertisement bytes and remote device to
 * BleScanner.handleScan, for the scanner given at construction.
 */
package app.scanner;

import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.Build;

public class BleScanCallback extends ScanCallback {
    public final BleScanner scanner;

    public BleScanCallback(BleScanner bleScanner) {
        this.scanner = bleScanner;
    }

    @Override
    public void onScanResult(int i, ScanResult scanResult) {
        if (Build.VERSION.SDK_INT >= 21) {
            super.onScanResult(i, scanResult);
            ScanRecord scanRecord = scanResult.getScanRecord();
            // A result with no scan record is passed on as an empty array, never as null.
            BleScanner.handleScan(this.scanner, scanRecord != null ? scanRecord.getBytes() : new byte[0], scanResult.getDevice());
        }
    }
}
