package app.scanner;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.TimeoutException;

/**
 * Connects again to a printer that restarts after it took a file: the connection it had ({@link #stream}), the
 * handler told of the progress ({@link #callback}), and the waits - for the printer to go off line at its
 * address, to answer there again, and for a new connection to open - each up to {@link #TIMEOUT} ms.
 */
public abstract class FileTransfer {

    public static final long TIMEOUT = 120000;
    public static final long POLL = 1000;

    public final Transport3 stream;
    public BitEventListener callback;

    public FileTransfer(Document2 printer) {
        this.stream = printer.getService();
    }

    public static BitEventListener getCallback(FileTransfer transfer) {
        return transfer.callback;
    }

    public abstract void onTransferComplete(BitEventListener writer, String file)
            throws ConfigException, ReaderException, TimeoutException, CodecException;

    public boolean isSocketStream() {
        return stream instanceof TcpConnectionParams;
    }

    public int socketPort() {
        return Integer.parseInt(((TcpConnectionParams) stream).getPortText());
    }

    // closes the connection and waits until the printer stops answering at its address (it restarts with
    // the file); gives the address
    public String waitForFile(String file) throws ReaderException, TimeoutException {
        String host = ((TcpConnectionParams) stream).getHost();
        stream.close();
        long end = System.currentTimeMillis() + TIMEOUT;
        while (answers(host, socketPort())) {
            if (System.currentTimeMillis() > end) {
                throw new TimeoutException(file);
            }
            Sleeper.sleep(POLL);
        }
        return host;
    }

    // waits until the printer answers at the address again; gives the address
    public String waitForAnswer(String address) throws TimeoutException {
        long end = System.currentTimeMillis() + TIMEOUT;
        while (!answers(address, socketPort())) {
            if (System.currentTimeMillis() > end) {
                throw new TimeoutException(address);
            }
            Sleeper.sleep(POLL);
        }
        return address;
    }

    public Transport3 createStream(String address) {
        return new TcpConnectionParams(address, socketPort());
    }

    // opens the connection, trying again until it opens
    public void openWithRetry(Transport3 connection) throws TimeoutException {
        long end = System.currentTimeMillis() + TIMEOUT;
        while (true) {
            try {
                connection.open();
                return;
            } catch (ReaderException e) {
                if (System.currentTimeMillis() > end) {
                    throw new TimeoutException(e.getMessage());
                }
                Sleeper.sleep(POLL);
            }
        }
    }

    // opens the Bluetooth connection once the printer is back; gives its address
    public String reopenBluetooth(BluetoothPrinterConnection connection) throws TimeoutException {
        openWithRetry(connection);
        return connection.getAddress();
    }

    public static boolean answers(String host, int port) {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(host, port), (int) POLL);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
