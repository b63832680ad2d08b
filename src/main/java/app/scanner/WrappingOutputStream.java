/*
 * OutputStream adapter over a Transport3. Array writes pass through and turn ReaderException into
 * IOException with its message, while single-byte writes always throw. open and closeTarget
 * forward to the transport, but close() is not overridden, so closing this stream leaves the
 * transport open.
 */
package app.scanner;

import java.io.IOException;
import java.io.OutputStream;

public class WrappingOutputStream extends OutputStream {

    public Transport3 target;

    /**
     * The transport is built by PluginLoader2.create from the destination string.
     */
    public WrappingOutputStream(String destination) throws ReaderException {
        target = PluginLoader2.create(destination);
    }

    public WrappingOutputStream(Transport3 output) {
        target = output;
    }

    public void open() throws ReaderException {
        target.open();
    }

    @Override
    public void write(int oneByte) throws IOException {
        // Single-byte writes are not supported, so callers must use the array overloads.
        throw new IOException(Mixer.decodeStringTwoKeys("", (short)(XorShiftRandom.getSeedInt() ^ 0x18f7), (short)(XorShiftRandom.getSeedInt() ^ 0x50a9)));
    }

    @Override
    public void write(byte[] buf) throws IOException {
        try {
            target.write(buf);
        } catch (ReaderException e) {
            throw new IOException(e.getLocalizedMessage());
        }
    }

    @Override
    public void write(byte[] buf, int offset, int length) throws IOException {
        try {
            target.write(buf, offset, length);
        } catch (ReaderException e) {
            throw new IOException(e.getLocalizedMessage());
        }
    }

    public void closeTarget() throws ReaderException {
        target.close();
    }
}
