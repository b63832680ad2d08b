/*
 * In-memory Transport3 that records every outgoing byte in a ByteArrayOutputStream and never
 * yields incoming data. Both send methods and write append the whole message and return null.
 * receive returns null, the timeouts and bytesAvailable are 0, and isConnected is false. open,
 * close and setFirstByteTimeout do nothing, so no call order is required. getContent returns
 * everything written so far as text.
 */
package app.scanner;

import java.io.ByteArrayOutputStream;

public class MemoryConnection implements Transport3 {

    public ByteArrayOutputStream buffer = new ByteArrayOutputStream();

    @Override
    public byte[] receive() throws ReaderException {
        return null;
    }

    @Override
    public byte[] sendText(byte[] msg, int firstByteTimeout, int moreDataTimeout, String terminator)
            throws ReaderException {
        // The timeouts and terminator are ignored. msg must be non-null because msg.length is
        // read.
        write(msg, 0, msg.length);
        return null;
    }

    @Override
    public byte[] sendPacket(byte[] msg, int firstByteTimeout, int moreDataTimeout, ChunkFilter validator)
            throws ReaderException {
        write(msg, 0, msg.length);
        return null;
    }

    @Override
    public void open() throws ReaderException {
    }

    @Override
    public void setFirstByteTimeout(int timeoutMs) throws ReaderException {
    }

    @Override
    public int getMoreDataTimeout() {
        return 0;
    }

    @Override
    public void close() throws ReaderException {
    }

    @Override
    public int bytesAvailable() throws ReaderException {
        return 0;
    }

    @Override
    public boolean isConnected() {
        return false;
    }

    @Override
    public void write(byte[] msg) throws ReaderException {
        write(msg, 0, msg.length);
    }

    @Override
    public void write(byte[] info, int offset, int length) throws ReaderException {
        buffer.write(info, offset, length);
    }

    public String getContent() {
        // The bytes are decoded with the platform default charset, so non-ASCII content depends on
        // the device setting.
        return buffer.toString();
    }

    @Override
    public int getFirstByteTimeout() {
        return 0;
    }

}
