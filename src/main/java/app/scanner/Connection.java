package app.scanner;

/**
 * A connection to a scanner device: connect and disconnect, and the listeners of its events.
 */
public interface Connection {

    void addPacketListener(FirmwareUpdateListener listener);

    void addMessageListener(BinaryDataListener listener);

    void addStatusListener(DeviceListener listener);

    void addErrorListener(ImageEventListener listener);

    void connect() throws ScanException;

    void disconnect() throws ScanException;

    void addDataListener(VideoEventListener listener);

    void addEventListener(BarcodeListener listener);

    boolean isConnected();
}
