package app.scanner;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.usb.UsbDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The scanners' device manager (ScanManager's instance). It finds the USB scanners through
 * UsbScanner, gives each an id (its node's level), keeps which of them are in a session, and
 * passes their events to the registered event handler (EventDispatcher) when that kind of event is
 * subscribed: a scanner appeared or went, a session began or ended, a barcode, an image. A scanner
 * that goes while in a session is looked for again by RetryTask2 until it is back or the manager
 * is suspended.
 */
public class DeviceManager {
    public static String logTag = DeviceManager.class.getSimpleName();
    public final Context context;
    public final UsbScanner usbScanner;
    public final Set<UsbProtocolDriver> usbDrivers = new HashSet<>();
    public final Set<UsbCommandRunner> usbRunners = new HashSet<>();
    public final List<Session3> scanners = new ArrayList<>();
    public ByteWriter eventHandler;
    public int eventMask;
    public boolean suspended;
    public BluetoothState state = BluetoothState.NORMAL;
    public final Map<String, Integer> ids = new HashMap<>();
    public int nextId = 1;

    public DeviceManager(Context context) {
        this.context = context;
        this.usbScanner = new UsbScanner(context);
        usbScanner.setDeviceManager(this);
    }

    public static String getLogTag() {
        return logTag;
    }

    public static boolean isRunning(DeviceManager manager) {
        return !manager.suspended;
    }

    /** Whether retrying is over: the manager was suspended meanwhile. */
    public static boolean isSuspended(DeviceManager manager) {
        return manager.suspended;
    }

    /** Looks for the scanners again and opens a session with scanner {@code id}: CONNECTED once it is in one. */
    public static Result connectionFor(DeviceManager manager, int id) {
        manager.findUsbDevices();
        Result result = manager.selectDevice(id);
        return result == Result.OK || result == Result.ALREADY_ACTIVE ? Result.CONNECTED : result;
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

    public void setSuspended(boolean suspended) {
        this.suspended = suspended;
    }

    /** Sets the mode; any mode but NORMAL resumes the manager and looks for scanners. */
    public Result handleEvent(BluetoothState state) {
        this.state = state;
        if (state != BluetoothState.NORMAL) {
            suspended = false;
            findUsbDevices();
        }
        return Result.OK;
    }

    public String getAppVersion() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public synchronized boolean hasUsbDevice(UsbDevice device) {
        for (Session3 scanner : scanners) {
            if (deviceName(scanner).equals(device.getDeviceName())) {
                return true;
            }
        }
        return false;
    }

    public static String deviceName(Session3 scanner) {
        return scanner instanceof UsbCommandRunner ? ((UsbCommandRunner) scanner).getUsbDevice().getDeviceName()
                : ((UsbProtocolDriver) scanner).getDevice2().getDeviceName();
    }

    /** Opens the USB scanners found and not yet known; each new one gets an id (the one it had, if it was here before) and is reported. */
    public synchronized void findUsbDevices() {
        if (suspended) {
            return;
        }
        usbScanner.collectDevices(usbDrivers);
        usbScanner.collectMatchingDevices(usbRunners);
        List<Session3> found = new ArrayList<>(usbDrivers);
        found.addAll(usbRunners);
        for (Session3 scanner : found) {
            if (!scanners.contains(scanner)) {
                Integer id = ids.get(deviceName(scanner));
                if (id == null) {
                    id = nextId++;
                    ids.put(deviceName(scanner), id);
                }
                scanner.setLevel(id);
                scanners.add(scanner);
                if (isSubscribed(EventFlags.SCANNER)) {
                    eventHandler.onScannerAppeared(scanner);
                }
            }
        }
    }

    public synchronized Session3 find(int id) {
        for (Session3 scanner : scanners) {
            if (scanner.getLevel() == id) {
                return scanner;
            }
        }
        return null;
    }

    /** Adds the scanners that are not in a session. */
    public synchronized Result listAvailableDevices(List<TreeNode3> results) {
        for (Session3 scanner : scanners) {
            if (!scanner.isSelected()) {
                results.add(scanner);
            }
        }
        return Result.OK;
    }

    /** Adds the scanners in a session. */
    public synchronized Result listActiveDevices(ArrayList<TreeNode3> results) {
        for (Session3 scanner : scanners) {
            if (scanner.isSelected()) {
                results.add(scanner);
            }
        }
        return Result.OK;
    }

    /** Begins a session with scanner {@code id}. */
    public Result selectDevice(int id) {
        Session3 scanner = find(id);
        if (scanner == null) {
            return Result.INVALID_DEVICE;
        }
        if (scanner.isSelected()) {
            return Result.ALREADY_ACTIVE;
        }
        scanner.setSelected(true);
        if (isSubscribed(EventFlags.CONNECTION)) {
            eventHandler.onScannerConnected(scanner);
        }
        return Result.OK;
    }

    /** Ends the session with scanner {@code id}. */
    public Result deselectDevice(int id) {
        Session3 scanner = find(id);
        if (scanner == null) {
            return Result.INVALID_DEVICE;
        }
        if (!scanner.isSelected()) {
            return Result.NOT_ACTIVE;
        }
        scanner.setSelected(false);
        if (isSubscribed(EventFlags.CONNECTION)) {
            eventHandler.onScannerDisconnected(id);
        }
        return Result.OK;
    }

    /** A USB scanner went: it is dropped and reported; one that was in a session is looked for again. */
    public void onDeviceRemoved(Session3 scanner) {
        synchronized (this) {
            usbDrivers.remove(scanner);
            usbRunners.remove(scanner);
            if (!scanners.remove(scanner)) {
                return;
            }
        }
        if (scanner.isSelected() && isSubscribed(EventFlags.CONNECTION)) {
            eventHandler.onScannerDisconnected(scanner.getLevel());
        }
        if (isSubscribed(EventFlags.SCANNER)) {
            eventHandler.onScannerDisappeared(scanner.getLevel());
        }
        if (scanner.isSelected()) {
            new Thread(new RetryTask2(this, scanner.getLevel())).start();
        }
    }

    /** A barcode: its data, symbology code and the scanner's id. */
    public void onBarcodeData(Session3 scanner, byte[] data, int type) {
        if (isSubscribed(EventFlags.BARCODE)) {
            eventHandler.onBarcodeData(data, type, scanner.getLevel());
        }
    }

    public void onImageData(Session3 scanner, byte[] image) {
        if (isSubscribed(EventFlags.IMAGE)) {
            eventHandler.onImageData(image, image.length);
        }
    }

    /** Whether the Bluetooth link listens for scanners that connect to it (BluetoothConnectionManager). */
    public static boolean listenForScanners = true;
    public final java.util.Map<String, ChunkedUploader> bluetoothScanners = new java.util.HashMap<>();

    /** A scanner that connected over Bluetooth: it appears to the event handler. */
    public ChunkedUploader addDevice(android.bluetooth.BluetoothDevice device) {
        ChunkedUploader scanner = new ChunkedUploader(context).configure(device.getAddress(), device.getName(), device.getName(), this);
        bluetoothScanners.put(device.getAddress(), scanner);
        if (isSubscribed(EventFlags.SCANNER)) {
            eventHandler.onScannerAppeared(scanner);
        }
        return scanner;
    }

    public void prepareDevice(ChunkedUploader scanner) {
        if (isSubscribed(EventFlags.CONNECTION)) {
            eventHandler.onScannerConnected(scanner);
        }
    }

    /** The Bluetooth link left this device for another one: it is reported disconnected. */
    public void onBluetoothDeviceChanged(android.bluetooth.BluetoothDevice device, boolean changed) {
        ChunkedUploader scanner = device == null ? null : bluetoothScanners.get(device.getAddress());
        if (scanner != null && changed && isSubscribed(EventFlags.CONNECTION)) {
            eventHandler.onScannerDisconnected(scanner.getLevel());
        }
    }

    /** The Bluetooth LE scanner that BleScanner connected (BluetoothMessageHandler reports it). */
    public BleDevice bleDevice;

    public BleDevice createDevice(android.bluetooth.BluetoothDevice device) {
        return new BleDevice(device);
    }

    public void onDeviceReady(BleDevice device) {
        bleDevice = device;
    }

    public void onDisconnected() {
        bleDevice = null;
    }
}
