package app.scanner;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.os.SystemClock;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The command side of a Bluetooth LE scanner. Its ControllerHandler runs on the thread that made
 * the client and sends the commands: a packet (two length bytes, low byte first, counting the whole
 * packet; the command; its flags, set as UsbProtocolDriver's control frame sets them) written to the
 * write characteristic and waited for (GattCallback counts writeLatch down). The packets that the scanner notifies, put together by BleScanner, carry a status byte
 * after their length: 0 ends the exchange, any other has the command sent again.
 */
public class BleGattClient {
    public final BleScanner scanner;
    public final ControllerHandler handler;
    public volatile CountDownLatch writeLatch = new CountDownLatch(0);
    private volatile boolean complete;

    public BleGattClient(BleScanner scanner) {
        this.scanner = scanner;
        this.handler = new ControllerHandler(this);
    }

    /** A whole packet from the scanner: its status goes to the controller's check. */
    public void onPacketReceived(byte[] packet, int length) {
        int status = length > 2 ? packet[2] & 0xff : -1;
        handler.sendMessage(handler.obtainMessage(3, status, 0));
    }

    public boolean isComplete() {
        return complete;
    }

    private void reset() {
        complete = false;
        BleScanner.resetConnection(scanner);
        BleScanner.pendingCount = BleScanner.WINDOW;
    }

    private void sleep(int millis) {
        SystemClock.sleep(millis);
    }

    /** Writes the command packet; 1 when the write went through, -1 otherwise. */
    private int sendCommand(byte command, boolean working, boolean secure) {
        BluetoothGatt gatt = BleScanner.getGatt(scanner);
        BluetoothGattCharacteristic characteristic = BleScanner.getWriteCharacteristic(scanner);
        if (gatt == null || characteristic == null) {
            return -1;
        }
        byte flags = 0;
        if (working) {
            flags |= 2;
        }
        if (secure) {
            flags |= 4;
        }
        writeLatch = new CountDownLatch(1);
        characteristic.setValue(new byte[] {4, 0, command, flags});
        if (!gatt.writeCharacteristic(characteristic)) {
            return -1;
        }
        try {
            return writeLatch.await(2000L, TimeUnit.MILLISECONDS) ? 1 : -1;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return -1;
        }
    }

    private void checkStatus(int status) {
        if (status == 0) {
            complete = true;
        } else {
            handler.sendEmptyMessage(2);
        }
    }

    public static void resetLink(BleGattClient client) {
        client.reset();
    }

    public static void sleepLink(BleGattClient client, int millis) {
        client.sleep(millis);
    }

    public static int sendCommandLink(BleGattClient client, byte command, boolean working, boolean secure) {
        return client.sendCommand(command, working, secure);
    }

    public static void checkStatusLink(BleGattClient client, int status) {
        client.checkStatus(status);
    }
}
