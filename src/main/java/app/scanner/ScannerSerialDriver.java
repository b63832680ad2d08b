package app.scanner;

import android.hardware.usb.UsbDevice;

/**
 * The scanner cradles' USB serial devices: CDC-ACM ports, as {@link UsbDeviceInfo} finds them.
 */
public class ScannerSerialDriver extends UsbDeviceInfo {

    public ScannerSerialDriver(UsbDevice device) {
        super(device);
    }
}
