/*
 * An output stream that repeats every write, flush and close on a second stream, always after the
 * inherited stream has handled it.
 */
package app.scanner;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Output stream that also writes everything to a second stream.
 */
public class TeeOutputStream extends MonitoredOutputStream {

	/**
	 * Receives each call after super; if the first stream throws, the second is skipped for that
	 * call.
	 */
	public OutputStream second;
	
	public TeeOutputStream(final OutputStream first, final OutputStream second) {
		super(first);
		this.second = second;
	}

	@Override
	public synchronized void write(final byte[] b) throws IOException {
		super.write(b);
		this.second.write(b);
	}

	@Override
	public synchronized void write(final byte[] b, final int off, final int len) throws IOException {
		super.write(b, off, len);
		this.second.write(b, off, len);
	}

	@Override
	public synchronized void write(final int b) throws IOException {
		super.write(b);
		this.second.write(b);
	}

	@Override
	public void flush() throws IOException {
		super.flush();
		this.second.flush();
	}

	@Override
	public void close() throws IOException {
		// The finally block closes the second stream even when closing the first throws; if both
		// throw, the second stream's exception is the one that propagates.
		try {
			super.close();
		} finally {
			this.second.close();
		}
	}
	
}
