/*
 * Splits JSON text into tokens, one per nextToken call, and returns an Event for each. nextToken
 * skips whitespace, then dispatches on the first character to helpers that consume the rest of a
 * string, number or literal. Strings and numbers are copied into the source's value buffer, which
 * nextToken clears first and getTokenValue reads. All reads go through nextChar, which keeps the
 * line, column and position counts, and pushBack lets readNumber hand back its one lookahead
 * character. Malformed input raises an exception, and most of these carry the location of the
 * offending character.
 */
package app.scanner;

import java.io.Closeable;
import java.io.IOException;
import java.io.Reader;

/**
 * A JSON tokenizer, which reads json content from a {@link Reader}.
 */
public final class JsonReader2 implements Closeable {
	/**
	 * Supplies the input characters and also buffers the text of the current token; appendChar
	 * writes to that buffer and getTokenValue reads it.
	 */
	public final ValueCursor source;

	/**
	 * Last character returned by nextChar, or the character waiting to be re-read when pushedBack
	 * is set; nextChar also uses it to tell a CRLF pair from two separate line breaks.
	 */
	public int lastChar;
	/**
	 * When true, the next nextChar call returns lastChar instead of reading from the source, so
	 * only one character can be pushed back at a time.
	 */
	public boolean pushedBack;

	/**
	 * Line and column start at 1 and position at 0; after each read, column and position point one
	 * past the character just read, which is why previousLocation subtracts one.
	 */
	public long line = 1;
	public long column = 1;
	public long position = 0;

	/**
	 * Construct a new JSON tokenizer instance with the given
	 * {@link Reader} as an input.
	 * 
	 * @param reader
	 *            a {@link Reader}.
	 */
	public JsonReader2(Reader reader) {
	    this.source = new ReaderCharSource(reader);
	}

	@Override
	public void close() throws IOException {
		source.close();
	}

	/**
	 * Returns the pending pushed-back character if there is one, otherwise the next character or
	 * -1 from the source, and advances the counters either way.
	 */
	private int nextChar() {
		int curr;
		if (pushedBack) {
			pushedBack = false;
			curr = lastChar;
		} else {
			curr = source.read();
		}

		// a '\n' right after '\r' belongs to the same line break
		if ((curr == '\r') || ((lastChar != '\r') && (curr == '\n'))) {
			line++;
			column = 1;
		} else if (!((lastChar == '\r') && (curr == '\n'))) {
			column++;
		}

		// Position counts every character, including both halves of a CRLF pair and the -1 at end
		// of input.
		position++;
		lastChar = curr;
		return curr;
	}

	private void appendChar(char c) {
		source.append(c);
	}

	/**
	 * Undoes the counter changes of the last nextChar so the character is counted again when
	 * re-read. Because lastChar is set to the pushed character itself, the CRLF test on re-read
	 * treats a pushed-back '\n' as its own line break, matching the line decrement below.
	 */
	private void pushBack(int curr) {
		lastChar = curr;
		pushedBack = true;

		position--;
		// After a line break column was reset to 1, so it drops to 0 here and is set back to 1
		// when the break is re-read.
		column--;
		// the line break is counted again when it is read again
		if ((curr == '\r') || (curr == '\n')) {
			line--;
		}
	}

