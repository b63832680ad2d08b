/*
 * Wraps a byte stream and, during construction, reads up to four leading bytes to choose one of
 * five static charsets. The constructor calls detectCharset, which calls readBom to fill bomBuffer
 * and bufferLen. It then compares those bytes with byte-order marks and, if none match, with
 * zero-byte patterns. When a mark matches, bufferPos is moved past it, so both read methods hand
 * out only the buffered bytes after the mark before passing reads on to the wrapped stream.
 * getCharset returns the choice fixed in the constructor.
 */
package app.scanner;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

/**
 * InputStream that handles input streams with UTF8, UTF16 (BE and LE) and UTF32 (BE and LE) BOM marks.
 * Provides public getCharset() method that returns charset specified by BOM or UTF-8 if no BOM is present
 * in the input stream. If stream contains UTF-16 or UTF-32 but without BOM then those cases are also handled.
 */
public class BomInputStream extends FilterInputStream {

	/**
	 * These are the signed byte forms of the marker values, since a Java byte ranges from -128 to
	 * 127; for example 0xFF is -1. This lets bomBuffer entries be compared directly without
	 * masking.
	 */
	public static final byte BYTE_FF = -1;
	public static final byte BYTE_FE = -2;
	public static final byte BYTE_BB = -69;
	public static final byte BYTE_BF = -65;
	public static final byte BYTE_EF = -17;
	public static final byte BYTE_ZERO = 0;

	public static final Charset utf8Charset;
	public static final Charset utf16beCharset;
	public static final Charset utf16leCharset;
	public static final Charset utf32leCharset;
	public static final Charset utf32beCharset;

	static {
		{
			// Each block turns its key values from a seed source into a per-index offset and
			// shifts each code point through GlyphMapper. Charset.forName throws on an unknown
			// name, which here would surface as ExceptionInInitializerError.
			short key = (short) (10874 ^ PcgRandom.getSalt());
			short step = (short) (1414 ^ PcgRandom.getSalt());
			int[] codes = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int count = 0;
			while (reader.hasNext()) {
				int next = reader.next();
				GlyphMapper mapper = GlyphMapper.of(next);
				codes[count] = mapper.fromValue(mapper.toValue(next) - (key + count) + step);
				count++;
			}
			utf8Charset = Charset.forName(new String(codes, 0, count));
		}
		{
			short key = (short) (1572 ^ XorKeyD.getKey());
			int[] codes = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int count = 0;
			while (reader.hasNext()) {
				int next = reader.next();
				GlyphMapper mapper = GlyphMapper.of(next);
				codes[count] = mapper.fromValue(mapper.toValue(next) - (key + key + key + count));
				count++;
			}
			utf16beCharset = Charset.forName(new String(codes, 0, count));
		}
		{
			short key = (short) (21070 ^ PcgRandom.getSalt());
			short step = (short) (28738 ^ PcgRandom.getSalt());
			int[] codes = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int count = 0;
			while (reader.hasNext()) {
				int next = reader.next();
				GlyphMapper mapper = GlyphMapper.of(next);
				codes[count] = mapper.fromValue(key + count + mapper.toValue(next) + step);
				count++;
			}
			utf16leCharset = Charset.forName(new String(codes, 0, count));
		}
		{
			short key = (short) (57330 ^ MersenneTwister.nextInt());
			short step = (short) (39025 ^ MersenneTwister.nextInt());
			int[] codes = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int count = 0;
			while (reader.hasNext()) {
				int next = reader.next();
				GlyphMapper mapper = GlyphMapper.of(next);
				int value = mapper.toValue(next);
				short[] keys = KeyTable.KEYS;
				codes[count] = mapper.fromValue((keys[count % keys.length] ^ key + key + count * step) + value);
				count++;
			}
			utf32leCharset = Charset.forName(new String(codes, 0, count));
		}
		utf32beCharset = Charset.forName(CryptoUtil.decode("",
				(short) (10852 ^ ScrambledRandom.getSeedInt())));
	}

	public final byte[] bomBuffer = new byte[4];

	/**
	 * bufferPos is the next buffered byte to hand out and bufferLen is how many bytes were read. 0
	 * <= bufferPos <= bufferLen <= 4 holds throughout, and once the two are equal every read goes
	 * to the wrapped stream.
	 */
	public int bufferPos;
	public int bufferLen;

	public final Charset charset;

	/**
	 * Construction consumes up to four bytes at once, so it blocks on a slow source. It throws
	 * AppRuntimeException on a read error or on a stream shorter than two bytes.
	 */
	public BomInputStream(InputStream in) {
		super(in);
		charset = detectCharset();
	}

	public Charset getCharset() {
		return charset;
	}

