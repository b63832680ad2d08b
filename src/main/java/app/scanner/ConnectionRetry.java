/*
 * Once a file transfer finishes, opens a new connection to the same device and passes its probed
 * description and the received content to the writer. A socket stream gets its address by waiting
 * for the file and its content by waiting for an answer. A Bluetooth printer connection is rebuilt
 * from the old one's address and timeouts and reopened. Any other stream type raises
 * ReaderException. Whatever the outcome, the finally block closes the original stream if it is
 * still connected.
 */
package app.scanner;

import java.util.concurrent.TimeoutException;

public class ConnectionRetry extends FileTransfer {
    public ConnectionRetry(Document2 conn) {
        super(conn);
    }

    @Override
    public void onTransferComplete(BitEventListener writer, String file)
            throws ConfigException, ReaderException,
            TimeoutException, CodecException {
        try {
            String receivedContent;

            if (isSocketStream()) {
                String bluetoothAddress = waitForFile(file);

                // Fixed 2500 ms pause between receiving the address and waiting for the answer on
                // it.
                Sleeper.sleep(2500);

                receivedContent = waitForAnswer(bluetoothAddress);

                Transport3 btConn = createStream(bluetoothAddress);

                // The new stream is opened before connect wraps it and probeTransport inspects it.
                openWithRetry(btConn);

                Document2 info = ConnectionFactory
                        .probeTransport(ConnectionFactory.connect(btConn));
                writer.onEvent(info, receivedContent);
            } else if (stream instanceof BluetoothPrinterConnection) {
                BluetoothPrinterConnection conn = (BluetoothPrinterConnection) stream;
                String macAddress = conn.getAddress();
                int firstByteTimeout = conn.getFirstByteTimeout();
                int timeout = conn.getMoreDataTimeout();

                // The address and both timeouts are copied so the new connection matches the old
                // one, which the finally block closes independently.
                BluetoothPrinterConnection bt = new BluetoothPrinterConnection(
                        macAddress, firstByteTimeout, timeout);

                // reopenBluetooth supplies the content that the socket branch gets from
                // waitForAnswer.
                receivedContent = reopenBluetooth(bt);

                Document2 info = ConnectionFactory
                        .probeTransport(ConnectionFactory.connect(bt));

                writer.onEvent(info, receivedContent);
            } else {
                short key = (short) (SaltSeed.getSeedValue() ^ 0xffffc888);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int length = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharMapper mapper = CharMapper.forChar(codePoint);
                    // Message text is decoded by shifting each code point down by the key XOR its
                    // index.
                    codes[length] = mapper.fromValue(mapper.toValue(codePoint) - (key ^ length));
                    length++;
                }
                throw new ReaderException(new String(codes, 0, length));
            }
        } finally {
            // Runs on success and on every exception, including the ReaderException thrown above,
            // so the original stream does not stay connected.
            if (stream.isConnected())
                stream.close();
        }
    }
}