	/**
	 * Called after the opening quote; consumes characters up to and including the closing quote
	 * and appends the decoded content, without the quotes, to the token buffer.
	 */
	private void readString() {
		int curr;
		do {
			curr = nextChar();
			switch (curr) {
			// Input ended before the closing quote; unlike the other string errors, this one
			// carries no location.
			case -1: {
				// error messages are decoded code point by code point
				short key = (short) (KeySeed.value() ^ 0x2987);
				short salt = (short) (KeySeed.value() ^ 0x344f);
				int[] codes = new int["".length()];
				CodePointCursor cursor = new CodePointCursor("");
				int count = 0;
				while (cursor.hasNext()) {
					int codePoint = cursor.next();
					GlyphCodec codec = GlyphCodec.of(codePoint);
					codes[count] = codec.fromValue(codec.toValue(codePoint) - (key + count) + salt);
					count++;
				}
				throw new AppRuntimeException(new String(codes, 0, count));
			}
			// The closing quote is not appended; the loop condition then ends the scan.
			case '\"':
				break;
			case '\\': {
				int escaped = nextChar();
				switch (escaped) {
				// Exactly four hex digits of either case follow, each shifting the value left by
				// four bits: the digits 00e9 give 0, 0, 0xe, 9 and append the char 0xE9. A
				// character outside the Basic Multilingual Plane arrives as two such escapes, each
				// appended as its own char.
				case 'u':
					char corrector = 0;
					for (int i = 0; i < 4; i ++) {
						int digit = nextChar();
						corrector <<= 4;
						if (digit >= '0' && digit <= '9') {
							corrector |= digit - '0';
						} else if (digit >= 'a' && digit <= 'f') {
							corrector |= digit - 'a' + 10;
						} else if (digit >= 'A' && digit <= 'F') {
							corrector |= digit - 'A' + 10;
						} else {
							// A non-hex character, including -1 at end of input, stops the escape,
							// and its numeric code is appended to the message.
							short key = (short) (KeyBase.value() ^ 0x7f2b);
							short salt = (short) (KeyBase.value() ^ 0x4fe8);
							int[] codes = new int["".length()];
							CodePointCursor cursor = new CodePointCursor("");
							int count = 0;
							while (cursor.hasNext()) {
								int codePoint = cursor.next();
								GlyphCodec codec = GlyphCodec.of(codePoint);
								codes[count] = codec.fromValue(key + count + codec.toValue(codePoint) + salt);
								count++;
							}
							throw new ScanException2(new String(codes, 0, count) + digit,
									previousLocation());
						}
					}
					appendChar((char)(corrector & 0xFFFF));
					break;
				// These three escapes stand for themselves.
				case '\"':
				case '/':
				case '\\':
					appendChar((char) escaped);
					break;
				case 'b':
					appendChar('\b');
					break;
				case 'f':
					appendChar('\f');
					break;
				case 'n':
					appendChar('\n');
					break;
				case 'r':
					appendChar('\r');
					break;
				case 't':
					appendChar('\t');
					break;
				// Any other escape letter, or end of input right after the backslash, is rejected
				// with its code in the message.
				default:
					throw new ScanException2(ApkIntegrityChecker.decodeKeyed("", (short)(MersenneTwister.nextInt() ^ -1166)) + escaped,
							previousLocation());
				}
				break;
			}
			default:
				// Raw C0 and C1 control characters, codes 0 to 31 and 127 to 159, must be escaped
				// inside a string, so a raw tab or newline fails here with its code in the
				// message.
				if (curr >= 0 && curr <= 31 || curr >= 127 && curr <= 159) {
					short key = (short) (KeySeed.value() ^ 0xff0);
					short step = (short) (KeySeed.value() ^ 0x4663);
					int[] codes = new int["".length()];
					CodePointCursor cursor = new CodePointCursor("");
					int count = 0;
					while (cursor.hasNext()) {
						int codePoint = cursor.next();
						GlyphCodec codec = GlyphCodec.of(codePoint);
						codes[count] = codec.fromValue(codec.toValue(codePoint) - (count * step ^ key));
						count++;
					}
					throw new AppRuntimeException(new String(codes, 0, count) + curr);
				} else {
					appendChar((char) curr);
				}
			}
		} while (curr != '\"');
	}

	/**
	 * Takes the first character already consumed by nextToken, a digit or '-', and appends the
	 * longest number it can read: optional minus, integer part, optional fraction, optional
	 * exponent.
	 */
	private void readNumber(int curr) {
		if (curr == '-') {
			appendChar((char) curr);
			curr = nextChar();
			// A minus sign must be followed directly by a digit, so "-" or "-x" fails.
			if (curr < '0' || curr > '9') {
				throw new ScanException2(ScannerHelpers.decodeAddDifference("", (short)(KeyGen2.getKey() ^ 0x185e), (short)(KeyGen2.getKey() ^ 0x5c1a)) + curr,
						previousLocation());
			}
		}

		// A leading zero is taken alone: for "012" the number ends as "0" and the '1' is pushed
		// back to begin the next token.
		if (curr == '0') {
			appendChar((char) curr);
			curr = nextChar();
		} else {
			do {
				appendChar((char) curr);
				curr = nextChar();
			} while ((curr >= '0') && (curr <= '9'));
		}

		if (curr == '.') {
			// counter counts the pass that appends '.' plus one per digit, so a value of 1 means
			// no digit followed the point: "1." fails, while "1.5" ends with counter 2.
			int counter = 0;
			do {
				appendChar((char) curr);
				curr = nextChar();
				counter++;
			} while ((curr >= '0') && (curr <= '9'));

			if (counter == 1) {
				short key = (short) (XorShiftRandom.getSeedInt() ^ 0x2a51);
				short step = (short) (XorShiftRandom.getSeedInt() ^ 0x1a41);
				int[] codes = new int["".length()];
				CodePointCursor cursor = new CodePointCursor("");
				int count = 0;
				while (cursor.hasNext()) {
					int codePoint = cursor.next();
					GlyphCodec codec = GlyphCodec.of(codePoint);
					int value = codec.toValue(codePoint);
					short[] mask = MaskTable.values;
					codes[count] = codec.fromValue(value - (mask[count % mask.length] ^ count * step + key));
					count++;
				}
				throw new ScanException2(new String(codes, 0, count) + curr,
						previousLocation());
			}
		}

		if ((curr == 'e') || (curr == 'E')) {
			appendChar((char) curr);
			curr = nextChar();

			// The exponent sign is optional, but at least one digit must follow, so "1e+" and "2E"
			// fail.
			if ((curr == '+') || (curr == '-')) {
				appendChar((char) curr);
				curr = nextChar();
			}

			int counter = 0;
			while ((curr >= '0') && (curr <= '9')) {
				appendChar((char) curr);
				curr = nextChar();
				counter++;
			}

			if (counter == 0) {
				short key = (short) (XorShiftRandom.getSeedInt() ^ 0x6366);
				int[] codes = new int["".length()];
				CodePointCursor cursor = new CodePointCursor("");
				int count = 0;
				while (cursor.hasNext()) {
					int codePoint = cursor.next();
					GlyphCodec codec = GlyphCodec.of(codePoint);
					int value = codec.toValue(codePoint);
					short[] mask = MaskTable.values;
					codes[count] = codec.fromValue((mask[count % mask.length] ^ key + key + count) + value);
					count++;
				}
				throw new ScanException2(new String(codes, 0, count) + curr,
						previousLocation());
			}
		}

		// The first character after the number is pushed back so nextToken reads it next; whether
		// it is a valid separator is not checked here.
		pushBack(curr);
	}

