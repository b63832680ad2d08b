package app.scanner;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closes a stream or reader and ignores a failure to close.
 */
public final class IoUtils {

    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException ignored) {
        }
    }
}
