package app.scanner;

/**
 * A Bluetooth printer connection over an insecure link (the connector that its subclass hands in).
 */
public abstract class BluetoothLinkBase extends BluetoothPrinterConnection {

    public BluetoothLinkBase(SessionFactory2 connector, String address, int timeout, int delay) {
        super(connector, address, timeout, delay);
    }

    public BluetoothLinkBase(NamedCounter counter) throws ConnectionException2 {
        super(counter);
        this.connector = new BluetoothConnector3(this.address);
    }
}