	/**
	 * Called after nextToken has consumed 't'; checks the remaining letters one at a time and
	 * fails on the first mismatch. The character after the literal is not read, so "truex" yields
	 * TRUE and then fails on 'x'.
	 */
	private void readTrue() {
		// Casting to char turns end of input (-1) into char 0xFFFF, which then fails the
		// comparison.
		char curr = (char) nextChar();
		if (curr != 'r') {
			short key = (short) (KeyGen2.getKey() ^ 0x7348);
			short step = (short) (KeyGen2.getKey() ^ 0x786b);
			int[] codes = new int["".length()];
			CodePointCursor cursor = new CodePointCursor("");
			int count = 0;
			while (cursor.hasNext()) {
				int codePoint = cursor.next();
				GlyphCodec codec = GlyphCodec.of(codePoint);
				int value = codec.toValue(codePoint);
				short[] mask = MaskTable.values;
				codes[count] = codec.fromValue((mask[count % mask.length] ^ key + key + count * step) + value);
				count++;
			}
			String prefix = new String(codes, 0, count);
			short suffixKey = (short) (MersenneTwister.nextInt() ^ 0xffffd143);
			int[] suffixCodes = new int["".length()];
			CodePointCursor suffixCursor = new CodePointCursor("");
			int suffixCount = 0;
			while (suffixCursor.hasNext()) {
				int codePoint = suffixCursor.next();
				GlyphCodec codec = GlyphCodec.of(codePoint);
				suffixCodes[suffixCount] = codec.fromValue((suffixKey ^ suffixCount) + codec.toValue(codePoint));
				suffixCount++;
			}
			throw new ScanException2(prefix + curr + new String(suffixCodes, 0, suffixCount),
					previousLocation());
		}
		curr = (char) nextChar();
		if (curr != 'u') {
			String prefix = ScannerHelpers.decodeInterleaved("", (short)(KeyBase.value() ^ 0x45e1), (short)(KeyBase.value() ^ 0x19c9));
			short key = (short) (KeySeed.value() ^ 0x76a1);
			int[] codes = new int["".length()];
			CodePointCursor cursor = new CodePointCursor("");
			int count = 0;
			while (cursor.hasNext()) {
				int codePoint = cursor.next();
				GlyphCodec codec = GlyphCodec.of(codePoint);
				codes[count] = codec.fromValue(codec.toValue(codePoint) - (key ^ count));
				count++;
			}
			throw new ScanException2(prefix + curr + new String(codes, 0, count), previousLocation());
		}
		curr = (char) nextChar();
		if (curr != 'e') {
			short key = (short) (KeySeed.value() ^ 0x4b);
			int[] codes = new int["".length()];
			CodePointCursor cursor = new CodePointCursor("");
			int count = 0;
			while (cursor.hasNext()) {
				int codePoint = cursor.next();
				GlyphCodec codec = GlyphCodec.of(codePoint);
				codes[count] = codec.fromValue(key + key + key + count + codec.toValue(codePoint));
				count++;
			}
			throw new ScanException2(new String(codes, 0, count) + curr
					+ ApkIntegrityChecker.decodeRotated("", (short)(MersenneTwister.nextInt() ^ 0xffff8f00)), previousLocation());
		}
	}

