package app.scanner;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes through to another stream; close flushes it but leaves it open, so the connection a
 * printer job writes to stays usable.
 */
public class SafeOutputStream extends FilterOutputStream {

    public SafeOutputStream(OutputStream out) {
        super(out);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        out.write(b, off, len);
    }

    @Override
    public void close() throws IOException {
        flush();
    }
}
