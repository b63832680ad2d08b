/*
 * Holds one Bluetooth session's device identity and credential strings; reset sets every string
 * field to null, while the owner reference stays fixed.
 */
package app.scanner;

public class DeviceInfo2 {
	public final BluetoothSession owner;

	public DeviceInfo2(BluetoothSession owner) {
		this.owner = owner;
	}

	public String deviceName, serialNumber, modelNumber, firmwareVersion, macAddress;
	public String password, userName;

	public void reset() {
		deviceName = null;
		serialNumber = null;
		modelNumber = null;
		firmwareVersion = null;
		macAddress = null;
		password = null;
		userName = null;
	}
}
