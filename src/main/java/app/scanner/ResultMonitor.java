package app.scanner;

/**
 * The lock on which BluetoothClient waits for its connection handler's result.
 */
public class ResultMonitor {
    public final BluetoothClient client;

    public ResultMonitor(BluetoothClient client) {
        this.client = client;
    }
}