	/**
	 * Same letter-by-letter check as readTrue, for the letters after 'f'.
	 */
	private void readFalse() {
		char curr = (char) nextChar();
		if (curr != 'a') {
			short key = (short) (KeyOffset.value() ^ 0x3437);
			short salt = (short) (KeyOffset.value() ^ 0x44fb);
			int[] codes = new int["".length()];
			CodePointCursor cursor = new CodePointCursor("");
			int count = 0;
			while (cursor.hasNext()) {
				int codePoint = cursor.next();
				GlyphCodec codec = GlyphCodec.of(codePoint);
				codes[count] = codec.fromValue(codec.toValue(codePoint) - (key + count) + salt);
				count++;
			}
			throw new ScanException2(new String(codes, 0, count)
					+ curr
					+ ApkIntegrityChecker.decodeKeyed("", (short)(KeyOffset.value() ^ 0x4017)), previousLocation());
		}
		curr = (char) nextChar();
		if (curr != 'l') {
			String prefix = TextDecoder.decodeSalted("", (short)(KeyOffset.value() ^ 0x85b), (short)(KeyOffset.value() ^ 0x3799));
			short key = (short) (KeyGen2.getKey() ^ 0x275d);
			short step = (short) (KeyGen2.getKey() ^ 0x51be);
			int[] codes = new int["".length()];
			CodePointCursor cursor = new CodePointCursor("");
			int count = 0;
			while (cursor.hasNext()) {
				int codePoint = cursor.next();
				GlyphCodec codec = GlyphCodec.of(codePoint);
				int value = codec.toValue(codePoint);
				short[] mask = MaskTable.values;
				codes[count] = codec.fromValue((mask[count % mask.length] ^ key + key + count * step) + value);
				count++;
			}
			throw new ScanException2(prefix
					+ curr + new String(codes, 0, count), previousLocation());
		}
		curr = (char) nextChar();
		if (curr != 's') {
			String prefix = TextDecoder.decodeSingle("", (short)(KeyOffset.value() ^ 0x5fe8));
			short key = (short) (KeyBase.value() ^ 0x1444);
			short step = (short) (KeyBase.value() ^ 0x55cb);
			int[] codes = new int["".length()];
			CodePointCursor cursor = new CodePointCursor("");
			int count = 0;
			while (cursor.hasNext()) {
				int codePoint = cursor.next();
				GlyphCodec codec = GlyphCodec.of(codePoint);
				codes[count] = codec.fromValue((count * step ^ key) + codec.toValue(codePoint));
				count++;
			}
			throw new ScanException2(prefix
					+ curr + new String(codes, 0, count), previousLocation());
		}
		curr = (char) nextChar();
		if (curr != 'e') {
			String prefix = ScannerHelpers.decodeShifted("", (short)(XorShiftRandom.getSeedInt() ^ 0x178b));
			short key = (short) (XorKeyD.nextKey() ^ 0x5057);
			int[] codes = new int["".length()];
			CodePointCursor cursor = new CodePointCursor("");
			int count = 0;
			while (cursor.hasNext()) {
				int codePoint = cursor.next();
				GlyphCodec codec = GlyphCodec.of(codePoint);
				codes[count] = codec.fromValue(key + key + key + count + codec.toValue(codePoint));
				count++;
			}
			throw new ScanException2(prefix
					+ curr + new String(codes, 0, count), previousLocation());
		}
	}

