package app.scanner;

/**
 * Mutable buffer state that can be reset between reads.
 */
public class ReadBuffer {

    public final BluetoothSession source;

    public byte[] data;

    public boolean complete;

    public int length;

    public ReadBuffer(BluetoothSession source) {
        this.source = source;
    }

    public void reset() {
        this.data = null;
        this.complete = false;
        this.length = 0;
    }
}
