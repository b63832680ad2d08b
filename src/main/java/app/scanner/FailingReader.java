/*
 * A Reader whose read and close both throw AssertionError, so any attempt to read from it or close
 * it fails immediately.
 */
package app.scanner;

import java.io.IOException;
import java.io.Reader;

public final class FailingReader extends Reader {

    @Override
    public int read(char[] cbuf, int off, int len) throws IOException {
        throw new AssertionError();
    }

    @Override
    public void close() throws IOException {
        throw new AssertionError();
    }
}
