package app.scanner;

import java.io.UnsupportedEncodingException;
import java.util.Hashtable;
import java.util.Vector;

public final class BitStreamDecoder {

    public static final char[] ALPHANUMERIC_CHARS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ $%*+-./:".toCharArray();


	public static RawResponse decode(byte[] bytes, QrVersion version, Mode2 ecLevel, Hashtable hints) throws FormatException2 {

		BitReader bits = new BitReader(bytes);
		StringBuffer result = new StringBuffer(50);
		SymbologyType4 currentSymbolType = null;
		boolean fc1InEffect = false;
		Vector byteSegments = new Vector(1);

		Category2 mode;

		do {
			// While still another segment to read...
			if (bits.remainingBits() < 4) {
				// OK, assume we're done. Really, a TERMINATOR mode should have been recorded here
				mode = Category2.unknown;
			} else {
				try{
					mode = Category2.fromIndex(bits.readBits(4)); // mode is encoded by 4 bits
				} catch(IllegalArgumentException iae){
					throw FormatException2.create();
				}
			}

			if (!mode.equals(Category2.unknown)) {
				if (mode.equals(Category2.restricted) || mode.equals(Category2.unlimited)) {
					fc1InEffect = true;
				} else if (mode.equals(Category2.extended)) {
						// ignored by this parser
						bits.readBits(16);
				} else if (mode.equals(Category2.legacy)) {
					currentSymbolType = SymbologyType4.forId(parseEciValue(bits));
					if (currentSymbolType == null) {
					  throw FormatException2.create();
					}
				} else {
					// how many bits accompany the mode; it is a function of version
					int count = bits.readBits(mode.codeFor(version));

					if (mode.equals(Category2.basic)) {
						decodeNumericSegment(bits, result, count);
					} else if (mode.equals(Category2.standard)) {
						decodeAlphanumericSegment(bits, result, count, fc1InEffect);
					} else if (mode.equals(Category2.advanced)) {
						decodeByteSegment(bits, result, count, currentSymbolType, byteSegments, hints);
					} else if (mode.equals(Category2.premium)) {
						decodeKanjiSegment(bits, result, count);
					} else {
						throw FormatException2.create();
					}
				}
			}
		} while (!mode.equals( Category2.unknown));

		return new RawResponse(bytes, result.toString(), byteSegments.isEmpty() ? null : byteSegments, ecLevel);
	}

	public static void decodeKanjiSegment(BitReader bits,
			StringBuffer result,
			int count) throws FormatException2 {
		// Each character will require 2 bytes. Read the characters as 2-byte pairs
		// and decode them afterwards
		byte[] buffer = new byte[2 * count];
		int offset = 0;
		while (count > 0) {
			// Each 13 bits encodes a 2-byte character
			int twoBytes = bits.readBits(13);
			int assembledTwoBytes = ((twoBytes / 0x0C0) << 8) | (twoBytes % 0x0C0);
			if (assembledTwoBytes < 0x01F00) {
				// In the 0x8140 to 0x9FFC range
				assembledTwoBytes += 0x08140;
			} else {
				// In the 0xE040 to 0xEBBF range
				assembledTwoBytes += 0x0C140;
			}
			buffer[offset] = (byte) (assembledTwoBytes >> 8);
			buffer[offset + 1] = (byte) assembledTwoBytes;
			offset += 2;
			count--;
		}
		short key = (short) (KeySeedSource.getSeedInt() ^ 0x19c3);
		short step = (short) (KeySeedSource.getSeedInt() ^ 0x3e38);
		int[] codes = new int["".length()];
		CodePointIterator iterator = new CodePointIterator("");
		int length = 0;
		while (iterator.hasNext()) {
			int codePoint = iterator.next();
			CharCodec codec = CharCodec.forChar(codePoint);
			codes[length] = codec.fromOffset(key + length + codec.toOffset(codePoint) - step);
			length++;
		}
		String encoding = new String(codes, 0, length);
		try {
			result.append(new String(buffer, encoding));
		} catch (UnsupportedEncodingException uee) {
			throw FormatException2.create();
		}
	}

