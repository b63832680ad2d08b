package app.scanner;

import java.util.concurrent.BlockingQueue;
import java.util.logging.Level;

/**
 * The link between the service-side reader (ZebraReader / RfidFacade) and the reader hardware: of the app's
 * transports (the reader service bridge, the service-config channel, Bluetooth), the one that supports the
 * reader being connected carries the reader's commands; what it reads goes to the event queue.
 */
public class TransportManager {
    public static final AppLogger logger = LogFactory.DEFAULT_LOGGER;
    public static String mode;
    public static BlockingQueue<String> queue;
    public static StreamController transport;
    public static final StreamController[] transports = new StreamController[3];
    public static boolean enabled;

    public static void setMode(String transportMode) {
        mode = transportMode;
    }

    public static void setQueue(BlockingQueue<String> eventQueue) {
        queue = eventQueue;
        if (transport != null)
            transport.setOutputQueue(eventQueue);
    }

    // the transport at index i, created on first use
    private static StreamController candidate(int i) {
        if (transports[i] == null)
            transports[i] = i == 0 ? new ReaderBridge() : i == 1 ? new ThirdChannel() : new BluetoothClient();
        return transports[i];
    }

    /** Chooses the transport that supports the reader; false when none does. */
    public static synchronized boolean check(String readerName) {
        if (transport != null && transport.isSupported(readerName))
            return true;
        transport = null;
        for (int i = 0; i < transports.length; i++) {
            StreamController candidate;
            try {
                candidate = candidate(i);
            } catch (RuntimeException e) {
                logger.logException(Level.WARNING, readerName, e);
                continue;
            }
            if (candidate.isSupported(readerName)) {
                transport = candidate;
                transport.setOutputQueue(queue);
                transport.setActive(enabled);
                return true;
            }
        }
        return false;
    }

    /** (Re)starts the chosen transport. */
    public static synchronized void start() {
        if (transport != null) {
            transport.stop();
            transport.start();
        }
    }

    public static boolean isReady() {
        return transport != null;
    }

    public static synchronized void setEnabled(boolean value) {
        enabled = value;
        if (transport != null)
            transport.setActive(value);
    }
}
