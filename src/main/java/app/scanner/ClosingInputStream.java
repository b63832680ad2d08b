package app.scanner;

import java.io.IOException;
import java.io.InputStream;

/**
 * This filtering stream will close its underlying input stream when a read from that stream
 * returns {@code -1}.
 */
public class ClosingInputStream extends ObservableInputStream {

    @Override
    public void close() throws IOException {
        in.close();
        in = new EmptyInputStream();
    }

    @Override
    public void onBytesRead(final int size) throws IOException {
        if (size == -1) {
            close();
        }
    }

    /**
     * @param proxy
     *            the InputStream to delegate to
     */
    public ClosingInputStream(final InputStream proxy) {
        super(proxy);
    }

    @Override
    public void finalize() throws Throwable {
        close();
        super.finalize();
    }
}
