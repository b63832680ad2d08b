/*
 * Wraps an input stream and inserts a CR before each LF that does not already follow a CR, so
 * "a\nb" reads as "a\r\nb" while "a\r\nb" passes unchanged. A small state field carries what the
 * last byte was across single-byte reads, and the array reads and available() are built on that
 * same read() so the inserted bytes are counted and returned in order.
 */
package app.scanner;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Turns every bare LF of the wrapped stream into CRLF.
 */
public final class CrlfInputStream extends FilterInputStream {
    public static final int STATE_AFTER_CR = 1;
    public static final int STATE_NORMAL = 0;
    public static final int STATE_PENDING_LF = 2;
    public int state = 0;

    public CrlfInputStream(InputStream inputStream) {
        super(inputStream);
    }

    @Override
    public int read() throws IOException {
        // State 2 is STATE_PENDING_LF: the previous call returned an inserted CR, so the held-back
        // LF is returned now without touching the wrapped stream.
        if (this.state == 2) {
            this.state = STATE_NORMAL;
            return 10;
        }
        int read = this.in.read();
        switch (read) {
            case 10:
                // A bare LF is replaced by CR and held back; an LF right after CR falls through
                // and is returned as is, leaving the pair unchanged.
                if (this.state != STATE_AFTER_CR) {
                    this.state = STATE_PENDING_LF;
                    return 13;
                }
                break;
            case 13:
                this.state = STATE_AFTER_CR;
                return 13;
            default:
                break;
        }
        this.state = STATE_NORMAL;
        return read;
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        return read(buffer, 0, buffer.length);
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        // Copies no more than available() reports, but at least one byte, so the call blocks for
        // one byte only when nothing is ready and never waits to fill the whole buffer.
        if (length < 1) {
            return 0;
        }
        int available = available();
        if (length > available) {
            length = available;
        }
        if (length < 1) {
            length = 1;
        }
        int read = read();
        if (read == -1) {
            return -1;
        }
        int start = offset;
        int position = offset;
        do {
            int next = position + 1;
            buffer[position] = (byte) read;
            position = next;
            length--;
            if (length > 0) {
                read = read();
                if (read == -1) {
                    break;
                }
            } else {
                break;
            }
        } while (true);
        return position - start;
    }

    @Override
    public boolean markSupported() {
        return false;
    }

    @Override
    public int available() throws IOException {
        int available = this.in.available();
        // A held-back LF is one extra byte that can be returned without reading the wrapped
        // stream, so it is added to the count.
        if (this.state == 2) {
            return available + 1;
        }
        return available;
    }
}
