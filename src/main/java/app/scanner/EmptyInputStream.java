/*
 * InputStream that is at end of stream on every read; EMPTY is a shared instance.
 */
package app.scanner;

import java.io.InputStream;

public class EmptyInputStream extends InputStream {
    public static final EmptyInputStream EMPTY = new EmptyInputStream();

    @Override
    public int read() {
        return -1;
    }
}