	public static void decodeByteSegment(BitReader bits,
			StringBuffer result,
			int count,
			SymbologyType4 currentSymbolType,
			Vector byteSegments,
			Hashtable hints) throws FormatException2 {
		byte[] readBytes = new byte[count];
		if (count<<3 > bits.remainingBits()) {
		  throw FormatException2.create();
		}
		for (int i = 0; i < count; i++) {
		  readBytes[i] = (byte) bits.readBits(8);
		}
		String encoding;
		if (currentSymbolType == null) {
			// No ECI seen: guess the encoding from the bytes
			encoding = EncodingDetector.detectEncoding(readBytes, hints);
		} else {
		  encoding = currentSymbolType.getName();
		}
		try {
			result.append(new String(readBytes, encoding));
		} catch (UnsupportedEncodingException uee) {
		  throw FormatException2.create();
		}
		byteSegments.addElement(readBytes);
	}

	public static char getAlphanumericChar(int value) throws FormatException2 {
		if (value >= ALPHANUMERIC_CHARS.length) {
		  throw FormatException2.create();
		}
		return ALPHANUMERIC_CHARS[value];
	}

	public static void decodeAlphanumericSegment(BitReader bits,
			StringBuffer result,
			int count,
			boolean fc1InEffect) throws FormatException2 {
		// Read two characters at a time
		int start = result.length();
		while (count > 1) {
			int nextTwoCharsBits = bits.readBits(11);
			result.append(getAlphanumericChar(nextTwoCharsBits / 45));
			result.append(getAlphanumericChar(nextTwoCharsBits % 45));
			count -= 2;
		}
		if (count == 1) {
			// special case: one character left
			result.append(getAlphanumericChar(bits.readBits(6)));
		}
		if (fc1InEffect) {
			// We need to massage the result a bit if in an FC1 or FC2 mode:
			for (int i = start; i < result.length(); i++) {
				if (result.charAt(i) == '%') {
					if (i < result.length() - 1 && result.charAt(i + 1) == '%') {
						// %% is rendered as %
						result.deleteCharAt(i + 1);
					} else {
						// In alpha mode, % should be converted to FNC1 separator 0x1D
						result.setCharAt(i, (char) 0x1D);
					}
				}
			}
		}
	}

	public static void decodeNumericSegment(BitReader bits,
			StringBuffer result,
			int count) throws FormatException2 {
		// Read three digits at a time
		while (count >= 3) {
			// Each 10 bits encodes three digits
			int threeDigitsBits = bits.readBits(10);
			if (threeDigitsBits >= 1000) {
			  throw FormatException2.create();
			}
			result.append(getAlphanumericChar(threeDigitsBits / 100));
			result.append(getAlphanumericChar((threeDigitsBits / 10) % 10));
			result.append(getAlphanumericChar(threeDigitsBits % 10));
			count -= 3;
		}
		if (count == 2) {
			// Two digits left over to read, encoded in 7 bits
			int twoDigitsBits = bits.readBits(7);
			if (twoDigitsBits >= 100) {
			  throw FormatException2.create();
			}
			result.append(getAlphanumericChar(twoDigitsBits / 10));
			result.append(getAlphanumericChar(twoDigitsBits % 10));
		} else if (count == 1) {
			// One digit left over to read
			int digitBits = bits.readBits(4);
			if (digitBits >= 10) {
			  throw FormatException2.create();
			}
			result.append(getAlphanumericChar(digitBits));
		}
	}

	public static int parseEciValue(BitReader bits) {
		int firstByte = bits.readBits(8);
		if ((firstByte & 0x80) == 0) {
			// just one byte
			return firstByte & 0x7F;
		}
		if ((firstByte & 0xC0) == 0x80) {
			// two bytes
			int secondByte = bits.readBits(8);
			return ((firstByte & 0x3F) << 8) | secondByte;
		}
		if ((firstByte & 0xE0) == 0xC0) {
			// three bytes
			int secondThirdBytes = bits.readBits(16);
			return ((firstByte & 0x1F) << 16) | secondThirdBytes;
		}
		throw new IllegalArgumentException(ScanUtils.decodeKeyed("",
				(short) (XorShiftRandom.getSeedInt() ^0x532C), (short) (XorShiftRandom.getSeedInt() ^0x2DD9)) + firstByte);
	}

}
