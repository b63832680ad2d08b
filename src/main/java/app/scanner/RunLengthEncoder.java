/*
 * Run-length encodes a byte array block by block into one growing output buffer. When BLOCK_SIZE
 * is odd, encode appends a zero byte to each copied block, then passes the block to encodeAll,
 * which calls encodeOne until the block is used up. A repeated byte becomes a two-byte header: the
 * run length ORed with 0xC0, then the byte. A single byte with both top bits set gets a length-1
 * header so it cannot be mistaken for a header, and any other byte is copied as it is.
 */
package app.scanner;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class RunLengthEncoder {

	public ByteArrayOutputStream output;

	private static final int MASK = 192;

	public RunLengthEncoder() {
		output = new ByteArrayOutputStream();
	}

	// Consumes the following bytes equal to b (up to a run of 63) and returns the run header for them.
	private byte[] encodeRun(byte b, ByteReader input) {
		int count;

		// Runs stop at 63 because the count shares its byte with the two marker bits. For example,
		// 70 equal bytes become a header for 63 followed by a header for 7.
		for (count = 1; (ByteReader.remaining(input) > 0) && (b == ByteReader.peekByte(input)) && (count < 63); count++) {
			input.readByte();
		}

		return header(count, b);
	}

	// A byte with both top bits set would be read as a run header.
	private boolean isMarker(byte b) {
		return (b & MASK) == MASK;
	}

	private void writeBytes(byte[] bytes) {
		output.write(bytes, 0, bytes.length);
	}

	private void encodeAll(ByteReader input) {
		byte[] encoded = encodeOne(input);
		writeBytes(encoded);

		if (ByteReader.remaining(input) > 0) {
			encodeAll(input);
		}
	}

	private byte[] header(int count, byte b) {
		return new byte[] { (byte) ((byte) count | MASK), b };
	}

	private byte[] encodeOne(ByteReader input) {
		byte b = input.readByte();

		if ((ByteReader.remaining(input) > 0) && (b == ByteReader.peekByte(input))) {
			return encodeRun(b, input);
		} else if (isMarker(b)) {
			return header(1, b);
		} else {
			return new byte[] { b };
		}
	}

	public byte[] encode(byte[] input, int BLOCK_SIZE) throws IOException {
		boolean GRAPH_REQUIRES_EVEN_BLOCK = (BLOCK_SIZE % 2) != 0;
		for (int offset = 0; offset < input.length; offset += BLOCK_SIZE) {
			byte[] block;
			int length = Math.min((input.length - offset), BLOCK_SIZE);

			if (GRAPH_REQUIRES_EVEN_BLOCK) {
				block = new byte[length + 1];
				for (int i = 0; i < length; i++) {
					block[i] = input[offset + i];
				}
				block[length] = (byte) (0x00 & 0xff);
			} else {
				block = new byte[length];
				System.arraycopy(input, offset, block, 0, block.length);
			}

			ByteReader bytes = new ByteReader(this, block);
			encodeAll(bytes);
		}

		// output is never reset, so a second encode call on the same instance returns the earlier
		// call's bytes followed by the new ones.
		byte[] array = output.toByteArray();
		output.close();
		return array;
	}
}
