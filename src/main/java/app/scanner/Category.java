/*
 * Defines a fixed set of twenty categories, each pairing a text label with an integer code from 0
 * to 19, plus lookups by code and by name. When the class loads, the first static block builds
 * each label by running a source string through a per-character decoding step keyed from a seed
 * class. A second block then files every category into a TreeMap under its code. fromCode reads
 * that map directly; fromName lowercases its argument, picks a branch by the string's hash,
 * decodes the expected name there and, on a match, fetches the category from the same map, so both
 * lookups depend on the static blocks having run in textual order, as Java guarantees.
 */
package app.scanner;

import java.util.TreeMap;

public class Category {

	/**
	 * Blank finals, each assigned exactly once in the static block below; the code passed to each
	 * constructor equals the number in the constant's name.
	 */
	public static final Category CATEGORY_0;
	public static final Category CATEGORY_1;
	public static final Category CATEGORY_2;
	public static final Category CATEGORY_3;
	public static final Category CATEGORY_4;
	public static final Category CATEGORY_5;
	public static final Category CATEGORY_6;
	public static final Category CATEGORY_7;
	public static final Category CATEGORY_8;
	public static final Category CATEGORY_9;
	public static final Category CATEGORY_10;
	public static final Category CATEGORY_11;
	public static final Category CATEGORY_12;
	public static final Category CATEGORY_13;
	public static final Category CATEGORY_14;
	public static final Category CATEGORY_15;
	public static final Category CATEGORY_16;
	public static final Category CATEGORY_17;
	public static final Category CATEGORY_18;
	public static final Category CATEGORY_19;

