package app.scanner;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

/**
 * A Bluetooth LE scanner as the device manager holds it: the device, and once its services are
 * set up, its GATT link with the characteristics it notifies on and is written on.
 */
public class BleDevice {
    public final BluetoothDevice device;
    public BluetoothGatt gatt;
    public BluetoothGattCharacteristic notifyCharacteristic;
    public BluetoothGattCharacteristic writeCharacteristic;

    public BleDevice(BluetoothDevice device) {
        this.device = device;
    }

    public void setGatt(BluetoothGatt gatt) {
        this.gatt = gatt;
    }

    public void setNotifyCharacteristic(BluetoothGattCharacteristic characteristic) {
        this.notifyCharacteristic = characteristic;
    }

    public void setWriteCharacteristic(BluetoothGattCharacteristic characteristic) {
        this.writeCharacteristic = characteristic;
    }
}
