/*
 * Builds a frame header from a key name and a length. The header is the name's middle part from
 * NetUtils.parseUrl, padded to nine characters with NUL, then a flags byte, a type byte, a zero
 * byte and the length bytes. encodeMessage takes the length from a body and delegates to
 * encodeFrame, and the body itself is not written.
 */
package app.scanner;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;

/*
 * Utility class that builds message frame headers.
 */
public class FrameEncoder {

	public static final byte defaultType = (byte) 0;

	public FrameEncoder() {
		// utility class
	}

	public static byte[] encodeLength(final byte[] body) {
		return encodeInt(body.length);
	}

	public static byte[] encodeInt(final int size) {
		// toByteArray gives the minimal big-endian two's-complement form, e.g. 300 gives 0x01
		// 0x2C, which padBytes then fits to four bytes.
		return StringHelper.padBytes(4, BigInteger.valueOf(size).toByteArray());
	}

	public static byte flagsByte(final boolean isEncrypted,
			final boolean isCompressed) {
		byte flag = (byte) 0;
		if (isEncrypted) {
			// Bit 6 (0x40) marks encryption and bit 5 (0x20) compression, so both together give
			// 0x60 (96).
			flag = (byte) 64;
		}
		if (isCompressed) {
			flag = (byte) (flag | ((byte) 32));
		}
		return flag;
	}

	// type code from the simple name when the name contains the decoded fragment
	public static byte typeCodeFor(final String typeName) {
		String keyNameFragment;
		short key = (short) (PcgRandom.getSalt() ^ 0x4ebe);
		short step = (short) (PcgRandom.getSalt() ^ 0x1480);
		int[] codes = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int count = 0;
		while (reader.hasNext()) {
			int codePoint = reader.next();
			CharCodec codec = CharCodec.forCodePoint(codePoint);
			codes[count] = codec.fromCode((count * step ^ key) + codec.toCode(codePoint));
			count++;
		}
		keyNameFragment = new String(codes, 0, count);
		if (typeName.contains(keyNameFragment)) {
			// The type byte is the character sum of the text after the last dot, cast to a byte,
			// so only its low eight bits survive; e.g. "a.bc" sums 98 + 99 = 197, which becomes
			// the byte -59.
			return (byte) Checksum.value(typeName.substring(typeName.lastIndexOf('.')+1));
		}
		return (byte) Checksum.value("");
	}

	public static byte[] encodeMessage(final byte[] body,
			final String keyName, final boolean isEncrypted,
			final boolean isCompressed) throws ConfigException7 {
		final byte[] length = encodeLength(body);
		return encodeFrame(length, keyName, isEncrypted, isCompressed);
	}

	public static byte[] encodeFrame(final byte[] lengthBytes,
			final String keyName, final boolean isEncrypted,
			final boolean isCompressed) throws ConfigException7 {
		final String fileName = StringHelper.padWithChar(9, (char) 0, NetUtils.parseUrl(keyName).getMiddle(), true);
		byte flags = flagsByte(isEncrypted, isCompressed);
		byte type = typeCodeFor(keyName);
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		try {
			buffer.write(fileName.getBytes());
			buffer.write(flags);
			buffer.write(type);
			buffer.write(0);
			buffer.write(lengthBytes);
		} catch (IOException e) {
			// this should never be thrown
		}
		return buffer.toByteArray();
	}

	/** The type code of a file: the sum of its extension's characters. */
	public static class Checksum {
		public static int value(String text) {
			int sum = 0;
			for (int i = 0; i < text.length(); i++) {
				sum += text.charAt(i);
			}
			return sum;
		}
	}
}
