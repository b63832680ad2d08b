package app.scanner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbManager;

/**
 * Gets the answer to UsbScanner's USB permission request: once the user grants it, the device
 * manager looks for the scanners again, so that the permitted one is opened.
 */
public class UsbPermissionReceiver2 extends BroadcastReceiver {
    public final UsbScanner scanner;

    public UsbPermissionReceiver2(UsbScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        context.unregisterReceiver(this);
        DeviceManager manager = UsbScanner.getDeviceManager();
        if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false) && manager != null) {
            manager.findUsbDevices();
        }
    }
}