	// Labels are decoded from obfuscated text when the class is loaded
	static {
		{
			// The seed is XORed with a block-specific constant and cast to short, keeping only the
			// low 16 bits; the additions in the loop happen in int after promotion, so sums like
			// key + key + count are not truncated back to 16 bits.
			short key = (short) (KeySeedBase.seed() ^ 0x5f34);
			// The array is sized to the source's char length; count tracks how many entries were
			// actually written, and only those first count entries go into the String.
			int[] codes = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int count = 0;
			while (reader.hasNext()) {
				int ch = reader.next();
				// The codec is chosen per character, and the same codec maps the character to a
				// number and the shifted number back, so each character stays within its own
				// codec's scheme.
				CharCodec codec = CharCodec.forChar(ch);
				// The offset grows by one per position: at position 3 the value becomes codeOf(ch)
				// minus (2 * key + 3).
				codes[count] = codec.charOf(codec.codeOf(ch) - (key + key + count));
				count++;
			}
			CATEGORY_0 = new Category(new String(codes, 0, count), 0);
		}
		{
			short key = (short) (KeySeedB.seed() ^ 0x7a99);
			short mask = (short) (KeySeedB.seed() ^ 0x7d4c);
			int[] codes = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int count = 0;
			while (reader.hasNext()) {
				int ch = reader.next();
				CharCodec codec = CharCodec.forChar(ch);
				// Net offset is key + mask + count; subtracting the two groups separately gives
				// the same result as subtracting their sum.
				codes[count] = codec.charOf(codec.codeOf(ch) - (key + count) - mask);
				count++;
			}
			CATEGORY_1 = new Category(new String(codes, 0, count), 1);
		}
		// The decoding here is done by a helper taking one derived key; only its returned string
		// is used as the label.
		CATEGORY_2 = new Category(StringDecoderB.decode("", (short) (KeySeedBase.seed() ^ 0x5fe2)), 2);
		{
			short key = (short) (KeySeedPrimary.seed() ^ 0x737c);
			short mask = (short) (KeySeedPrimary.seed() ^ 0x7bba);
			int[] codes = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int count = 0;
			while (reader.hasNext()) {
				int ch = reader.next();
				CharCodec codec = CharCodec.forChar(ch);
				// Adds key and position and removes mask, so the net shift is key − mask + count.
				codes[count] = codec.charOf(key + count + codec.codeOf(ch) - mask);
				count++;
			}
			CATEGORY_3 = new Category(new String(codes, 0, count), 3);
		}
		// Both keys come from the same seed XORed with different constants, giving two distinct
		// 16-bit values.
		CATEGORY_4 = new Category(ScanUtils.decodeMixed("", (short) (KeySeedBase.seed() ^ 0x46b1),
				(short) (KeySeedBase.seed() ^ 0x367b)), 4);
		{
			short key = (short) (KeySeedOffset.seed() ^ 0x631f);
			int[] codes = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int count = 0;
			while (reader.hasNext()) {
				int ch = reader.next();
				CharCodec codec = CharCodec.forChar(ch);
				int code = codec.codeOf(ch);
				short[] table = KeyTable.KEYS;
				// Since + binds tighter than ^, the offset is table[i] XOR (2 * key + count), with
				// i = count modulo the table length so the table wraps; with a 5-entry table,
				// position 7 reads entry 2.
				codes[count] = codec.charOf((table[count % table.length] ^ key + key + count) + code);
				count++;
			}
			CATEGORY_5 = new Category(new String(codes, 0, count), 5);
		}
		{
			short key = (short) (KeySeedPrimary.seed() ^ 0x42df);
			short mask = (short) (KeySeedPrimary.seed() ^ 0x3caf);
			int[] codes = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int count = 0;
			while (reader.hasNext()) {
				int ch = reader.next();
				CharCodec codec = CharCodec.forChar(ch);
				// Parsed as (count * mask) XOR key, so at position 0 the subtracted value is just
				// key.
				codes[count] = codec.charOf(codec.codeOf(ch) - (count * mask ^ key));
				count++;
			}
			CATEGORY_6 = new Category(new String(codes, 0, count), 6);
		}
		CATEGORY_7 = new Category(ScanUtils.decodeSwapped("", (short) (KeySeedMask.seed() ^ 0xffffb88c),
				(short) (KeySeedMask.seed() ^ 0xffff8391)), 7);
		{
			short key = (short) (KeySeedShift.seed() ^ 0x3b8c);
			int[] codes = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int count = 0;
			while (reader.hasNext()) {
				int ch = reader.next();
				CharCodec codec = CharCodec.forChar(ch);
				// Offset is 3 * key + count; e.g. at position 2 it is 3 * key + 2.
				codes[count] = codec.charOf(codec.codeOf(ch) - (key + key + key + count));
				count++;
			}
			CATEGORY_8 = new Category(new String(codes, 0, count), 8);
		}
		CATEGORY_9 = new Category(CryptoUtil.decodeXorStringC("",
				(short) (KeySeedShift.seed() ^ 0x11a2), (short) (KeySeedShift.seed() ^ 0x3373)), 9);
		{
			short key = (short) (KeySeedPrimary.seed() ^ 0x7251);
			short mask = (short) (KeySeedPrimary.seed() ^ 0x1104);
			int[] codes = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int count = 0;
			while (reader.hasNext()) {
				int ch = reader.next();
				CharCodec codec = CharCodec.forChar(ch);
				int code = codec.codeOf(ch);
				short[] table = KeyTable.KEYS;
				// Same table form as CATEGORY_5 but the XOR operand is 2 * key + count * mask, so
				// the step between positions is mask instead of 1.
				codes[count] = codec.charOf((table[count % table.length] ^ key + key + count * mask) + code);
				count++;
			}
			CATEGORY_10 = new Category(new String(codes, 0, count), 10);
		}
		{
			short key = (short) (KeySeedOffset.seed() ^ 0xf2e);
			int[] codes = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int count = 0;
			while (reader.hasNext()) {
				int ch = reader.next();
				CharCodec codec = CharCodec.forChar(ch);
				// The offset is key XOR count, added rather than subtracted; at position 1 this
				// flips only the lowest bit of key.
				codes[count] = codec.charOf((key ^ count) + codec.codeOf(ch));
				count++;
			}
			CATEGORY_11 = new Category(new String(codes, 0, count), 11);
		}
		{
			short key = (short) (KeySeedShift.seed() ^ 0x5bca);
			short mask = (short) (KeySeedShift.seed() ^ 0x7c38);
			int[] codes = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int count = 0;
			while (reader.hasNext()) {
				int ch = reader.next();
				CharCodec codec = CharCodec.forChar(ch);
				// Same (count * mask) XOR key term as CATEGORY_6, but added to the character's
				// code instead of subtracted.
				codes[count] = codec.charOf((count * mask ^ key) + codec.codeOf(ch));
				count++;
			}
			CATEGORY_12 = new Category(new String(codes, 0, count), 12);
		}
		CATEGORY_13 = new Category(StringDecoderB.decodeVariant("", (short) (KeySeedPrimary.seed() ^ 0x4c66)), 13);
		{
			short key = (short) (KeySeedBase.seed() ^ 0x5331);
			int[] codes = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int count = 0;
			while (reader.hasNext()) {
				int ch = reader.next();
				CharCodec codec = CharCodec.forChar(ch);
				codes[count] = codec.charOf(key + key + key + count + codec.codeOf(ch));
				count++;
			}
			CATEGORY_14 = new Category(new String(codes, 0, count), 14);
		}
		// Like CATEGORY_2, these three labels come from single-key helpers in other classes; each
		// call uses its own seed class and constant.
		CATEGORY_15 = new Category(ApkIntegrityChecker.decodeRotated("", (short) (KeySeedB.seed() ^ 0x2479)), 15);
		CATEGORY_16 = new Category(CryptoUtil.decodeXorStringA("", (short) (KeySeedPrimary.seed() ^ 0x35f2)), 16);
		CATEGORY_17 = new Category(Mixer.decodeStringSum("", (short) (KeySeedShift.seed() ^ 0x2226)), 17);
		{
			short key = (short) (KeySeedShift.seed() ^ 0x604b);
			int[] codes = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int count = 0;
			while (reader.hasNext()) {
				int ch = reader.next();
				CharCodec codec = CharCodec.forChar(ch);
				// Same formula as CATEGORY_0, differing only in seed class and XOR constant.
				codes[count] = codec.charOf(codec.codeOf(ch) - (key + key + count));
				count++;
			}
			CATEGORY_18 = new Category(new String(codes, 0, count), 18);
		}
		{
			short key = (short) (KeySeedExtra.seed() ^ 0xffffb7cc);
			short mask = (short) (KeySeedExtra.seed() ^ 0xffffaeb4);
			int[] codes = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int count = 0;
			while (reader.hasNext()) {
				int ch = reader.next();
				CharCodec codec = CharCodec.forChar(ch);
				// Same formula as CATEGORY_1, with keys from a different seed class.
				codes[count] = codec.charOf(codec.codeOf(ch) - (key + count) - mask);
				count++;
			}
			CATEGORY_19 = new Category(new String(codes, 0, count), 19);
		}
	}

