package app.scanner;

/**
 * A data record that a Bluetooth session received: its content type, encoding, checksum, path and name.
 */
public class FieldBuffer {
    public final BluetoothSession source;
    public String contentType;
    public String encoding;
    public String checksum;
    public String path;
    public String name;

    public FieldBuffer(BluetoothSession source) {
        this.source = source;
    }
}
