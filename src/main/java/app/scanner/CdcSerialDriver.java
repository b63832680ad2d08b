package app.scanner;

import android.hardware.usb.UsbDevice;

/**
 * A CDC-ACM port of a device found through a {@link UsbDeviceProvider}.
 */
public class CdcSerialDriver extends UsbInterfaceHolder implements UsbSerialDriver {
    public final UsbDeviceProvider provider;

    public CdcSerialDriver(UsbDeviceProvider provider, UsbDevice device, int portNumber) {
        super(null, device, portNumber);
        this.provider = provider;
    }
}