	// Categories by code
	public static TreeMap BY_CODE = new TreeMap();
	static {
		// BY_CODE's initializer sits between the two static blocks, so it runs after every
		// constant is assigned and before these puts. The codes 0 to 19 are distinct, so no put
		// replaces another, and the TreeMap iterates in ascending code order from CATEGORY_0 to
		// CATEGORY_19.
		BY_CODE.put(new Integer(CATEGORY_0.getCode()), CATEGORY_0);
		BY_CODE.put(new Integer(CATEGORY_1.getCode()), CATEGORY_1);
		BY_CODE.put(new Integer(CATEGORY_2.getCode()), CATEGORY_2);
		BY_CODE.put(new Integer(CATEGORY_3.getCode()), CATEGORY_3);
		BY_CODE.put(new Integer(CATEGORY_4.getCode()), CATEGORY_4);
		BY_CODE.put(new Integer(CATEGORY_5.getCode()), CATEGORY_5);
		BY_CODE.put(new Integer(CATEGORY_6.getCode()), CATEGORY_6);
		BY_CODE.put(new Integer(CATEGORY_7.getCode()), CATEGORY_7);
		BY_CODE.put(new Integer(CATEGORY_8.getCode()), CATEGORY_8);
		BY_CODE.put(new Integer(CATEGORY_9.getCode()), CATEGORY_9);
		BY_CODE.put(new Integer(CATEGORY_10.getCode()), CATEGORY_10);
		BY_CODE.put(new Integer(CATEGORY_11.getCode()), CATEGORY_11);
		BY_CODE.put(new Integer(CATEGORY_12.getCode()), CATEGORY_12);
		BY_CODE.put(new Integer(CATEGORY_13.getCode()), CATEGORY_13);
		BY_CODE.put(new Integer(CATEGORY_14.getCode()), CATEGORY_14);
		BY_CODE.put(new Integer(CATEGORY_15.getCode()), CATEGORY_15);
		BY_CODE.put(new Integer(CATEGORY_16.getCode()), CATEGORY_16);
		BY_CODE.put(new Integer(CATEGORY_17.getCode()), CATEGORY_17);
		BY_CODE.put(new Integer(CATEGORY_18.getCode()), CATEGORY_18);
		BY_CODE.put(new Integer(CATEGORY_19.getCode()), CATEGORY_19);
	}

