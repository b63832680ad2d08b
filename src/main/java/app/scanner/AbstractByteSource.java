/*
 * An InputStream base whose defaults read 0, report 0 bytes available, skip nothing and return a
 * null channel.
 */
package app.scanner;

import java.io.IOException;
import java.io.InputStream;

public abstract class AbstractByteSource extends InputStream {

	@Override
	public int read() throws IOException {
		return 0;
	}
	
	public void skipBytes(long count) throws IOException { }

	
	@Override
	public int available() throws IOException {
		return 0;
	}

	
	public FrameSource getChannel() {
		return null;
	}

}
