/*
 * Supplies one USB device and a list of serial drivers.
 */
package app.scanner;

import android.hardware.usb.UsbDevice;

import java.util.List;

public interface UsbDeviceProvider {
    UsbDevice getUsbDevice();

    List<UsbSerialDriver> listDevices();
}
