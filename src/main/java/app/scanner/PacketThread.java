package app.scanner;

/**
 * Parses bytes that a scanner sent (handed over by IntentReceiver) on a thread of their own.
 */
public class PacketThread extends Thread {
    public final UsbProtocolDriver driver;
    public final byte[] data;

    public PacketThread(UsbProtocolDriver driver, byte[] data) {
        this.driver = driver;
        this.data = data;
    }

    @Override
    public void run() {
        driver.onDataReceived(data, data.length);
    }
}
