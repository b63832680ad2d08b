/*
 * Defines seven constants, TYPE_0 to TYPE_6, each pairing a display name with the int values 0 to
 * 6 in declaration order. The names are produced during class initialization, either by inline
 * character-table loops keyed from seed helpers or by shared decoder methods. Static initializers
 * run top to bottom, so each constant exists once its own initializer has run. toString returns
 * the name, and matches compares a raw int with value, so callers can map an int code back to a
 * constant by testing each one.
 */
package app.scanner;

public class CodeType3 {

	public static final CodeType3 TYPE_0;

	static {
		short shift = (short) (SaltSource.getSalt() ^ 0x53fe);
		int[] chars = new int["".length()];
		CodePointIterator iterator = new CodePointIterator("");
		int length = 0;
		while (iterator.hasNext()) {
			int c = iterator.next();
			CharTable table = CharTable.forChar(c);
			// Each code point moves forward in its table by the seeded shift plus its position.
			chars[length] = table.charAt(shift + length + table.indexOf(c));
			length++;
		}
		TYPE_0 = new CodeType3(new String(chars, 0, length), 0);
	}

	public static final CodeType3 TYPE_1 = new CodeType3(Mixer.decodeStringSum("", (short) (48187 ^ MersenneTwister.nextInt())), 1);
	public static final CodeType3 TYPE_2 = new CodeType3(Mixer.decodeStringKey("", (short) (170 ^ ScrambledRandom.getSeedInt())), 2);
	public static final CodeType3 TYPE_3 = new CodeType3(TextShifter.decodeShifted("", (short) (27541 ^ SeedSource.getSeedInt()), (short) (26107 ^ SeedSource.getSeedInt())), 3);
	public static final CodeType3 TYPE_4;

	static {
		short shift = (short) (SeedSource.getSeedInt() ^ 0x4a68);
		int[] chars = new int["".length()];
		CodePointIterator iterator = new CodePointIterator("");
		int length = 0;
		while (iterator.hasNext()) {
			int c = iterator.next();
			CharTable table = CharTable.forChar(c);
			chars[length] = table.charAt(table.indexOf(c) - (shift + length));
			length++;
		}
		TYPE_4 = new CodeType3(new String(chars, 0, length), 4);
	}

	public static final CodeType3 TYPE_5 = new CodeType3(StringDecoder.decodeAddDifference("", (short) (63197 ^ MersenneTwister.nextInt()), (short) (53185 ^ MersenneTwister.nextInt())), 5);
	public static final CodeType3 TYPE_6;

	static {
		short offset = (short) (MersenneTwister.nextInt() ^ 0xffff8eba);
		short factor = (short) (MersenneTwister.nextInt() ^ 0xffff8e13);
		int[] chars = new int["".length()];
		CodePointIterator iterator = new CodePointIterator("");
		int length = 0;
		while (iterator.hasNext()) {
			int c = iterator.next();
			CharTable table = CharTable.forChar(c);
			int index = table.indexOf(c);
			short[] keys = KeyTable.VALUES;
			// By precedence this is index - (key ^ (position * factor + offset)). The key cycles
			// through KeyTable.VALUES by position.
			chars[length] = table.charAt(index - (keys[length % keys.length] ^ length * factor + offset));
			length++;
		}
		TYPE_6 = new CodeType3(new String(chars, 0, length), 6);
	}

	public final String name;
	public final int value;

	public CodeType3(String name, int value) {
		this.name = name;
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	@Override
	public String toString() {
		return name;
	}

	/**
	 * Compares value only. Two instances with different names but the same value both match the
	 * same int.
	 */
	public boolean matches(int e) {
		return e == this.value;
	}
}
