package app.scanner;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Writer;

/**
 * Quiet closing of streams and writers (failures to close are ignored), and stream copying.
 */
public final class Closer {

    public static void clearError(Closeable closeable) {
        IoUtils.closeQuietly(closeable);
    }

    public static void close(InputStream in) {
        IoUtils.closeQuietly(in);
    }

    public static void closeStream(OutputStream out) {
        IoUtils.closeQuietly(out);
    }

    public static void closeWriter(Writer writer) {
        IoUtils.closeQuietly(writer);
    }

    /** Copies the input to the output until the input ends; returns the number of bytes copied. */
    public static long copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[4096];
        long count = 0;
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
            count += n;
        }
        return count;
    }
}
