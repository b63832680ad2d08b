/*
 * Named record holding a UsbManager and a UsbDevice. Each call to build creates a new
 * UsbReaderConnection over them, so no connection is shared between calls.
 */
package app.scanner;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

public class UsbReaderSource extends BaseRecord {

	public static final long serialVersionUID = -4404949667078422761L;

	public UsbReaderSource(String name, UsbManager usbManager, UsbDevice usbDevice) {
		super(name);
		this.usbDevice = usbDevice;
		this.usbManager = usbManager;
	}

	public UsbDevice usbDevice;
	public UsbManager usbManager;

	@Override
	public Transport3 build() {
		return new UsbReaderConnection(usbManager, usbDevice);
	}
}
