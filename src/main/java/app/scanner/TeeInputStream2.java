package app.scanner;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TeeInputStream2 extends ObservableInputStream {

    public final OutputStream tee;

    public final boolean closeTee;

    /**
     * Constructs a TeeInputStream that proxies the given {@link InputStream}
     * and splits its input to a {@link OutputStream}.
     * The tee stream is not closed when close() is called on this stream.
     *
     * @param input
     *            the source {@link InputStream}
     * @param output
     *            The OutputStream to write to
     */
    public TeeInputStream2(final InputStream input, final OutputStream output) {
        this(input, output, false);
    }

    /**
     * Constructs a TeeInputStream that proxies the given {@link InputStream}
     * and splits its input to a {@link OutputStream}.
     * The tee stream is closed along with this stream (by calling its close
     * method) if and only if the <code>closeTee</code> parameter is
     * <code>true</code>.
     *
     * @param in
     *            the source {@link InputStream}
     * @param out
     *            the output {@link OutputStream}
     * @param closeTee
     *            whether to close the tee stream when this stream is closed
     */
    public TeeInputStream2(final InputStream in, final OutputStream out, final boolean closeTee) {
        super(in);
        this.tee = out;
        this.closeTee = closeTee;
    }

    /**
     * Closes input and output streams.
     *
     * @throws IOException if an I/O error occurs
     */
    @Override
    public void close() throws IOException {
        try {
            super.close();
        } finally {
            if (closeTee) {
                this.tee.close();
            }
        }
    }

    /**
     * Reads a single byte from the input stream and writes it to the tee
     * stream.
     *
     * @throws IOException if an I/O error occurs
     */
    @Override
    public int read() throws IOException {
        final int ch = super.read();
        if (ch != -1) {
            this.tee.write(ch);
        }
        return ch;
    }

    /**
     * Reads bytes from the input stream and writes the bytes to the tee stream.
     *
     * @throws IOException if an I/O error occurs
     */
    @Override
    public int read(final byte b[], final int off, final int len) throws IOException {
        final int n = super.read(b, off, len);
        if (n != -1) {
            this.tee.write(b, off, n);
        }
        return n;
    }

    /**
     * Reads bytes from the input stream and writes the bytes to the tee stream.
     *
     * @throws IOException if an I/O error occurs
     */
    @Override
    public int read(final byte b[]) throws IOException {
        final int n = super.read(b);
        if (n != -1) {
            this.tee.write(b, 0, n);
        }
        return n;
    }

}
