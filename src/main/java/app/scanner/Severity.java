/*
 * Fixed set of five severity levels, each pairing a label with an integer code from 0 for LOW to 4
 * for UNKNOWN. The static initializer rebuilds each label from a stored literal, each with its own
 * key scheme, before creating that instance. The constructor is public, so instances beyond the
 * five constants can exist. To compare levels, use codes through matchesCode or getCode rather
 * than instance identity.
 */
package app.scanner;

public class Severity 
{
	public static final Severity LOW;
	public static final Severity MEDIUM;
	public static final Severity HIGH;
	public static final Severity CRITICAL;
	public static final Severity UNKNOWN;

	// Labels are decoded when the class is loaded.
	static
	{
		short key = (short) (XorKeyD.getKey() ^ 0x2f4b);
		short offset = (short) (XorKeyD.getKey() ^ 0x32fc);
		int[] codes = new int["".length()];
		StringCursor cursor = new StringCursor("");
		int count = 0;
		while (cursor.hasNext())
		{
			int ch = cursor.next();
			CharCodec codec = CharCodec.of(ch);
			// Uses the additive scheme: each code point shifts by key + index + offset.
			codes[count] = codec.fromCode(key + count + codec.toCode(ch) + offset);
			count++;
		}
		LOW = new Severity(new String(codes, 0, count), 0);
		short key2 = (short) (TwisterSeed.nextInt() ^ 0xffffbde6);
		short step2 = (short) (TwisterSeed.nextInt() ^ 0xffff99b4);
		int[] codes2 = new int["".length()];
		StringCursor cursor2 = new StringCursor("");
		int count2 = 0;
		while (cursor2.hasNext())
		{
			int ch = cursor2.next();
			CharCodec codec = CharCodec.of(ch);
			int code = codec.toCode(ch);
			short[] table = KeyTable.keys;
			// By precedence, the shift is the table entry XOR (2*key2 + index*step2).
			codes2[count2] = codec.fromCode((table[count2 % table.length] ^ key2 + key2 + count2 * step2) + code);
			count2++;
		}
		MEDIUM = new Severity(new String(codes2, 0, count2), 1);
		short key3 = (short) (XorKeyD.getKey() ^ 0x2df5);
		int[] codes3 = new int["".length()];
		StringCursor cursor3 = new StringCursor("");
		int count3 = 0;
		while (cursor3.hasNext())
		{
			int ch = cursor3.next();
			CharCodec codec = CharCodec.of(ch);
			codes3[count3] = codec.fromCode((key3 ^ count3) + codec.toCode(ch));
			count3++;
		}
		HIGH = new Severity(new String(codes3, 0, count3), 2);
		// CRITICAL's label comes from a helper decoder rather than an inline loop.
		CRITICAL = new Severity(ScannerHelpers.decodeIndexXor("", (short) (Rng3.getNonce() ^ 0x36a0), (short) (Rng3.getNonce() ^ 0x36b1)), 3);
		short key5 = (short) (ScrambledRandom.getSeedInt() ^ 0x61a8);
		int[] codes5 = new int["".length()];
		StringCursor cursor5 = new StringCursor("");
		int count5 = 0;
		while (cursor5.hasNext())
		{
			int ch = cursor5.next();
			CharCodec codec = CharCodec.of(ch);
			// This scheme subtracts key5 XOR index from each code point.
			codes5[count5] = codec.fromCode(codec.toCode(ch) - (key5 ^ count5));
			count5++;
		}
		UNKNOWN = new Severity(new String(codes5, 0, count5), 4);
	}
	
	
	public final String label;
	public final int code;
	
	/**
	 * True only when c equals this level's code. For example, HIGH.matchesCode(2) is true and
	 * HIGH.matchesCode(3) is false.
	 */
	public boolean matchesCode(int c) 
	{
		return c == code;
	}
	
	public int getCode() 
	{
		return code;
	}
	
	
	public Severity(String label, int code) 
	{
		this.label = label;
		this.code = code;
	}
	
	@Override
	public String toString() 
	{
		// Returns the decoded label, not the numeric code.
		return label;
	}
}
