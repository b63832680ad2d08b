/*
 * Wraps an Android UsbDevice and builds its serial port list from how many communication and data
 * interfaces the device has.
 */
package app.scanner;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class UsbDeviceInfo implements UsbDeviceSource {
	public static final AppLogger SPEC = LogFactory.DEFAULT;

	public final UsbDevice device;
	public final List<SerialPort> interfaces;

	public UsbDeviceInfo(UsbDevice device) {
		this.device = device;
		this.interfaces = new ArrayList<SerialPort>();
		int controlCnt = 0;
		int dataCnt = 0;
		for (int i = 0; i < device.getInterfaceCount(); i++) {
			// Counts COMM and CDC_DATA interfaces anywhere on the device; they are not paired by
			// position.
			if (device.getInterface(i).getInterfaceClass() == UsbConstants.USB_CLASS_COMM) {
				++controlCnt;
			}
			if (device.getInterface(i).getInterfaceClass() == UsbConstants.USB_CLASS_CDC_DATA) {
				++dataCnt;
			}
		}
		// One port per pair: 2 COMM and 1 CDC_DATA interfaces give min(2, 1) = 1 port with index
		// 0.
		for (int i = 0; i < Math.min(controlCnt, dataCnt); i++) {
			interfaces.add(new UsbInterfaceHolder(this, this.device, i));
		}
		// With no pair found, a single port with index -1 is added, so the list is never empty.
		if (interfaces.size() == 0) {
			interfaces.add(new UsbInterfaceHolder(this, this.device, -1));
		}
	}

	public static Map<Integer, int[]> knownProducts() {
		// A new LinkedHashMap on each call, iterating vendor IDs in insertion order, each with an
		// empty product-ID array.
		Map<Integer, int[]> knownVids = new LinkedHashMap<Integer, int[]>();
		knownVids.put(0x2341, new int[]{});
		knownVids.put(0x16c0, new int[]{});
		knownVids.put(0x03eb, new int[]{});
		knownVids.put(0x1eaf, new int[]{});
		knownVids.put(0x0d28, new int[]{});
		return knownVids;
	}

	@Override
	public List<SerialPort> getDeviceList() {
		// Returns the internal list itself, so callers see and can change the same list.
		return interfaces;
	}

	@Override
	public UsbDevice getUsbDevice() {
		return device;
	}
}
