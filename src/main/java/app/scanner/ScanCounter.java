/*
 * Pairs a running total and count with the BluetoothSession that owns them; reset zeroes both.
 */
package app.scanner;

public class ScanCounter {
    public int total;
    public int count;
    public final BluetoothSession owner;
    public ScanCounter(BluetoothSession session) {
        owner = session;
    }


    public void reset() {
        total = 0;
        count = 0;
    }
}