	/**
	 * Reads one byte at a time and stops at the first end-of-stream, so bufferLen ends as the
	 * count actually read, from 0 to 4. Each int is narrowed to a byte only after the -1 check, so
	 * a real 0xFF byte is not taken for end-of-stream.
	 */
	private void readBom() {
		try {
			int b;

			if ((b = in.read()) != -1) {
				int b2 = in.read();
				if (b2 == -1) {
					bomBuffer[0] = (byte) b;
					bufferLen = 1;
				} else {
					int b3 = in.read();
					if (b3 == -1) {
						bufferLen = 2;
						bomBuffer[0] = (byte) b;
						bomBuffer[1] = (byte) b2;
					} else {
						int b4 = in.read();
						if (b4 == -1) {
							bufferLen = 3;
							bomBuffer[0] = (byte) b;
							bomBuffer[1] = (byte) b2;
							bomBuffer[2] = (byte) b3;
						} else {
							bufferLen = 4;
							bomBuffer[0] = (byte) b;
							bomBuffer[1] = (byte) b2;
							bomBuffer[2] = (byte) b3;
							bomBuffer[3] = (byte) b4;
						}
					}
				}
			}
		} catch (IOException e) {
			// The checked IOException is rethrown unchecked, with the original kept as the cause,
			// so the constructor needs no throws clause.
			throw new AppRuntimeException(
					ScannerHelpers.decode("",
							(short) (14139 ^ SeedSource.getSeedInt())), e);
		}
	}

	private Charset detectCharset() {
		readBom();

		if (bufferLen < 2) {
			short key = (short) (211 ^ RandomSource2.getSeedValue());
			short step = (short) (15930 ^ RandomSource2.getSeedValue());
			int[] codes = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int count = 0;
			while (reader.hasNext()) {
				int next = reader.next();
				GlyphMapper mapper = GlyphMapper.of(next);
				codes[count] = mapper.fromValue((count * step ^ key) + mapper.toValue(next));
				count++;
			}
			throw new AppRuntimeException(new String(codes, 0, count));
		}

		// Mark and pattern checks run only when all four bytes were read. A two- or three-byte
		// stream falls through to utf8Charset with bufferPos 0, so all of its bytes are handed
		// out.
		if (bufferLen == 4) {
			if (bomBuffer[0] == BYTE_ZERO && bomBuffer[1] == BYTE_ZERO
					&& bomBuffer[2] == BYTE_FE && bomBuffer[3] == BYTE_FF) {
				// bufferPos is set to the mark length so that reads skip the mark; here 00 00 FE
				// FF gives 4.
				bufferPos = 4;
				return utf32beCharset;
			} else if (bomBuffer[0] == BYTE_FF && bomBuffer[1] == BYTE_FE
					&& bomBuffer[2] == BYTE_ZERO && bomBuffer[3] == BYTE_ZERO) {
				bufferPos = 4;
				return utf32leCharset;
			} else if (bomBuffer[0] == BYTE_FE && bomBuffer[1] == BYTE_FF) {
				bufferPos = 2;
				return utf16beCharset;
			} else if (bomBuffer[0] == BYTE_FF && bomBuffer[1] == BYTE_FE) {
				// Reaching this branch means the four-byte FF FE 00 00 test above failed; testing
				// that mark first keeps a UTF-32LE mark from being read as this two-byte one.
				bufferPos = 2;
				return utf16leCharset;
			} else if (bomBuffer[0] == BYTE_EF && bomBuffer[1] == BYTE_BB
					&& bomBuffer[2] == BYTE_BF) {
				bufferPos = 3;
				return utf8Charset;
			} else if (bomBuffer[0] == 0 && bomBuffer[1] == 0
					&& bomBuffer[2] == 0)
				return utf32beCharset;
			else if (bomBuffer[0] == 0 && bomBuffer[2] == 0)
				return utf16beCharset;
			else if (bomBuffer[1] == 0 && bomBuffer[2] == 0
					&& bomBuffer[3] == 0)
				return utf32leCharset;
			else if (bomBuffer[1] == 0 && bomBuffer[3] == 0)
				return utf16leCharset;

		}

		// The zero-pattern branches above also leave bufferPos at 0, so their four bytes stay
		// readable. Example: 41 00 42 00 has byte 1 and byte 3 zero but byte 2 nonzero, so it
		// skips the utf32le test and returns utf16leCharset.
		return utf8Charset;
	}

	@Override
	public int read() throws IOException {
		// Masking with 0xFF turns a signed buffered byte into 0–255; without it a 0xFF byte would
		// return -1 and look like end-of-stream.
		return bufferPos < bufferLen ? bomBuffer[bufferPos++] & 0xFF : in.read();
	}

	@Override
	public int read(byte[] buf, int off, int len) throws IOException {
		// While buffered bytes remain, a call returns only those, at most bufferLen - bufferPos,
		// without also reading from the wrapped stream. A request for 100 bytes may therefore
		// return 2.
		if (bufferPos < bufferLen) {
			if (len == 0)
				return 0;

			if (off < 0 || len < 0 || len > buf.length - off) {
				throw new IndexOutOfBoundsException();
			}
			final int numBytesRead = Math.min(bufferLen - bufferPos, len);
			System.arraycopy(bomBuffer, bufferPos, buf, off, numBytesRead);
			bufferPos += numBytesRead;
			return numBytesRead;
		} else {
			return in.read(buf, off, len);
		}
	}
}
