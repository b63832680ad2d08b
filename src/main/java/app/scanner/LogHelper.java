/*
 * Holds a logging helper and two string builders. log sends every message to Log.i under the given
 * tag and does not read the level argument. decodeAt and decodeText walk a fixed source string
 * code point by code point, moving each one by the key-derived amount 2 * salt + i. decodeAt
 * subtracts that amount and decodeText adds it; neither reads its byte-array parameter.
 */
package app.scanner;

import android.util.Log;

public class LogHelper {
	public static void log(LogLevel level, String tag, String msg) {
		Log.i(tag, msg);
	}

	public static String decodeAt(byte[] bytes, int offset) {
		short salt = (short) (KeySalt.get() ^ 0x1e95);
		int[] codes = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int i = 0;
		while (reader.hasNext()) {
			int c = reader.next();
			CharCodec codec = CharCodec.of(c);
			// Position i is lowered by salt + salt + i; with salt 3, position 2 moves down by 8.
			codes[i] = codec.encode(codec.decode(c) - (salt + salt + i));
			i++;
		}
		return new String(codes, 0, i);
	}

	public static String decodeText(byte[] bytes) {
		short salt = (short) (KeyOffset.get() ^ 0x7d5d);
		int[] codes = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int i = 0;
		while (reader.hasNext()) {
			int c = reader.next();
			CharCodec codec = CharCodec.of(c);
			// Mirror of decodeAt: the same 2 * salt + i amount is added instead of subtracted.
			codes[i] = codec.encode(salt + salt + i + codec.decode(c));
			i++;
		}
		return new String(codes, 0, i);
	}
}