	// Membri istanza
	public final String label;
	/**
	 * Serves as the BY_CODE key and as the value hasCode compares against.
	 */
	public final int code;

	/**
	 * Instantiates a new category.
	 * 
	 * @param label
	 *            the label
	 * @param code
	 *            the code
	 */
	public Category(String label, int code)
	{
		// Stores both values without checks; a Category built outside this class is not added to
		// BY_CODE, so neither lookup can return it.
		this.label = label;
		this.code = code;
	}

	/**
	 * Gets a category by name.
	 * 
	 * @param name
	 *            the category name
	 * @return The category or null
	 */
	public static Category fromName(String name)
	{
		// Lowercasing makes the name match case-insensitive; String.toLowerCase() uses the default
		// locale, and a null name throws NullPointerException here.
		String cat = name.toLowerCase();

		// Switching on hashCode narrows to one candidate, then each case confirms with equals
		// because different strings can share a hash; a hash hit with the wrong text breaks out
		// and ends in null.
		switch (cat.hashCode()) {
			case -1902854459:
				// Each case decodes its expected name anew on every call; nothing is cached, and
				// the result is fetched through BY_CODE rather than the constant.
				if (cat.equals(StringDecoderB.decode("", (short) (KeySeedB.seed() ^ 0x659b))))
					return (Category) BY_CODE.get(new Integer(17));
				break;
			case -1701689724:
				if (cat.equals(ScanUtils.decodeShifted("", (short) (KeySeedAlt.seed() ^ 0x6632),
						(short) (KeySeedAlt.seed() ^ 0x79e8))))
					return (Category) BY_CODE.get(new Integer(3));
				break;
			case -1666827026:
				{
					// Braces give this case its own scope so key, codes, reader and count can be
					// declared again in later cases; the break inside the block still ends the
					// switch.
					short key = (short) (KeySeedOffset.seed() ^ 0x24);
					int[] codes = new int["".length()];
					CodePointReader reader = new CodePointReader("");
					int count = 0;
					while (reader.hasNext()) {
						int ch = reader.next();
						CharCodec codec = CharCodec.forChar(ch);
						// Same offset form as CATEGORY_0's decoding, 2 * key + position,
						// subtracted from each character's code.
						codes[count] = codec.charOf(codec.codeOf(ch) - (key + key + count));
						count++;
					}
					if (cat.equals(new String(codes, 0, count)))
						return (Category) BY_CODE.get(new Integer(4));
					break;
				}
			case -1533128372:
				{
					short key = (short) (KeySeedMask.seed() ^ 0xfffff413);
					int[] codes = new int["".length()];
					CodePointReader reader = new CodePointReader("");
					int count = 0;
					while (reader.hasNext()) {
						int ch = reader.next();
						CharCodec codec = CharCodec.forChar(ch);
						// Here the 2 * key + position offset is added rather than subtracted.
						codes[count] = codec.charOf(key + key + count + codec.codeOf(ch));
						count++;
					}
					if (cat.equals(new String(codes, 0, count)))
						return (Category) BY_CODE.get(new Integer(11));
					break;
				}
			case -1024022513:
				{
					short key = (short) (KeySeedAlt.seed() ^ 0x75dc);
					int[] codes = new int["".length()];
					CodePointReader reader = new CodePointReader("");
					int count = 0;
					while (reader.hasNext()) {
						int ch = reader.next();
						CharCodec codec = CharCodec.forChar(ch);
						codes[count] = codec.charOf(key + count + codec.codeOf(ch));
						count++;
					}
					if (cat.equals(new String(codes, 0, count)))
						return (Category) BY_CODE.get(new Integer(8));
					break;
				}
			case -481130057:
				if (cat.equals(ApkIntegrityChecker.decodeRotated("",
						(short) (KeySeedB.seed() ^ 0x595d))))
					return (Category) BY_CODE.get(new Integer(12));
				break;
			case -343514836:
				{
					short key = (short) (KeySeedExtra.seed() ^ 0xffff9911);
					int[] codes = new int["".length()];
					CodePointReader reader = new CodePointReader("");
					int count = 0;
					while (reader.hasNext()) {
						int ch = reader.next();
						CharCodec codec = CharCodec.forChar(ch);
						// Adds 3 * key + position to each character's code.
						codes[count] = codec.charOf(key + key + key + count + codec.codeOf(ch));
						count++;
					}
					if (cat.equals(new String(codes, 0, count)))
						return (Category) BY_CODE.get(new Integer(18));
					break;
				}
			case -264865758:
				{
					short key = (short) (KeySeedPrimary.seed() ^ 0x5435);
					int[] codes = new int["".length()];
					CodePointReader reader = new CodePointReader("");
					int count = 0;
					while (reader.hasNext()) {
						int ch = reader.next();
						CharCodec codec = CharCodec.forChar(ch);
						// Subtracts key XOR position, the inverse direction of CATEGORY_11's loop.
						codes[count] = codec.charOf(codec.codeOf(ch) - (key ^ count));
						count++;
					}
					if (cat.equals(new String(codes, 0, count)))
						return (Category) BY_CODE.get(new Integer(13));
					break;
				}
			case 3548:
				{
					short key = (short) (KeySeedMask.seed() ^ 0xffffe350);
					short mask = (short) (KeySeedMask.seed() ^ 0xffff8e9c);
					int[] codes = new int["".length()];
					CodePointReader reader = new CodePointReader("");
					int count = 0;
					while (reader.hasNext()) {
						int ch = reader.next();
						CharCodec codec = CharCodec.forChar(ch);
						// Adds (count * mask) XOR key, the same form as CATEGORY_12's loop, with
						// two keys from one seed.
						codes[count] = codec.charOf((count * mask ^ key) + codec.codeOf(ch));
						count++;
					}
					if (cat.equals(new String(codes, 0, count)))
						return (Category) BY_CODE.get(new Integer(0));
					break;
				}
			case 337306680:
				if (cat.equals(CryptoUtil.decodeXorStringB("", (short) (KeySeedMask.seed() ^ 0xfffff98c))))
					return (Category) BY_CODE.get(new Integer(5));
				break;
			case 340419043:
				{
					short key = (short) (KeySeedShift.seed() ^ 0x7090);
					short mask = (short) (KeySeedShift.seed() ^ 0x153c);
					int[] codes = new int["".length()];
					CodePointReader reader = new CodePointReader("");
					int count = 0;
					while (reader.hasNext()) {
						int ch = reader.next();
						CharCodec codec = CharCodec.forChar(ch);
						int code = codec.codeOf(ch);
						short[] table = KeyTable.KEYS;
						// Same table form as CATEGORY_10: table entry XOR (2 * key + count *
						// mask), added to the code.
						codes[count] = codec.charOf((table[count % table.length] ^ key + key + count * mask) + code);
						count++;
					}
					if (cat.equals(new String(codes, 0, count)))
						return (Category) BY_CODE.get(new Integer(1));
					break;
				}
			case 495877760:
				if (cat.equals(CryptoUtil.decodeXorStringC("", (short) (KeySeedOffset.seed() ^ 0x6e44),
						(short) (KeySeedOffset.seed() ^ 0x70d2))))
					return (Category) BY_CODE.get(new Integer(14));
				break;
			case 674308489:
				{
					short key = (short) (KeySeedB.seed() ^ 0x2749);
					int[] codes = new int["".length()];
					CodePointReader reader = new CodePointReader("");
					int count = 0;
					while (reader.hasNext()) {
						int ch = reader.next();
						CharCodec codec = CharCodec.forChar(ch);
						codes[count] = codec.charOf(codec.codeOf(ch) - (key + key + key + count));
						count++;
					}
					if (cat.equals(new String(codes, 0, count)))
						return (Category) BY_CODE.get(new Integer(9));
					break;
				}
			case 755112143:
				if (cat.equals(ScanUtils.decodeSwapped("",
						(short) (KeySeedShift.seed() ^ 0x7bbe), (short) (KeySeedShift.seed() ^ 0x20d3))))
					return (Category) BY_CODE.get(new Integer(16));
				break;
			case 821648046:
				if (cat.equals(Mixer.decodeStringTwoKeys("", (short) (KeySeedBase.seed() ^ 0x2529),
						(short) (KeySeedBase.seed() ^ 0x4837))))
					return (Category) BY_CODE.get(new Integer(15));
				break;
			case 1007030768:
				if (cat.equals(Mixer.decodeStringTable("",
						(short) (KeySeedShift.seed() ^ 0x67a8))))
					return (Category) BY_CODE.get(new Integer(6));
				break;
			case 1214874435:
				{
					short key = (short) (KeySeedPrimary.seed() ^ 0x2fbf);
					short mask = (short) (KeySeedPrimary.seed() ^ 0x5dca);
					int[] codes = new int["".length()];
					CodePointReader reader = new CodePointReader("");
					int count = 0;
					while (reader.hasNext()) {
						int ch = reader.next();
						CharCodec codec = CharCodec.forChar(ch);
						int code = codec.codeOf(ch);
						short[] table = KeyTable.KEYS;
						// By precedence this subtracts table[i] XOR (count * mask + key); at
						// position 0 it is table[0] XOR key.
						codes[count] = codec.charOf(code - (table[count % table.length] ^ count * mask + key));
						count++;
					}
					if (cat.equals(new String(codes, 0, count)))
						return (Category) BY_CODE.get(new Integer(10));
					break;
				}
			case 1770788504:
				if (cat.equals(StringDecoderB.decodeWithKeys("", (short) (KeySeedB.seed() ^ 0x76a4),
						(short) (KeySeedB.seed() ^ 0x402a))))
					return (Category) BY_CODE.get(new Integer(7));
				break;
			case 1875678697:
				if (cat.equals(StringDecoderB.decode("", (short) (KeySeedShift.seed() ^ 0x4eac))))
					return (Category) BY_CODE.get(new Integer(2));
				break;
			// Hashes matching none of the listed cases skip straight to the null return.
			default:
				break;
		}

		// Reached both for unknown hashes and for hash matches whose text differs.
		return null;
	}

	/**
	 * Gets a category by code.
	 * 
	 * @param code
	 *            the category code
	 * @return The category or null
	 */
	public static Category fromCode(int code)
	{
		// Boxes the code for the TreeMap lookup; any code outside 0 to 19, negatives included,
		// gives null.
		return (Category) BY_CODE.get(new Integer(code));
	}

	/**
	 * The code of the category.
	 * 
	 * @return the category code
	 */
	public int getCode()
	{
		return code;
	}

	/**
	 * Does the current category has the given code?
	 * 
	 * @param thecode
	 *            the code to check
	 * @return True if has the given code
	 */
	public boolean hasCode(int thecode)
	{
		// Equivalent to getCode() == thecode; no map lookup is involved.
		return thecode == code;
	}

	/**
	 * Gets the textual label of the category.
	 */
	@Override
	public String toString()
	{
		// Returns the label decoded when the class loaded, so printing a category shows that text
		// rather than its code.
		return label;
	}
}