	/**
	 * Same letter-by-letter check as readTrue, for the letters after 'n'.
	 */
	private void readNull() {
		char curr = (char) nextChar();
		if (curr != 'u') {
			String prefix = ApkIntegrityChecker.decodeRotated("", (short)(KeyMask.value() ^ 0xffffb592));
			short key = (short) (MersenneTwister.nextInt() ^ 0xffffb31f);
			int[] codes = new int["".length()];
			CodePointCursor cursor = new CodePointCursor("");
			int count = 0;
			while (cursor.hasNext()) {
				int codePoint = cursor.next();
				GlyphCodec codec = GlyphCodec.of(codePoint);
				codes[count] = codec.fromValue(key + count + codec.toValue(codePoint));
				count++;
			}
			throw new ScanException2(prefix
					+ curr + new String(codes, 0, count), previousLocation());
		}
		curr = (char) nextChar();
		if (curr != 'l') {
			short key = (short) (KeyBase.value() ^ 0x1eee);
			int[] codes = new int["".length()];
			CodePointCursor cursor = new CodePointCursor("");
			int count = 0;
			while (cursor.hasNext()) {
				int codePoint = cursor.next();
				GlyphCodec codec = GlyphCodec.of(codePoint);
				codes[count] = codec.fromValue(key + key + count + codec.toValue(codePoint));
				count++;
			}
			throw new ScanException2(new String(codes, 0, count) + curr
					+ StringUnmasker.unmask("", (short)(KeySeed.value() ^ 0x200f)), previousLocation());
		}
		curr = (char) nextChar();
		if (curr != 'l') {
			short key = (short) (XorKeyD.nextKey() ^ 0x7a2);
			short salt = (short) (XorKeyD.nextKey() ^ 0x7f4a);
			int[] codes = new int["".length()];
			CodePointCursor cursor = new CodePointCursor("");
			int count = 0;
			while (cursor.hasNext()) {
				int codePoint = cursor.next();
				GlyphCodec codec = GlyphCodec.of(codePoint);
				codes[count] = codec.fromValue(codec.toValue(codePoint) - (key + count) - salt);
				count++;
			}
			throw new ScanException2(new String(codes, 0, count) + curr
					+ ScannerHelpers.decodeMasked("", (short)(XorShiftRandom.getSeedInt() ^ 0x1799)), previousLocation());
		}
	}

	/**
	 * Obtain the next token from the given input stream.
	 * 
	 * @return the next token.
	 * @throws IOException
	 *             in case of an I/O error.
	 */
	public Event nextToken() throws IOException {
		// Clears the value buffer so getTokenValue reflects only the token read by this call.
		source.reset();
		int c;
		do {
			// Skips the four JSON whitespace characters; any other character, form feed included,
			// falls through to dispatch.
			c = nextChar();
		} while (c == ' ' || c == '\t' || c == '\n' || c == '\r');

		Event token;
		switch (c) {
		// End of input gives END_DOCUMENT instead of an error, even inside an open array or
		// object, because nesting is not tracked here.
		case -1:
			token = Event.END_DOCUMENT;
			break;
		case '{':
			token = Event.BEGIN_OBJECT;
			break;
		case '}':
			token = Event.END_OBJECT;
			break;
		case '[':
			token = Event.BEGIN_ARRAY;
			break;
		case ']':
			token = Event.END_ARRAY;
			break;
		case ':':
			token = Event.COLON;
			break;
		case ',':
			token = Event.COMMA;
			break;
		case '"':
			readString();
			token = Event.STRING;
			break;
		case '0':
		case '1':
		case '2':
		case '3':
		case '4':
		case '5':
		case '6':
		case '7':
		case '8':
		case '9':
		// A '+' or '.' cannot start a number; it falls to the default error.
		case '-':
			readNumber(c);
			token = Event.NUMBER;
			break;
		case 't':
			readTrue();
			token = Event.TRUE;
			break;
		case 'f':
			readFalse();
			token = Event.FALSE;
			break;
		case 'n':
			readNull();
			token = Event.NULL;
			break;
		// Any other first character is rejected with the character itself appended to the message.
		default: {
			short key = (short) (XorKeyD.nextKey() ^ 0x922);
			int[] codes = new int["".length()];
			CodePointCursor cursor = new CodePointCursor("");
			int count = 0;
			while (cursor.hasNext()) {
				int codePoint = cursor.next();
				GlyphCodec codec = GlyphCodec.of(codePoint);
				codes[count] = codec.fromValue(key + count + codec.toValue(codePoint));
				count++;
			}
			throw new ScanException2(new String(codes, 0, count)
					+ (char) c, previousLocation());
		}
		}

		return token;
	}

	/**
	 * Obtain the literal String value associated with the last token.
	 * 
	 * @return value associated with last token.
	 */
	public String getTokenValue() {
		// Only string and number tokens write to the buffer, giving the unquoted, unescaped string
		// content or the number's literal text; for other tokens it holds what reset left.
		return source.getValue();
	}

	/**
	 * Obtain the previous position.
	 * 
	 * @return input position.
	 */
	public TimeValues previousLocation() {
		// Location of the character just read, which is the one errors report. For input "[x",
		// after '[' column is 2 and position 1, and after 'x' they are 3 and 2, so this reports
		// column 2 and position 1: the 1-based column and 0-based offset of 'x'.
		return new VersionTriple(line, column - 1, position - 1);
	}

	/**
	 * Obtain the current position.
	 * 
	 * @return input position.
	 */
	public TimeValues currentLocation() {
		// Location of the next character to be read.
		return new VersionTriple(line, column, position);
	}
}
