/*
 * Fills a table of 14 message strings once, when the class initializes. Each string is decoded by
 * a helper or by an inline loop that shifts code points by keys derived from seed sources.
 * getMessage indexes the table directly, and the MESSAGE_ constants name indices. A second static
 * block runs after the first, because static initializers run in source order, and throws
 * RuntimeException if the table length is not 14.
 */
package app.scanner;

public final class StringTable4
{
	public static final String[] messages;

	static
	{
		String[] values = new String[14];
		values[0] = StringUnscrambler.decodeSingle("",
				(short) (RandomSource.getSeed() ^ 0x7064));
		values[1] = CharDecoder.decodePairs("",
				(short) (NonceSource.getSeed() ^ 0x2b92));
		// the remaining entries are decoded code point by code point
		{
			short key = (short) (XorKeySource.getSeed() ^ 0x6d6e);
			int[] codes = new int["".length()];
			CodePointIterator iterator = new CodePointIterator("");
			int count = 0;
			while (iterator.hasNext())
			{
				int codePoint = iterator.next();
				CharCodec codec = CharCodec.forCodePoint(codePoint);
				// Adds the key twice, plus the index, to each code point's value.
				codes[count] = codec.fromValue(key + key + count + codec.toValue(codePoint));
				count++;
			}
			values[2] = new String(codes, 0, count);
		}
		values[3] = TextDecoder.decodeOneKey("",
				(short) (PseudoRandom.getSeed() ^ 0xffff862f));
		values[4] = KeyedDecoder.decodeAlternating("",
				(short) (RandomSource.getSeed() ^ 0x7868),
				(short) (RandomSource.getSeed() ^ 0x48be));
		{
			short key = (short) (RandomSource.getSeed() ^ 0x32b1);
			int[] codes = new int["".length()];
			CodePointIterator iterator = new CodePointIterator("");
			int count = 0;
			while (iterator.hasNext())
			{
				int codePoint = iterator.next();
				CharCodec codec = CharCodec.forCodePoint(codePoint);
				// Subtracts key plus index from each code point's value.
				codes[count] = codec.fromValue(codec.toValue(codePoint) - (key + count));
				count++;
			}
			values[5] = new String(codes, 0, count);
		}
		{
			short key = (short) (SeedSource.getSeed() ^ 0x3704);
			short offset = (short) (SeedSource.getSeed() ^ 0x20a9);
			int[] codes = new int["".length()];
			CodePointIterator iterator = new CodePointIterator("");
			int count = 0;
			while (iterator.hasNext())
			{
				int codePoint = iterator.next();
				CharCodec codec = CharCodec.forCodePoint(codePoint);
				// Adds key plus index, then subtracts offset.
				codes[count] = codec.fromValue(key + count + codec.toValue(codePoint) - offset);
				count++;
			}
			values[6] = new String(codes, 0, count);
		}
		{
			short key = (short) (XorKeySource.getSeed() ^ 0x5816);
			short factor = (short) (XorKeySource.getSeed() ^ 0x4eb9);
			int[] codes = new int["".length()];
			CodePointIterator iterator = new CodePointIterator("");
			int count = 0;
			while (iterator.hasNext())
			{
				int codePoint = iterator.next();
				CharCodec codec = CharCodec.forCodePoint(codePoint);
				int value = codec.toValue(codePoint);
				short[] table = KeyTable.VALUES;
				// By precedence, this subtracts the KeyTable entry at index modulo table length
				// XORed with (index times factor plus key).
				codes[count] = codec.fromValue(value - (table[count % table.length] ^ count * factor + key));
				count++;
			}
			values[7] = new String(codes, 0, count);
		}
		{
			short key = (short) (PseudoRandom.getSeed() ^ 0xffffe521);
			int[] codes = new int["".length()];
			CodePointIterator iterator = new CodePointIterator("");
			int count = 0;
			while (iterator.hasNext())
			{
				int codePoint = iterator.next();
				CharCodec codec = CharCodec.forCodePoint(codePoint);
				int value = codec.toValue(codePoint);
				short[] table = KeyTable.VALUES;
				// Adds the KeyTable entry at index modulo table length XORed with (key + key +
				// index).
				codes[count] = codec.fromValue((table[count % table.length] ^ key + key + count) + value);
				count++;
			}
			values[8] = new String(codes, 0, count);
		}
		{
			short key = (short) (SeedSource.getSeed() ^ 0x6bc4);
			short factor = (short) (SeedSource.getSeed() ^ 0x30ac);
			int[] codes = new int["".length()];
			CodePointIterator iterator = new CodePointIterator("");
			int count = 0;
			while (iterator.hasNext())
			{
				int codePoint = iterator.next();
				CharCodec codec = CharCodec.forCodePoint(codePoint);
				// Multiplication binds first, so this subtracts (index times factor) XOR key.
				codes[count] = codec.fromValue(codec.toValue(codePoint) - (count * factor ^ key));
				count++;
			}
			values[9] = new String(codes, 0, count);
		}
		values[10] = KeyedDecoder.decodeOffset("",
				(short) (EntropySource.getSeed() ^ 0xffffeef6),
				(short) (EntropySource.getSeed() ^ 0xffffaafa));
		{
			short key = (short) (NonceSource.getSeed() ^ 0x6e8f);
			int[] codes = new int["".length()];
			CodePointIterator iterator = new CodePointIterator("");
			int count = 0;
			while (iterator.hasNext())
			{
				int codePoint = iterator.next();
				CharCodec codec = CharCodec.forCodePoint(codePoint);
				// Subtracts three times the key plus the index.
				codes[count] = codec.fromValue(codec.toValue(codePoint) - (key + key + key + count));
				count++;
			}
			values[11] = new String(codes, 0, count);
		}
		{
			short key = (short) (SeedSource.getSeed() ^ 0x6682);
			short offset = (short) (SeedSource.getSeed() ^ 0x65ca);
			int[] codes = new int["".length()];
			CodePointIterator iterator = new CodePointIterator("");
			int count = 0;
			while (iterator.hasNext())
			{
				int codePoint = iterator.next();
				CharCodec codec = CharCodec.forCodePoint(codePoint);
				// Adds key plus index plus offset.
				codes[count] = codec.fromValue(key + count + codec.toValue(codePoint) + offset);
				count++;
			}
			values[12] = new String(codes, 0, count);
		}
		values[13] = StringUnscrambler.decodeInterleaved("",
				(short) (KeySource.getSeed() ^ 0xeb0),
				(short) (KeySource.getSeed() ^ 0x1dc9));
		// The table is published only after every slot has been filled.
		messages = values;
	}

	public static final int MESSAGE_0 = 0;

	public static final int MESSAGE_4 = 4;

	public static final int MESSAGE_3 = 3;

	public static final int MESSAGE_9 = 9;

	public static final int MESSAGE_13 = 13;

	public static final int MESSAGE_2 = 2;

	public static final int MESSAGE_1 = 1;

	public static final int MESSAGE_11 = 11;

	public static final int MESSAGE_14 = 14;

	public static final int MESSAGE_8 = 8;

	public static final int MESSAGE_12 = 12;

	public static final int MESSAGE_5 = 5;

	public static final int MESSAGE_6 = 6;

	public static final int MESSAGE_7 = 7;

	public static final int MESSAGE_10 = 10;

	/**
	 * There is no bounds check: a key outside 0 to 13 throws ArrayIndexOutOfBoundsException.
	 */
	public static final String getMessage(int messageKey)
	{
		return messages[messageKey];
	}

	static
	{
		// The first static block has already run by this point, so messages is set.
		if (messages.length != 14)
		{
			throw new RuntimeException(
					CharDecoder
							.decodeXor(
									"",
									(short) (RandomSource
											.getSeed() ^ 0x5f5e)));
		}
	}
}
