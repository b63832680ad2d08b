/*
 * Holds text details for a BluetoothSession. The session stays fixed, and clearFields sets every
 * other field back to null.
 */
package app.scanner;

public class SettingsBuffer {
    public final BluetoothSession source;
    public String serial;
    public String address;
    public String port;
    public String hostName;
    public String firmware;
    public String model;
    public String notes;

    public SettingsBuffer(BluetoothSession src) {
        this.source = src;
    }

    public void clearFields() {
        this.model = null;
        this.notes = null;
        this.port = null;
        this.firmware = null;
        this.hostName = null;
        this.address = null;
        this.serial = null;
    }
}
