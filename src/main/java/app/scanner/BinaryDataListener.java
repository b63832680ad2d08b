package app.scanner;

/**
 * Receives the binary data a scanner connection delivers.
 */
public interface BinaryDataListener {
    void onBinaryDataReceived(DataHolder data);
}
