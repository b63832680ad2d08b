/*
 * Holds twelve string constants that are built once, in the static initialiser, when the class is
 * first used. Each block derives one or two short keys by XORing values from the seed-source
 * classes with fixed masks and then either runs an inline per-character loop or passes the keys to
 * a helper decoder. The blocks call the sources in a fixed order, top to bottom. The three static
 * methods at the end return their text argument unchanged and ignore their keys.
 */
package app.scanner;

public class StringTable {

	/**
	 * Final and static, so the initialiser must assign it exactly once before the class is usable.
	 */
	public static final String firstText;
	public static final String secondText;
	public static final String thirdText;
	public static final String fourthText;
	public static final String fifthText;
	public static final String sixthText;
	public static final String seventhText;
	public static final String eighthText;
	public static final String ninthText;
	public static final String tenthText;
	public static final String eleventhText;
	public static final String twelfthText;

	// Each constant is decoded once at class load from its scrambled form.
	static {
		{
			// The literal masks are XORed together first, then with the source value; only the low
			// 16 bits survive the cast to short.
			int mix1 = ScrambledRandom.getSeedInt() ^ (0x11b23fdd ^ 0x9947abd0);
			short key1 = (short) (MersenneTwister.nextInt() ^ mix1);
			short key1b = (short) (MersenneTwister.nextInt() ^ (0x49c3fb5e ^ 0x42c6a70f ^ 0xf4fac61a));
			int len1 = "".length();
			int[] arr1 = new int[len1];
			CharCursor cursor1 = new CharCursor("");
			int idx1 = 0;
			while (cursor1.hasNext()) {
				int codePoint = cursor1.nextChar();
				CharKind kind1 = CharKind.kindOf(codePoint);
				int value1 = kind1.decode(codePoint);
				short[] keys1 = KeyTable.keys;
				// The offset for position idx1 is the cycled KeyTable entry XOR (idx1 * key1b +
				// key1), and it is subtracted from the decoded value.
				int shift1 = keys1[idx1 % keys1.length] ^ (idx1 * key1b + key1);
				arr1[idx1] = kind1.encode(value1 - shift1);
				idx1++;
			}
			// Builds the string from code points; the count idx1 limits it to the slots filled,
			// and an encoded value that is not a valid code point makes this throw
			// IllegalArgumentException.
			firstText = new String(arr1, 0, idx1);
		}
		{
			int mix2 = MersenneTwister.nextInt() ^ (0x4aaca014 ^ 0x3e990938);
			short key2 = (short) (XorKeyD.nextKey() ^ mix2);
			int len2 = "".length();
			int[] arr2 = new int[len2];
			CharCursor cursor2 = new CharCursor("");
			int idx2 = 0;
			while (cursor2.hasNext()) {
				int codePoint = cursor2.nextChar();
				CharKind kind2 = CharKind.kindOf(codePoint);
				int value2 = kind2.decode(codePoint);
				short[] keys2 = KeyTable.keys;
				// Here the base is 2 * key2 + idx2, XORed with the table entry and added rather
				// than subtracted.
				int shiftBase2 = key2 + key2 + idx2;
				int shift2 = keys2[idx2 % keys2.length] ^ shiftBase2;
				arr2[idx2] = kind2.encode(shift2 + value2);
				idx2++;
			}
			secondText = new String(arr2, 0, idx2);
		}
		{
			int mix3 = XorKeyD.nextKey() ^ (0x75fca78 ^ 0xca8aec8c);
			short key3 = (short) (RandomSource2.getSeedValue() ^ mix3);
			short key3b = (short) (RandomSource2.getSeedValue() ^ (0x7271d42d ^ 0x7271c207));
			int len3 = "".length();
			int[] arr3 = new int[len3];
			CharCursor cursor3 = new CharCursor("");
			int idx3 = 0;
			while (cursor3.hasNext()) {
				int codePoint = cursor3.nextChar();
				CharKind kind3 = CharKind.kindOf(codePoint);
				int value3 = kind3.decode(codePoint);
				// Multiplication binds before XOR, so the offset is key3 ^ (idx3 * key3b); at idx3
				// = 0 it is just key3.
				int shift3 = key3 ^ (idx3 * key3b);
				arr3[idx3] = kind3.encode(value3 - shift3);
				idx3++;
			}
			thirdText = new String(arr3, 0, idx3);
		}
		{
			int mix4 = XorKeyD.nextKey() ^ (0x4da58839 ^ 0x8070989a);
			int mix4b = PcgRandom.getSalt() ^ 0x22f876de;
			short key4 = (short) (XorShiftRandom.getSeedInt() ^ mix4);
			short key4b = (short) (XorShiftRandom.getSeedInt() ^ mix4b);
			int len4 = "".length();
			int[] arr4 = new int[len4];
			CharCursor cursor4 = new CharCursor("");
			int idx4 = 0;
			while (cursor4.hasNext()) {
				int codePoint = cursor4.nextChar();
				CharKind kind4 = CharKind.kindOf(codePoint);
				int value4 = kind4.decode(codePoint);
				int keyed4 = key4 + idx4;
				int shifted4 = keyed4 - key4b;
				// Subtracts key4 + idx4 - key4b; with key4 = 5, key4b = 2 and idx4 = 1 the offset
				// is 4.
				arr4[idx4] = kind4.encode(value4 - shifted4);
				idx4++;
			}
			fourthText = new String(arr4, 0, idx4);
		}
		{
			int mix5 = XorShiftRandom.getSeedInt() ^ (0x68ae5ceb ^ 0xc06b54f2);
			short shift5 = (short) (XorShiftRandom.getSeedInt() ^ mix5);
			// This constant is produced by a one-key helper decoder instead of an inline loop.
			fifthText = ApkIntegrityChecker.decodeCipher("", shift5);
		}
		{
			int mix6 = ScrambledRandom.getSeedInt() ^ (0x2bc09628 ^ 0x5ccacee7);
			int tail6 = PcgRandom.getSalt() ^ 0x22f80ab0;
			short delta6 = (short) (PcgRandom.getSalt() ^ mix6);
			short delta6b = (short) (PcgRandom.getSalt() ^ tail6);
			// Takes two keys, each from its own PcgRandom.getSalt() call, XORed with a different
			// mask.
			sixthText = CryptoUtil.decodeXorStringC("", delta6, delta6b);
		}
		{
			int mix7 = PcgRandom.getSalt() ^ (0x21f7c70 ^ 0xdf189611);
			short shift7 = (short) (MersenneTwister.nextInt() ^ mix7);
			short xorKey7 = (short) (MersenneTwister.nextInt() ^ (0x4656506b ^ 0x17771f26 ^ 0xaedee2cd));
			// Takes a shift key and an XOR key, both from MersenneTwister calls.
			seventhText = ApkIntegrityChecker.decodeMixed("", shift7, xorKey7);
		}
		{
			int mix8 = ScrambledRandom.getSeedInt() ^ (0x1c6e8e6e ^ 0x6b64f512);
			short key8 = (short) (ScrambledRandom.getSeedInt() ^ mix8);
			int len8 = "".length();
			int[] arr8 = new int[len8];
			CharCursor cursor8 = new CharCursor("");
			int idx8 = 0;
			while (cursor8.hasNext()) {
				int codePoint = cursor8.nextChar();
				CharKind kind8 = CharKind.kindOf(codePoint);
				int value8 = kind8.decode(codePoint);
				// The offset is key8 ^ idx8, added to the value; at idx8 = 0 it equals key8, since
				// x ^ 0 = x.
				int shift8 = key8 ^ idx8;
				arr8[idx8] = kind8.encode(shift8 + value8);
				idx8++;
			}
			eighthText = new String(arr8, 0, idx8);
		}
		{
			int mix9 = MersenneTwister.nextInt() ^ (0x2f9ba44e ^ 0x5bae6d0c);
			int tail9 = RandomSource2.getSeedValue() ^ (0xd462d01 ^ 0xaced7278);
			short delta9 = (short) (ScrambledRandom.getSeedInt() ^ mix9);
			short delta9b = (short) (ScrambledRandom.getSeedInt() ^ tail9);
			// Both keys come from ScrambledRandom, masked with values that are themselves built
			// from other seed sources.
			ninthText = ScannerHelpers.decodeIndexXor("", delta9, delta9b);
		}
		{
			int mix10 = XorShiftRandom.getSeedInt() ^ (0x7342e334 ^ 0x3c03ee3c ^ 0x4f414e05);
			// The mixed value is cast to short directly, with no second source call.
			tenthText = ScannerHelpers.decodeXorIndex("", (short) mix10);
		}
		{
			int mix11 = MersenneTwister.nextInt() ^ (0x7955807c ^ 0xd606cb1);
			short key11 = (short) (ScrambledRandom.getSeedInt() ^ mix11);
			int len11 = "".length();
			int[] arr11 = new int[len11];
			CharCursor cursor11 = new CharCursor("");
			int idx11 = 0;
			while (cursor11.hasNext()) {
				int codePoint = cursor11.nextChar();
				CharKind kind11 = CharKind.kindOf(codePoint);
				int value11 = kind11.decode(codePoint);
				// The offset is three times key11 plus the position, added to the value.
				int shiftSum11 = key11 + key11 + key11 + idx11;
				arr11[idx11] = kind11.encode(shiftSum11 + value11);
				idx11++;
			}
			eleventhText = new String(arr11, 0, idx11);
		}
		{
			int mix12 = ScrambledRandom.getSeedInt() ^ (0x3892b8fc ^ 0x4f98984c);
			short shift12 = (short) (XorShiftRandom.getSeedInt() ^ mix12);
			// The last constant uses the rotation helper with a single key.
			twelfthText = ApkIntegrityChecker.decodeRotated("", shift12);
		}
	}

	// Other forms that the callers use (a decode form returns the text it is given)
	public static String decode(String text, short key, short key2) {
		// Both keys are ignored and the argument comes back as is, null included.
		return text;
	}

	public static String decodeSingle(String text, short key) {
		// Ignores the key and returns the argument unchanged.
		return text;
	}

	public static String unmaskSingle(String text, short key) {
		// Ignores the key and returns the argument unchanged.
		return text;
	}
}
