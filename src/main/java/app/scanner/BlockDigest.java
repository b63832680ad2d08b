/*
 * Block-buffering base for a digest. Bytes collect in buffer until a full block is handed to
 * processBlock, and finish pads the input and appends the bit length before calling transform.
 * Subclasses supply the block, length and final steps.
 */
package app.scanner;

public abstract class BlockDigest implements Digest {

	public byte[] buffer;

	public int bufferPos;

	public long byteCount;

	public abstract void processBlock(byte[] data, int offset);

	public abstract void writeLength(long byteCount);

	public BlockDigest() {
		buffer = new byte[4];
		bufferPos = 0;
	}

	public BlockDigest(BlockDigest src) {
		buffer = new byte[src.buffer.length];
		System.arraycopy(src.buffer, 0, buffer, 0, src.buffer.length);
		bufferPos = src.bufferPos;
		byteCount = src.byteCount;
	}

	@Override
	public void updateByte(byte oneByte) {
		buffer[bufferPos++] = oneByte;
		if (bufferPos == buffer.length) {
			processBlock(buffer, 0);
			bufferPos = 0;
		}
		byteCount++;
	}

	@Override
	public void update(byte[] data, int offset, int length) {
		while (bufferPos != 0 && length > 0) {
			updateByte(data[offset]);
			offset++;
			length--;
		}
		// Whole blocks are fed straight from data while more than one block remains. The last full
		// block goes through updateByte, which processes it as well.
		while (length > buffer.length) {
			processBlock(data, offset);
			offset += buffer.length;
			length -= buffer.length;
			byteCount += buffer.length;
		}
		while (length > 0) {
			updateByte(data[offset]);
			offset++;
			length--;
		}
	}

	public void finish() {
		// The length is taken before padding: for example, 3 bytes give 24 bits. The 0x80 marker
		// and then zeros fill up to a block boundary.
		long bitLength = byteCount << 3;
		
		updateByte((byte)0x80);
		while (bufferPos != 0) {
			updateByte((byte)0);
		}
		writeLength(bitLength);
		transform();
	}

	public abstract void transform();

	@Override
	public void reset() {
		byteCount = 0;
		bufferPos = 0;
		for (int i = 0; i < buffer.length; i++) {
			buffer[i] = 0;
		}
	}

}
