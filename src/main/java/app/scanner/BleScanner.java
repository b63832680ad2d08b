package app.scanner;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.BluetoothLeScanner;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;

/**
 * A scanner reached over Bluetooth LE. It scans for the device (BleScanCallback, or
 * BleScanCallback2 before Android 5; BackgroundSender runs the scan), connects its GATT
 * (GattCallback; BluetoothMessageHandler handles the events on the thread that made the scanner),
 * takes the notify and write characteristics of the discovered services, and puts the notified
 * chunks back together into packets for its BleGattClient. The device manager is told of the
 * device.
 */
public class BleScanner {
    /** Notifications the scanner is asked for at a time (BleGattClient's command pulls them). */
    public static final int WINDOW = 60;
    /** Seconds that the scans have run; a scan runs for what is left of a minute. */
    public static int scanSeconds;
    /** Notifications still expected of the current window. */
    public static int pendingCount;
    public static DeviceManager deviceManager;
    private static final Object descriptorLock = new Object();
    private static BluetoothDevice pending;
    private static boolean firstChunk = true;
    private static int expectedLength;
    private static int receivedLength;

    public final Context context;
    /** The scan worker that BackgroundSender runs: the scanner itself. */
    public final BleScanner scanner;
    public final Handler handler;
    public final GattCallback gattCallback;
    public BleGattClient client;
    public BleDevice connectedDevice;
    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic notifyCharacteristic;
    private BluetoothGattCharacteristic writeCharacteristic;
    private byte[] buffer = new byte[20];

    public BleScanner(Context context, DeviceManager deviceManager) {
        this.context = context;
        BleScanner.deviceManager = deviceManager;
        this.scanner = this;
        this.handler = new BluetoothMessageHandler(this);
        this.gattCallback = new GattCallback(this);
    }

    /** Scans in the background until a device is found or the minute is over. */
    public void startScan() {
        new BackgroundSender(this, this).execute(this);
    }

    /** Scans for at most the given seconds; true when a device was found. */
    public Boolean scan(int seconds) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            return false;
        }
        BluetoothLeScanner leScanner = Build.VERSION.SDK_INT >= 21 ? adapter.getBluetoothLeScanner() : null;
        BleScanCallback callback = leScanner != null ? new BleScanCallback(this) : null;
        BleScanCallback2 legacyCallback = leScanner == null ? new BleScanCallback2(this) : null;
        if (callback != null) {
            leScanner.startScan(callback);
        } else {
            adapter.startLeScan(legacyCallback);
        }
        try {
            for (int i = 0; i < seconds && pending == null && connectedDevice == null; i++) {
                Thread.sleep(1000L);
                scanSeconds++;
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            if (callback != null) {
                leScanner.stopScan(callback);
            } else {
                adapter.stopLeScan(legacyCallback);
            }
        }
        return pending != null || connectedDevice != null;
    }

    /** A device seen by the scan: the first one while none is being connected is connected. */
    public static void handleScan(BleScanner scanner, byte[] scanRecord, BluetoothDevice device) {
        synchronized (BleScanner.class) {
            if (device == null || pending != null || scanner.connectedDevice != null) {
                return;
            }
            pending = device;
        }
        Intent intent = new Intent();
        intent.putExtra(ScanUtils.decodeXorStringA("", (short) (RandomSource2.getSeedValue() ^ 0x276b)), device);
        scanner.handler.sendMessage(scanner.handler.obtainMessage(0, intent));
    }

    public void connectDevice(BluetoothDevice device) {
        scanSeconds = 0;
        gatt = device.connectGatt(context, false, gattCallback);
    }

    /** Takes the characteristics that the scanner notifies on and is written on. */
    public static void handleServicesDiscovered(BleScanner scanner) {
        scanner.notifyCharacteristic = null;
        scanner.writeCharacteristic = null;
        for (BluetoothGattService service : scanner.gatt.getServices()) {
            for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                int properties = characteristic.getProperties();
                if (scanner.notifyCharacteristic == null && (properties & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                    scanner.notifyCharacteristic = characteristic;
                }
                if (scanner.writeCharacteristic == null && (properties & (BluetoothGattCharacteristic.PROPERTY_WRITE
                        | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) != 0) {
                    scanner.writeCharacteristic = characteristic;
                }
            }
        }
    }

    /** Back to the start of a packet, no notifications expected. */
    public static void resetConnection(BleScanner scanner) {
        scanner.buffer = new byte[20];
        receivedLength = 0;
        expectedLength = 0;
        firstChunk = true;
        pendingCount = 0;
    }

    /** The link is gone: a write waiting for its answer is let go, the client's thread ends. */
    public static void handleDisconnect(BleScanner scanner, BluetoothDevice device) {
        BleGattClient client = scanner.client;
        if (client != null) {
            scanner.client = null;
            client.writeLatch.countDown();
            client.handler.getLooper().quitSafely();
        }
        scanner.notifyCharacteristic = null;
        scanner.writeCharacteristic = null;
    }

    public static void requestNext(BleScanner scanner) {
        pendingCount += WINDOW;
        scanner.client.handler.sendEmptyMessage(2);
    }

    public static Handler getHandler(BleScanner scanner) {
        return scanner.handler;
    }

    public static BluetoothGatt getGatt(BleScanner scanner) {
        return scanner.gatt;
    }

    public static BluetoothGattCharacteristic getNotifyCharacteristic(BleScanner scanner) {
        return scanner.notifyCharacteristic;
    }

    public static BluetoothGattCharacteristic getWriteCharacteristic(BleScanner scanner) {
        return scanner.writeCharacteristic;
    }

    public static DeviceManager getDeviceManager() {
        return deviceManager;
    }

    public static void setPending(BluetoothDevice device) {
        pending = device;
    }

    public static Object getDescriptorLock() {
        return descriptorLock;
    }

    public static boolean isFirstChunk() {
        return firstChunk;
    }

    public static void setFirstChunk(boolean first) {
        firstChunk = first;
    }

    public static int getExpectedLength() {
        return expectedLength;
    }

    public static void setExpectedLength(int length) {
        expectedLength = length;
    }

    public static int getReceivedLength() {
        return receivedLength;
    }

    public static void setReceivedLength(int length) {
        receivedLength = length;
    }

    public static void addReceivedLength(int count) {
        receivedLength += count;
    }

    public static byte[] getBuffer(BleScanner scanner) {
        return scanner.buffer;
    }

    public static void setBuffer(BleScanner scanner, byte[] buffer) {
        scanner.buffer = buffer;
    }
}
