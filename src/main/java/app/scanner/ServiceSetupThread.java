package app.scanner;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.os.Looper;

import java.util.UUID;

/**
 * Sets up a connected Bluetooth LE scanner once its services are found: turns on the notifications
 * of its notify characteristic (the client characteristic configuration descriptor, 0x2902; waits
 * for GattCallback to report the write), then makes the scanner's BleGattClient on this thread and
 * serves its controller here until the link is gone.
 */
public class ServiceSetupThread extends Thread {
    /** The Bluetooth base UUID with 0x2902, the client characteristic configuration. */
    public static final UUID CLIENT_CONFIG = new UUID(0x0000290200001000L, 0x800000805f9b34fbL);
    public final BluetoothMessageHandler handler;

    public ServiceSetupThread(BluetoothMessageHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        BleScanner scanner = BluetoothMessageHandler.getHost(handler);
        BluetoothGatt gatt = BleScanner.getGatt(scanner);
        BluetoothGattCharacteristic notify = BleScanner.getNotifyCharacteristic(scanner);
        if (gatt == null || notify == null) {
            return;
        }
        gatt.setCharacteristicNotification(notify, true);
        BluetoothGattDescriptor descriptor = notify.getDescriptor(CLIENT_CONFIG);
        if (descriptor != null) {
            synchronized (BleScanner.getDescriptorLock()) {
                descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                if (gatt.writeDescriptor(descriptor)) {
                    try {
                        BleScanner.getDescriptorLock().wait(5000L);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        }
        Looper.prepare();
        BleGattClient client = new BleGattClient(scanner);
        scanner.client = client;
        client.handler.sendEmptyMessage(1);
        Looper.loop();
    }
}
