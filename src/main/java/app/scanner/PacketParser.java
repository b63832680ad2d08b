/*
 * Reads fields from a byte packet. The type is a two-byte big-endian value at bytes 0–1 and the
 * length a two-byte big-endian value at bytes 3–4. Text starts at byte 7, and the body follows an
 * eight-byte header plus the length. getType and getLength return 0 for buffers too short to hold
 * their field.
 */
package app.scanner;

import java.util.Arrays;

public class PacketParser {

	public static byte[] getBody(byte[] buffer) {
		int code_length = 8;
		// getLength returns a short, so length bytes 0x80 0x00 read as -32768; a negative length
		// makes the body fall back to a single zero byte.
		int len = getLength(buffer);

		byte[] body = null;
		// Example: a length of 3 gives offset 11, so a 15-byte buffer yields its last 4 bytes as
		// the body.
		int offset = code_length + len;
		if (len >= 0 && buffer.length >= offset)
			body = Arrays.copyOfRange(buffer, offset, buffer.length);
		else
			body = new byte[1];
		return body;
	}

	public static short getType(byte[] buffer) {
		short type =0; 
		if (buffer == null || buffer.length < 2)
			return type;
		type = (short)(buffer[0] & 0xff);
		type <<=8;
		type |= (short)(buffer[1] & 0xff);		
		return type;
	}

	public static short getLength(byte[] buffer) {
		short length = 0; 
		if (buffer == null || buffer.length < 5)
			return length;
		length = (short)(buffer[3] & 0xff);
		length <<=8;
		length |= (short)(buffer[4] & 0xff);		
		return length;
	}

	public static String getText(byte[] buffer) {
		// Example: a length of 5 copies bytes 7 to 11; copyOfRange pads with zero bytes if the
		// buffer ends sooner. The text is decoded with the platform default charset.
		int len = 7 + getLength(buffer);
		if (len < 7 || buffer.length < 7)
			return "";
		return new String(
				Arrays.copyOfRange(buffer, 7, len));
	}
}
