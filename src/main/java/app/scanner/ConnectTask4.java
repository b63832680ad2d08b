package app.scanner;

/**
 * Registers a printer that a network search found: a new Session4 over its connection in the
 * service's list, reported to the search's callback by its id.
 */
public class ConnectTask4 implements Runnable {
    public final DefaultService owner;
    public final Transport3 connection;
    public final ReadCallback callback;

    public ConnectTask4(DefaultService owner, Transport3 connection, ReadCallback callback) {
        this.owner = owner;
        this.connection = connection;
        this.callback = callback;
    }

    @Override
    public void run() {
        String key = connection.toString();
        DeviceHandle handle = owner.findItemByKey(key);
        if (handle == null) {
            String address = null;
            if (connection instanceof TcpConnectionParams) {
                address = ((TcpConnectionParams) connection).getHost();
            } else if (connection instanceof BluetoothPrinterConnection) {
                address = ((BluetoothPrinterConnection) connection).getAddress();
            }
            Session4 session = new Session4(String.valueOf(DefaultService.nextId()), connection, key, address, null);
            DefaultService.getItems(owner).add(session);
            handle = session;
        }
        callback.onStatus(handle.getId());
    }
}
