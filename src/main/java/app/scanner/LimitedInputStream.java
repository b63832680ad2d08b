/*
 * Wraps another InputStream and stops delivering bytes once a byte budget is spent; a negative
 * limit means no budget. Every read and skip adds to bytesRead, and reads return -1 once bytesRead
 * reaches limit, even if the wrapped stream has more. mark and reset move the count together with
 * the wrapped stream's position, so bytes after the mark are charged again.
 */
package app.scanner;

import java.io.IOException;
import java.io.InputStream;

public class LimitedInputStream extends InputStream {
    public final InputStream in;
    public long bytesRead = 0;
    public final long limit;
    /**
     * Count captured by the last mark call; reset copies it back into bytesRead.
     */
    public long markPos = -1;

    public LimitedInputStream(InputStream in, long limit) {
        this.limit = limit;
		this.in = in;
    }

    public LimitedInputStream(InputStream in) {
        this(in, -1);
    }

    @Override
    public int read() throws IOException {
        if (limit >= 0 && bytesRead >= limit) {
            return -1;
        }
        int result = in.read();
        bytesRead++;
        return result;
    }

    @Override
    public int read(byte[] b) throws IOException {
        return read(b, 0, b.length);
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        if (limit >= 0 && bytesRead >= limit) {
            return -1;
        }
        
        long remaining = limit >= 0 ? limit - bytesRead : Long.MAX_VALUE;
        // remaining is positive here because of the check above, and the int cast stays in range
        // because the minimum is at most len; e.g. limit 10, bytesRead 7, len 8 gives maxRead 3,
        // so one call never crosses the limit.
        int maxRead = (int) Math.min(len, remaining);
        
        int bytesJustRead = in.read(b, off, maxRead);
        if (bytesJustRead == -1) {
            return -1;
        }
        
        bytesRead += bytesJustRead;
        return bytesJustRead;
    }

    @Override
    public long skip(long n) throws IOException {
        long remaining = limit >= 0 ? limit - bytesRead : Long.MAX_VALUE;
        long maxSkip = Math.min(n, remaining);
        
        // The count grows by what the wrapped stream actually skipped, which may be less than
        // maxSkip.
        long skipped = in.skip(maxSkip);
        bytesRead += skipped;
        return skipped;
    }

    @Override
    public int available() throws IOException {
        if (limit >= 0 && bytesRead >= limit) {
            return 0;
        }
        return in.available();
    }

	/**
	 * While false, close leaves the wrapped stream open for a caller that still owns it.
	 */
	public boolean closeOnClose = true;

	@Override
	public String toString() {
		return in.toString();
	}

	@Override
	public void close() throws IOException {
		if (closeOnClose) {
			in.close();
		}
	}

	@Override
	public synchronized void reset() throws IOException {
		in.reset();
        bytesRead = markPos;
	}
	
	@Override
	public synchronized void mark(int readlimit) {
		in.mark(readlimit);
        markPos = bytesRead;
	}

	@Override
	public boolean markSupported() {
		return in.markSupported();
	}

	public boolean isCloseStream() {
		return closeOnClose;
	}

	public void setCloseStream(boolean closeStream) {
		closeOnClose = closeStream;
	}
}
