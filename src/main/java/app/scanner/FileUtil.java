/*
 * Reads a file by path into bytes, or into a String using either the platform default charset or a
 * charset name built at run time, under a size limit. The text methods turn unreadable bytes into
 * an empty string.
 */
package app.scanner;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class FileUtil {

	public static String readText(String path, final int limit) {
		byte[] bs = readBytes(path, limit);
		final String string;
		if (bs == null) {
			string = "";
		} else {
			// Uses the platform default charset.
			string = new String(bs);
		}

		return string;
	}

	public static String readAllEncodedText(String path) {
		// Integer.MAX_VALUE as the limit accepts any file shorter than that many bytes.
		return readEncodedText(path, Integer.MAX_VALUE);
	}

	public static String readAllText(String path) {
		return readText(path, Integer.MAX_VALUE);
	}

	public static String readFileText(File file) {
		return readAllText(file.getPath());
	}

	// Returns null when the path is null, the file is not smaller than the limit or it could not be read fully.
	public static byte[] readBytes(String path, int limit) {
		byte[] bytes = null;
		if (path != null) {
			File file = new File(path);
			// A missing file has length 0, so it passes the limit check and fails at the
			// FileInputStream constructor instead.
			long l = file.length();
			if (l < limit) {
				// l < limit guarantees the length fits in an int.
				bytes = new byte[(int) l];

				try {
					FileInputStream fileinputstream = new FileInputStream(file);
					// Uses a single read call, so a read returning fewer bytes than the file
					// length yields null; an empty existing file reads 0 of 0 and gives an empty
					// array.
					if (bytes.length != fileinputstream.read(bytes)) {
						bytes = null;
					}

					fileinputstream.close();
				} catch (FileNotFoundException filenotfoundexception) {
					bytes = null;
				} catch (IOException ioexception) {
					bytes = null;
				}
			}
		}

		return bytes;
	}

	public static String readEncodedText(final String path, final int limit) {
		byte[] bs = readBytes(path, limit);
		final String string;
		if (bs == null) {
			string = "";
		} else {
			String charsetName = TextDecoder.decode("", (short) (RandomSource2.getSeedValue() ^ 15664));

			String text;
			try {
				text = new String(bs, charsetName);
			} catch (UnsupportedEncodingException unsupportedencodingexception) {
				// Here the result is null, not an empty string.
				text = null;
			}

			string = text;
		}

		return string;
	}

	public static byte[] readFileBytes(File file) {
		// Uses the absolute path, while readFileText uses getPath.
		return readAllBytes(file.getAbsolutePath());
	}

	public static byte[] readAllBytes(String path) {
		return readBytes(path, Integer.MAX_VALUE);
	}
}
