/*
 * Fixed set of five type codes, 0 through 4, each pairing an int code with a label built when the
 * class loads. Labels come either from character loops that shift each code by keys from seed
 * sources or from decoder helpers. toString returns the label and matches compares only the int.
 */
package app.scanner;

public class TypeCode {
	public static final TypeCode ZERO;
	public static final TypeCode ONE;
	public static final TypeCode TWO;
	public static final TypeCode THREE;
	public static final TypeCode FOUR;
	public final String label;
	public final int code;

	static {
		// Only the low 16 bits survive the short cast, so the 0xffff prefix of the constant has no
		// effect on the key.
		short key = (short) (MaskSource.getMask() ^ 0xffff99c3);
		int[] codes = new int["".length()];
		CharCursor cursor = new CharCursor("");
		int i = 0;
		while (cursor.hasNext()) {
			int c = cursor.nextChar();
			CharKind kind = CharKind.kindOf(c);
			// The shift for position i is key + key + i.
			codes[i] = kind.encode(key + key + i + kind.decode(c));
			i++;
		}
		ZERO = new TypeCode(new String(codes, 0, i), 0);

		ONE = new TypeCode(StringDecoder.decode("", (short) (MaskSource.getMask() ^ 0xffffab02)), 1);

		short twoKey = (short) (RandomSource2.getSeedValue() ^ 0x46be);
		short twoOffset = (short) (RandomSource2.getSeedValue() ^ 0x233c);
		int[] twoCodes = new int["".length()];
		CharCursor twoCursor = new CharCursor("");
		int twoIndex = 0;
		while (twoCursor.hasNext()) {
			int c = twoCursor.nextChar();
			CharKind kind = CharKind.kindOf(c);
			// Subtracts twoKey + twoIndex, then twoOffset.
			twoCodes[twoIndex] = kind.encode(kind.decode(c) - (twoKey + twoIndex) - twoOffset);
			twoIndex++;
		}
		TWO = new TypeCode(new String(twoCodes, 0, twoIndex), 2);

		THREE = new TypeCode(TextDecoder.decodeLabel("", (short) (KeySource.getKey() ^ 0xffffa82c)), 3);

		short fourKey = (short) (SeedSource.getSeedInt() ^ 0x3458);
		short fourOffset = (short) (SeedSource.getSeedInt() ^ 0x23b7);
		int[] fourCodes = new int["".length()];
		CharCursor fourCursor = new CharCursor("");
		int fourIndex = 0;
		while (fourCursor.hasNext()) {
			int c = fourCursor.nextChar();
			CharKind kind = CharKind.kindOf(c);
			// Adds fourKey + fourIndex and subtracts fourOffset.
			fourCodes[fourIndex] = kind.encode(fourKey + fourIndex + kind.decode(c) - fourOffset);
			fourIndex++;
		}
		FOUR = new TypeCode(new String(fourCodes, 0, fourIndex), 4);
	}

	public TypeCode(String label, int code) {
		this.label = label;
		this.code = code;
	}

	public int getCode() {
		return this.code;
	}

	public boolean matches(int code) {
		// Compares the code only, so two TypeCode objects with the same code but different labels
		// both match it.
		return code == this.code;
	}

	@Override
	public String toString() {
		return this.label;
	}
}
