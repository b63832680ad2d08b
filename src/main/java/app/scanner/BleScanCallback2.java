package app.scanner;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

/**
 * Bluetooth LE scan callback that forwards discovered devices to the parent scanner.
 */
public class BleScanCallback2
        implements BluetoothAdapter.LeScanCallback {

    public final BleScanner owner;

    public BleScanCallback2(BleScanner owner) {
        this.owner = owner;
    }

    @Override
    public void onLeScan(final BluetoothDevice device, int rssi,
            byte[] scanRecordPayload) {
        BleScanner.handleScan(owner, scanRecordPayload, device);
    }
}
