/*
 * A ByteChannel that adds reading into a buffer, flushing, and checks for end of data, readiness
 * and closure.
 */
package app.scanner;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.ByteChannel;

public interface ByteChannelStream extends ByteChannel {

	int readInto(ByteBuffer buffer) throws IOException;

	void flush() throws IOException;

	boolean isEnd();

	boolean isReady();

	boolean isClosed();
}
