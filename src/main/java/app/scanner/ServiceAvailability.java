package app.scanner;

/**
 * Whether the RFID reader service can be reached (ReaderBridge then talks to it through RemoteScannerClient,
 * else through the bound RfidReaderConnection).
 */
public class ServiceAvailability {

    public static boolean isServiceAvailable() throws ReaderException2 {
        try {
            return RfidDeviceClient.create() != null;
        } catch (IllegalStateException e) {
            return false;
        }
    }
}
