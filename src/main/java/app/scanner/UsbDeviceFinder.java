/*
 * Finds attached USB devices with vendor id 2655. Each match is reported to the callback as a
 * UsbReaderSource named after the device. onSearchFinished is called after the scan even when no
 * UsbManager is available.
 */
package app.scanner;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Build;

public class UsbDeviceFinder {
    public static final int VENDOR_ID = 2655;
    /**
     * A null device is treated as a non-match instead of causing an exception.
     */
    public static boolean isTargetDevice(UsbDevice usbDevice) {
        return usbDevice != null && usbDevice.getVendorId() == VENDOR_ID;
    }
    public static void findUsbDevices(Context context, AppCallback appCallback) {
        UsbManager usbManager;
        // Decodes the system service name.
        short seedValue = (short) (KeySource.getSeedValue() ^ 7416);
        short seedValue2 = (short) (KeySource.getSeedValue() ^ 3869);
        int[] iArr = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int iCount = 0;
        while (cursor.hasNext()) {
            int iNextChar = cursor.nextChar();
            CharKind charKindOf = CharKind.kindOf(iNextChar);
            iArr[iCount] = charKindOf.encode(seedValue + iCount + charKindOf.decode(iNextChar) - seedValue2);
            iCount++;
        }
        // The service name comes from the seeded character transform above.
        Object systemService = context.getSystemService(new String(iArr, 0, iCount));
        // The USB host API needs API level 12 or later; on older releases, or when the service is
        // null, the device loop is skipped but the search still finishes.
        if (systemService == null || Build.VERSION.SDK_INT < 12) {
            usbManager = null;
        } else {
            usbManager = (UsbManager) systemService;
        }
        if (usbManager != null) {
            for (UsbDevice usbDevice : usbManager.getDeviceList().values()) {
                if (isTargetDevice(usbDevice)) {
                    appCallback.onSourceFound(new UsbReaderSource(usbDevice.getDeviceName(), usbManager, usbDevice));
                }
            }
        }
        appCallback.onSearchFinished();
    }
}
