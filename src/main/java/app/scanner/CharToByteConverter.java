/*
 * Narrows chars from a TextBuffer's backing array into a new byte array, keeping each char's low
 * eight bits.
 */
package app.scanner;

public class CharToByteConverter {
	public static byte[] copyBytes(TextBuffer src, int count, int flag) {
		byte[] dst = new byte[count];
		char[] chars = src.getBuffer();
		for (int i = 0; i < count; ++i) {
			// A flag of 0 reads from offset 16 and any other flag from offset 1.
			if (flag == 0) {
				dst[i] = (byte) chars[i + 16];
			} else {
				dst[i] = (byte) chars[i + 1];
			}
		}
		return dst;
	}
}
