/*
 * A plain holder for the objects one connection uses: a DecoderState2 writer, a ScanSettings3
 * cursor, a Request channel, a ByteDecoder2 buffer, a FileOutputStream and a FrameSource session.
 * The fields are public and can also be reached through getters and setters, which store and
 * return references as given without checks. Every field starts as null, and this class never
 * opens or closes the output stream itself.
 */
package app.scanner;

import java.io.FileOutputStream;

public class ConnectionState5 {

	public DecoderState2 writer;
	public ScanSettings3 cursor;
	public Request channel;
	public ByteDecoder2 buffer;
	public FileOutputStream outputStream;
	public FrameSource session;

	public ScanSettings3 getCursor() {
		return cursor;
	}

	public void setCursor(ScanSettings3 cursor) {
		this.cursor = cursor;
	}

	public Request getChannel() {
		return channel;
	}

	public void setChannel(Request channel) {
		this.channel = channel;
	}

	public DecoderState2 getWriter() {
		return writer;
	}

	public void setWriter(DecoderState2 writer) {
		this.writer = writer;
	}

	public ByteDecoder2 getBuffer() {
		return buffer;
	}

	public void setBuffer(ByteDecoder2 buffer) {
		this.buffer = buffer;
	}

	public FileOutputStream getOutputStream() {
		return outputStream;
	}

	public void setOutputStream(FileOutputStream outputStream) {
		this.outputStream = outputStream;
	}

	public FrameSource getSession() {
		return session;
	}

	public void setSession(FrameSource session) {
		this.session = session;
	}

}
