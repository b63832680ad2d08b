/*
 * Callback interface told when a Bluetooth device becomes paired or unpaired.
 */
package app.scanner;

import android.bluetooth.BluetoothDevice;

public interface BluetoothPairingListener {
   void bluetoothDevicePaired(BluetoothDevice device);

   void bluetoothDeviceUnPaired(BluetoothDevice device);
}
