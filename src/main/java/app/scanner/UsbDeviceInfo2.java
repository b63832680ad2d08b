/*
 * Wraps a UsbDevice and, in the constructor, builds one CdcSerialDriver for each pair of CDC
 * control and data interfaces. The list and the device are exposed through UsbDeviceProvider. The
 * list is returned directly, so all callers share the same instance.
 */
package app.scanner;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class UsbDeviceInfo2 implements UsbDeviceProvider {
	public final String tag = UsbDeviceInfo2.class.getSimpleName();

	public final UsbDevice device;
	public final List<UsbSerialDriver> interfaces;

	public UsbDeviceInfo2(UsbDevice device) {
		this.device = device;
		this.interfaces = new ArrayList<>();

		int controlInterfaceCount = 0;
		int dataInterfaceCount = 0;
		// Interfaces are counted by USB class alone; their order on the device does not matter.
		for (int i = 0; i < device.getInterfaceCount(); ++i) {
			if (device.getInterface(i).getInterfaceClass() == UsbConstants.USB_CLASS_CDC_DATA)
				++dataInterfaceCount;
			if (device.getInterface(i).getInterfaceClass() == UsbConstants.USB_CLASS_COMM)
				++controlInterfaceCount;
		}

		// The port count is the smaller of the two counts. For example, 2 control and 1 data
		// interface give one driver, on port 0.
		for (int port = 0; port < Math.min(controlInterfaceCount, dataInterfaceCount); port++) {
			this.interfaces.add(new CdcSerialDriver(this, this.device, port));
		}

		// When there is no complete pair, one driver with port -1 is added, so the list is never
		// empty.
		if( this.interfaces.size() == 0) {
			this.interfaces.add(new CdcSerialDriver(this, this.device, -1));
		}
	}

	/**
	 * Builds a new insertion-ordered map on every call, each key paired with an empty int array.
	 */
	static public Map<Integer, int[]> supportedProducts() {
		Map<Integer, int[]> map = new LinkedHashMap<Integer, int[]>();
		map.put(9025, new int[]{});
		map.put(5824, new int[]{});
		map.put(1003, new int[]{});
		map.put(7855, new int[]{});
		map.put(3368, new int[]{});
		return map;
	}

	public static String getTag(UsbDeviceInfo2 info) {
		return info.tag;
	}

	@Override
	public List<UsbSerialDriver> listDevices() {
		return interfaces;
	}

	@Override
	public UsbDevice getUsbDevice() {
		return device;
	}

}
