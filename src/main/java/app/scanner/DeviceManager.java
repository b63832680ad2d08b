package app.scanner;

import android.content.Context;

/**
 * The scanners' device manager: the scanners connected with it hand it what they decode, and it
 * passes each event to the registered event handler (EventDispatcher) when that kind of event is
 * subscribed.
 */
public class DeviceManager {
    public final Context context;
    public ByteWriter eventHandler;
    public int eventMask;

    public DeviceManager(Context context) {
        this.context = context;
    }

    public void registerEventHandler(ByteWriter eventHandler) {
        this.eventHandler = eventHandler;
    }

    public void subscribeEvents(int eventMask) {
        this.eventMask = eventMask;
    }

    public boolean isSubscribed(EventFlags flag) {
        return eventHandler != null && (eventMask & flag.value) != 0;
    }

    /** A barcode: its data, symbology code and the scanner's id. */
    public void onBarcodeData(Session3 scanner, byte[] data, int type) {
        if (isSubscribed(EventFlags.BARCODE)) {
            eventHandler.writeBytesRange(data, type, scanner.getLevel());
        }
    }

    public void onImageData(Session3 scanner, byte[] image) {
        if (isSubscribed(EventFlags.IMAGE)) {
            eventHandler.writeBytesOffset(image, image.length);
        }
    }

    /** Whether the Bluetooth link listens for scanners that connect to it (BluetoothConnectionManager). */
    public static boolean enabled2 = true;
    public final java.util.Map<String, ChunkedUploader> bluetoothScanners = new java.util.HashMap<>();

    /** A scanner that connected over Bluetooth: it appears to the event handler. */
    public ChunkedUploader addDevice(android.bluetooth.BluetoothDevice device) {
        ChunkedUploader scanner = new ChunkedUploader(context).configure(device.getAddress(), device.getName(), device.getName(), this);
        bluetoothScanners.put(device.getAddress(), scanner);
        if (isSubscribed(EventFlags.SCANNER)) {
            eventHandler.writeChunk(scanner);
        }
        return scanner;
    }

    public void prepareDevice(ChunkedUploader scanner) {
        if (isSubscribed(EventFlags.CONNECTION)) {
            eventHandler.writeChunkTail(scanner);
        }
    }

    /** The Bluetooth link left this device for another one: it is reported disconnected. */
    public void onBluetoothDeviceChanged(android.bluetooth.BluetoothDevice device, boolean changed) {
        ChunkedUploader scanner = device == null ? null : bluetoothScanners.get(device.getAddress());
        if (scanner != null && changed && isSubscribed(EventFlags.CONNECTION)) {
            eventHandler.writeInt(scanner.getLevel());
        }
    }
}
