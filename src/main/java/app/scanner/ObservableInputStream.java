package app.scanner;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * An input stream that reads through another and tells onBytesRead how many bytes each read gave
 * (-1 at the end); subclasses watch or change the reads there.
 */
public class ObservableInputStream extends FilterInputStream {

    public ObservableInputStream(InputStream proxy) {
        super(proxy);
    }

    @Override
    public int read() throws IOException {
        int b = in.read();
        onBytesRead(b != -1 ? 1 : -1);
        return b;
    }

    @Override
    public int read(byte[] b) throws IOException {
        int n = in.read(b);
        onBytesRead(n);
        return n;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        int n = in.read(b, off, len);
        onBytesRead(n);
        return n;
    }

    /** Called after each read with the number of bytes read, -1 at the end of the stream. */
    public void onBytesRead(int n) throws IOException {
    }
}
