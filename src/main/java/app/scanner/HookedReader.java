/*
 * Wraps another Reader and routes each call on it through overridable hooks. Each read variant
 * first calls beforeRead with the requested count, then delegates to the wrapped reader, then
 * calls afterRead with the number actually read or -1 at end of stream. An IOException from any of
 * these steps goes to onReadError, which rethrows by default. If a subclass handles the error
 * instead, reads return -1, skip returns 0 and ready returns false. skip, ready, close, mark and
 * reset use only the error hook, and markSupported delegates with no hook at all.
 */
package app.scanner;

import java.io.FilterReader;
import java.io.IOException;
import java.io.Reader;
import java.nio.CharBuffer;

public abstract class HookedReader extends
        FilterReader {

    public HookedReader(final Reader reader) {
        super(reader);
    }

    /**
     * Hook run before each read with the requested count: 1 for read(), the array length, the
     * length argument, or the buffer's remaining space, and 0 when the array or buffer is null; it
     * does nothing by default.
     */
    public void beforeRead(final int count) throws IOException {
    }

    /**
     * Hook run after each read with the number of chars actually read, or -1 at end of stream; it
     * does nothing by default.
     */
    public void afterRead(final int count) throws IOException {
    }

    @Override
    public int read() throws IOException {
        int result = -1;
        // beforeRead and afterRead run inside the try, so an IOException either of them throws
        // also reaches onReadError.
        try {
            this.beforeRead(1);
            result = this.in.read();
            // The single-char result is turned into a count: a char such as 65 is reported as 1,
            // and end of stream as -1.
            this.afterRead((result == -1) ? -1 : 1);
        } catch (final IOException e) {
            this.onReadError(e);
            // Reached only when onReadError returns normally, so the caller sees end of stream
            // instead of the failure.
            result = -1;
        }
        return result;
    }

    @Override
    public int read(final char[] buffer) throws IOException {
        int result = -1;
        try {
            this.beforeRead((buffer != null) ? buffer.length : 0);
            result = this.in.read(buffer);
            this.afterRead(result);
        } catch (final IOException e) {
            this.onReadError(e);
            result = -1;
        }
        return result;
    }

    @Override
    public int read(final char[] buffer, final int offset,
                    final int length) throws IOException {
        int result = -1;
        try {
            this.beforeRead(length);
            result = this.in.read(buffer, offset, length);
            this.afterRead(result);
        } catch (final IOException e) {
            this.onReadError(e);
            result = -1;
        }
        return result;
    }

    @Override
    public int read(final CharBuffer target) throws IOException {
        int result = -1;
        try {
            // CharBuffer.length() is the number of chars remaining from the buffer's position, the
            // most this read can fill.
            this.beforeRead((target != null) ? target.length() : 0);
            result = this.in.read(target);
            this.afterRead(result);
        } catch (final IOException e) {
            this.onReadError(e);
            result = -1;
        }
        return result;
    }

    @Override
    public long skip(final long count) throws IOException {
        long result = 0L;
        try {
            result = this.in.skip(count);
        } catch (final IOException e) {
            this.onReadError(e);
            result = 0L;
        }
        return result;
    }

    @Override
    public boolean ready() throws IOException {
        boolean result = false;
        try {
            result = this.in.ready();
        } catch (final IOException e) {
            this.onReadError(e);
            result = false;
        }
        return result;
    }

    @Override
    public void close() throws IOException {
        try {
            this.in.close();
        } catch (final IOException e) {
            this.onReadError(e);
        }
    }

    @Override
    public synchronized void mark(final int i) throws IOException {
        try {
            this.in.mark(i);
        } catch (final IOException e) {
            this.onReadError(e);
        }
    }

    @Override
    public synchronized void reset() throws IOException {
        try {
            this.in.reset();
        } catch (final IOException e) {
            this.onReadError(e);
        }
    }

    @Override
    public boolean markSupported() {
        return this.in.markSupported();
    }

    /**
     * The default error policy rethrows the original exception; a subclass that returns normally
     * instead turns each failure into the fallback result of the calling method.
     */
    public void onReadError(final IOException e) throws IOException {
        throw e;
    }
}
