package app.scanner;

/**
 * ByteReader reads a byte array serially from its start.
 */
public class ByteReader {
	public final RunLengthEncoder owner;
	public int pos;
	public byte[] data;
	
	public ByteReader(RunLengthEncoder parent, byte[] data) {
		this.owner = parent;
		this.pos = 0;
		this.data = data;
	}
	
	/**
	 * Internal static function to compute the remaining bytes available.
	 */
	public static int remaining(ByteReader r) {
		return r.computeRemaining();
	}
	
	private int computeRemaining() {
		return data.length - pos;
	}

	public static byte peekByte(ByteReader r) {
		return r.currentByte();
	}
	
	private byte currentByte() {
		return data[pos];
	}
	
	public byte readByte() {
		return data[pos++];
	}
}
