package app.scanner;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The base of the printer connections: opens the link that its connector makes and sends and reads over its
 * streams. {@link #open()} opens, {@link #getFirstByteTimeout()} is the time to wait for a reply's first byte and
 * {@link #getMoreDataTimeout()} the time to wait for more, in milliseconds; {@link #bytesAvailable()} counts the bytes waiting.
 */
public abstract class BaseConnection implements Transport3 {

    public SessionFactory2 connector;
    public int timeout = 5000;
    public int delay = 500;
    public Connection4 link;
    public InputStream in;
    public OutputStream out;
    public boolean open;

    public SessionFactory2 factory() {
        return connector;
    }

    public int waitForMore() {
        return delay;
    }

    @Override
    public void open() throws ReaderException {
        if (open) {
            return;
        }
        link = factory().open();
        try {
            in = link.openInputStream();
            out = link.openOutputStream();
        } catch (IOException e) {
            close();
            throw new ReaderException(e.getMessage());
        }
        open = true;
    }

    @Override
    public void close() throws ReaderException {
        open = false;
        try {
            if (in != null) {
                in.close();
            }
            if (out != null) {
                out.close();
            }
            if (link != null) {
                link.close();
            }
        } catch (IOException e) {
            throw new ReaderException(e.getMessage());
        } finally {
            in = null;
            out = null;
            link = null;
        }
    }

    @Override
    public boolean isConnected() {
        return open;
    }

    @Override
    public void write(byte[] buffer) throws ReaderException {
        write(buffer, 0, buffer.length);
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws ReaderException {
        if (!open) {
            throw new ReaderException(toString());
        }
        try {
            out.write(buffer, offset, length);
            out.flush();
        } catch (IOException e) {
            throw new ReaderException(e.getMessage());
        }
    }

    @Override
    public int getFirstByteTimeout() {
        return timeout;
    }

    @Override
    public int getMoreDataTimeout() {
        return waitForMore();
    }

    @Override
    public void setFirstByteTimeout(int newTimeout) throws ReaderException {
        timeout = newTimeout;
    }

    @Override
    public int bytesAvailable() throws ReaderException {
        if (!open) {
            throw new ReaderException(toString());
        }
        try {
            return in.available();
        } catch (IOException e) {
            throw new ReaderException(e.getMessage());
        }
    }

    @Override
    public byte[] receive() throws ReaderException {
        return readReply(getFirstByteTimeout(), getMoreDataTimeout(), null, null);
    }

    @Override
    public byte[] sendText(byte[] buffer, int firstByteTimeout, int moreDataTimeout, String terminator) throws ReaderException {
        write(buffer);
        return readReply(firstByteTimeout, moreDataTimeout, terminator, null);
    }

    @Override
    public byte[] sendPacket(byte[] data, int firstByteTimeout, int moreDataTimeout, ChunkFilter validator) throws ReaderException {
        write(data);
        return readReply(firstByteTimeout, moreDataTimeout, null, validator);
    }

    /**
     * Reads a reply: waits up to firstWait ms for its first byte, then reads while more comes within moreWait ms,
     * until the terminator has come or the validator accepts what was read.
     */
    public byte[] readReply(int firstWait, int moreWait, String terminator, ChunkFilter validator) throws ReaderException {
        ByteArrayOutputStream reply = new ByteArrayOutputStream();
        long start = System.currentTimeMillis();
        long last = -1;
        byte[] chunk = new byte[1024];
        while (true) {
            int count = bytesAvailable();
            long now = System.currentTimeMillis();
            if (count > 0) {
                try {
                    int n = in.read(chunk, 0, Math.min(count, chunk.length));
                    if (n < 0) {
                        break;
                    }
                    reply.write(chunk, 0, n);
                } catch (IOException e) {
                    throw new ReaderException(e.getMessage());
                }
                last = now;
                if (terminator != null && reply.toString().contains(terminator)) {
                    break;
                }
                if (validator != null && validator.accept(reply.toByteArray())) {
                    break;
                }
            } else if (last < 0 ? now - start >= firstWait : now - last >= moreWait) {
                break;
            } else {
                Sleeper.sleep(10L);
            }
        }
        return reply.toByteArray();
    }
}
