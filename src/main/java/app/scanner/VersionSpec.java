/*
 * Holds a four-part version number and converts it to and from a title string. setTitle splits the
 * title, finds each part by a prefix, parses it to a Short and marks it true in flags; the setters
 * mark flags the same way. getTitle writes a lowercased header and then, for each part whose flag
 * is true, a label followed by the number. Every prefix, label and flag key is rebuilt at runtime
 * from seed values. So the constructor, setTitle, the setters and getTitle must all produce the
 * same key for the same part.
 */
package app.scanner;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class VersionSpec extends TitledItem {
	/**
	 * Computed once during class initialisation, so every instance shares it. Each code point is
	 * classified by CharKind, decoded, and shifted by twice seedChars plus its index n before
	 * being encoded again.
	 */
	public static final String prefix;

	static {
		int seedKey = PcgRandom.getSalt() ^ 0x22f8188d;
		short seedChars = (short) (PcgRandom.getSalt() ^ seedKey), n;
		int[] codePoints = new int["".length()];
		CharCursor iter2 = new CharCursor("");
		// n both counts the converted code points and indexes codePoints, so new
		// String(codePoints, 0, n) takes exactly the converted ones.
		for (n = 0; iter2.hasNext(); ++n) {
			int codePoint = iter2.nextChar();
			CharKind variant = CharKind.kindOf(codePoint);
			codePoints[n] = variant.encode(seedChars + seedChars + n + variant.decode(codePoint));
		}

		prefix = new String(codePoints, 0, n);
	}

	/**
	 * These default to 0; a zero means "not set" only when the matching flag is false.
	 */
	public short major, minor, patch, build;

	// flags marking which fields have been set
	public Map<String, Boolean> flags = new HashMap<String, Boolean>();

	/**
	 * Reports Kind2.VERSION as the handler kind for this item.
	 */
	@Override
	public Kind2 getHandler() {
		return Kind2.VERSION;
	}

	/**
	 * Stores each flag key as false up front. getTitle unboxes the results of flags.get, so a key
	 * it looks up that was never stored yields null and throws NullPointerException.
	 */
	public VersionSpec() {
		{
			String vMeta;
			// The short cast keeps only the low 16 bits of the XOR result; the sums below then run
			// in int arithmetic.
			short seedKey = (short) (RandomSource2.getSeedValue() ^ 0x7cc5), n;
			int[] codePoints = new int["".length()];
			CharCursor iter2 = new CharCursor("");
			for (n = 0; iter2.hasNext(); ++n) {
				int codePoint = iter2.nextChar();
				CharKind variant = CharKind.kindOf(codePoint);
				codePoints[n] = variant.encode((variant.decode(codePoint)) - (seedKey + seedKey + n));
			}

			vMeta = new String(codePoints, 0, n);

			flags.put(vMeta, false);
		}
		{
			String vMeta;
			short seedKey = (short) (XorShiftRandom.getSeedInt() ^ 0x3e14), seedChars = (short) (XorShiftRandom.getSeedInt() ^ 0x54f6), n;
			int[] codePoints = new int["".length()];
			CharCursor iter2 = new CharCursor("");
			for (n = 0; iter2.hasNext(); ++n) {
				int codePoint = iter2.nextChar();
				CharKind variant = CharKind.kindOf(codePoint);
				codePoints[n] = variant.encode((variant.decode(codePoint)) - (seedKey + n) - seedChars);
			}

			vMeta = new String(codePoints, 0, n);

			flags.put(vMeta, false);
		}

		{
			String vMeta;
			short seedKey = (short) (PcgRandom.getSalt() ^ 0x48ad), n;
			int[] codePoints = new int["".length()];
			CharCursor iter2 = new CharCursor("");
			for (n = 0; iter2.hasNext(); ++n) {
				int codePoint = iter2.nextChar();
				CharKind variant = CharKind.kindOf(codePoint);
				codePoints[n] = variant.encode((variant.decode(codePoint)) - (seedKey + n));
			}

			vMeta = new String(codePoints, 0, n);

			flags.put(vMeta, false);
		}
		
		// Fourth key, built by a helper from two seed values and also started as false.
		flags.put(ScannerHelpers.decodeKeyPair("", (short) (ScrambledRandom.getSeedInt() ^ 0x1440), (short) (ScrambledRandom.getSeedInt() ^ 0x1254)), false);
	}

	@Override
	public void setTitle(String title) {
		// String.split treats its argument as a regular expression. The first split keeps only the
		// text before the first separator match (the whole title if there is none); the second
		// cuts that text into the parts searched below.
		String[] parts = title.split(ScanUtils.decodeShift("", (short) (SaltSource.getSeedInt() ^ 0xfffffdb8), (short) (SaltSource.getSeedInt() ^ 0xffffff23)))[0]
				.split(Mixer.decodeStringShifted("", (short) (XorKeyD.nextKey() ^ 0x119e)));

		// each field found in the title is parsed and marked as set

		{
			// A blank or missing value leaves major and its flag untouched. A later setTitle call
			// without this part therefore keeps the earlier value.
			String ver = ConfigParser3.findValueAfterPrefix(parts, Mixer.decodeStringTwoKeys("", (short) (ScrambledRandom.getSeedInt() ^ 0x5ab6), (short) (ScrambledRandom.getSeedInt() ^ 0xd2)));

			if (!ConfigParser3.isBlank(ver)) {
				// parseTyped must return a Short here, or the cast throws ClassCastException; the
				// result is then unboxed into the short field.
				major = (Short) ConfigParser3.parseTyped(ver, ScanUtils.decodeOffset("", (short) (RandomSource2.getSeedValue() ^ 0x635), (short) (RandomSource2.getSeedValue() ^ 0x6493)), "");

				short seedKey = (short) (PcgRandom.getSalt() ^ 0x2416), n;
				int[] codePoints = new int["".length()];
				CharCursor iter = new CharCursor("");
				for (n = 0; iter.hasNext(); ++n) {
					int codePoint = iter.nextChar();
					CharKind kind = CharKind.kindOf(codePoint);
					codePoints[n] = kind.encode((kind.decode(codePoint)) - (seedKey + seedKey + seedKey + n));
				}

				// The flag turns true only after parsing returned without throwing, so a failed
				// parse never marks the field as set.
				flags.put(new String(codePoints, 0, n), true);
			}
		}
		
		
		{
			short seedKey = (short) (ScrambledRandom.getSeedInt() ^ 0x372e), seedChars = (short) (ScrambledRandom.getSeedInt() ^ 0x45f6), n;
			int[] codePoints = new int["".length()];
			CharCursor iter = new CharCursor("");
			for (n = 0; iter.hasNext(); ++n) {
				int codePoint = iter.nextChar();
				CharKind variant = CharKind.kindOf(codePoint);
				codePoints[n] = variant.encode(seedKey + n + variant.decode(codePoint) + seedChars);
			}

			// The minor lookup prefix is built into a local before the search, whereas the major
			// prefix is passed inline; the lookup is the same.
			String search = new String(codePoints, 0, n);

			String ver = ConfigParser3.findValueAfterPrefix(parts, search);

			if (!ConfigParser3.isBlank(ver)) {
				seedKey = (short) (XorShiftRandom.getSeedInt() ^ 0x4bb4);
				seedChars = (short) (XorShiftRandom.getSeedInt() ^ 0x32e5);
				codePoints = new int["".length()];
				iter = new CharCursor("");
				for (n = 0; iter.hasNext(); ++n) {
					int codePoint = iter.nextChar();
					CharKind kind = CharKind.kindOf(codePoint);
					// The KeyTable.keys entry is chosen by n modulo the table length, so the table
					// must be non-empty or the modulo throws ArithmeticException.
					codePoints[n] = kind.encode((KeyTable.keys[n % KeyTable.keys.length] ^ (seedKey + seedKey + n * seedChars)) + kind.decode(codePoint));
				}

				minor = (Short) ConfigParser3.parseTyped(ver, new String(codePoints, 0, n), "");

				seedKey = (short) (PseudoRandom.getSeed() ^ 0xffffa4de);
				codePoints = new int["".length()];
				iter = new CharCursor("");
				for (n = 0; iter.hasNext(); ++n) {
					int codePoint = iter.nextChar();
					CharKind kind = CharKind.kindOf(codePoint);
					codePoints[n] = kind.encode((seedKey ^ n) + kind.decode(codePoint));
				}

				// Marks minor as set only when a non-blank value was found and parsed.
				flags.put(new String(codePoints, 0, n), true);
			}
		}
		
		{
			String ver = ConfigParser3.findValueAfterPrefix(parts, ScannerHelpers.decodeAddDifference("", (short) (XorKeyD.nextKey() ^ 0x31e2), (short) (XorKeyD.nextKey() ^ 0x180f)));

			if (!ConfigParser3.isBlank(ver)) {
				short seedKey = (short) (ScrambledRandom.getSeedInt() ^ 0x1e7e), n;
				int[] codePoints = new int["".length()];
				CharCursor iter = new CharCursor("");
				for (n = 0; iter.hasNext(); ++n) {
					int codePoint = iter.nextChar();
					CharKind kind = CharKind.kindOf(codePoint);
					// Unlike major and minor, the shift here XORs seedKey with the index n instead
					// of adding it.
					codePoints[n] = kind.encode((kind.decode(codePoint)) - (seedKey ^ n));
				}

				patch = (Short) ConfigParser3.parseTyped(ver, new String(codePoints, 0, n), "");

				seedKey = (short) (SeedSource.getSeedInt() ^ 0x69c4);
				codePoints = new int["".length()];
				iter = new CharCursor("");
				for (n = 0; iter.hasNext(); ++n) {
					int codePoint = iter.nextChar();
					CharKind kind = CharKind.kindOf(codePoint);
					codePoints[n] = kind.encode(seedKey + seedKey + seedKey + n + kind.decode(codePoint));
				}

				flags.put(new String(codePoints, 0, n), true);
			}
		}
		
		{
			short seedKey = (short) (ScrambledRandom.getSeedInt() ^ 0x560), n;
			int[] codePoints = new int["".length()];
			CharCursor iter = new CharCursor("");
			for (n = 0; iter.hasNext(); ++n) {
				int codePoint = iter.nextChar();
				CharKind kind = CharKind.kindOf(codePoint);
				// The build prefix mixes a KeyTable.keys entry into each code point's shift, with
				// the same non-empty table requirement as the minor type string.
				codePoints[n] = kind.encode(kind.decode(codePoint) - (KeyTable.keys[n % KeyTable.keys.length] ^ (seedKey + n)));
			}

			String ver = ConfigParser3.findValueAfterPrefix(parts, new String(codePoints, 0, n));

			if (!ConfigParser3.isBlank(ver)) {
				seedKey = (short) (PcgRandom.getSalt() ^ 0x63f3);
				codePoints = new int["".length()];
				iter = new CharCursor("");
				for (n = 0; iter.hasNext(); ++n) {
					int codePoint = iter.nextChar();
					CharKind variant = CharKind.kindOf(codePoint);
					codePoints[n] = variant.encode(seedKey + n + variant.decode(codePoint));
				}

				build = (Short) ConfigParser3.parseTyped(ver, new String(codePoints, 0, n), "");
				// Marks build as set once its value has been parsed.
				flags.put(Mixer.decodeStringSum("", (short) (SeedSource.getSeedInt() ^ 0x52a5)), true);
			}
		}
	}

	public short getMajor() {
		return major;
	}

	public short getMinor() {
		return minor;
	}

	public short getPatch() {
		return patch;
	}

	/**
	 * Each setter marks its flag true before assigning. The key it builds must equal the one
	 * getTitle checks, or the new value is never printed.
	 */
	public void setMajor(short major) {
		short seedKey = (short) (PcgRandom.getSalt() ^ 0x5847), seedChars = (short) (PcgRandom.getSalt() ^ 0x32f6), n;
		int[] codePoints = new int["".length()];
		CharCursor iter2 = new CharCursor("");
		for (n = 0; iter2.hasNext(); ++n) {
			int codePoint = iter2.nextChar();
			CharKind variant = CharKind.kindOf(codePoint);
			codePoints[n] = variant.encode((variant.decode(codePoint)) - (seedKey + n) - seedChars);
		}

		flags.put(new String(codePoints, 0, n), true);
		this.major = major;
	}

	public void setMinor(short minor) {
		// Minor's flag key comes from a single-seed subtract helper instead of the inline loop
		// used in setMajor.
		flags.put(ScannerHelpers.decodeSubtract("", (short) (SeedSource.getSeedInt() ^ 0x5768)), true);
		this.minor = minor;
	}

	public void setPatch(short patch) {
		flags.put(Mixer.decodeStringKey("", (short) (ScrambledRandom.getSeedInt() ^ 0x72c6)), true);
		this.patch = patch;
	}

	public short getBuild() {
		return this.build;
	}

	public void setBuild(short build) {
		// Build's flag key is produced by the same helper that setTitle uses when it marks build.
		flags.put(Mixer.decodeStringSum("", (short) (SaltSource.getSeedInt() ^ 0xbc64)), true);

		this.build = build;
	}

	/**
	 * Builds the text part by part: the header first, then one segment per set field, in the fixed
	 * order major, minor, patch, build. Example: after setMajor(3) alone, the result is the
	 * header, the major label and "3".
	 */
	@Override
	public String getTitle() {
		StringBuilder sb = new StringBuilder();
		{
			short seedKey = (short) (SeedSource.getSeedInt() ^ 0xa93), n;
			int[] codePoints = new int["".length()];
			CharCursor iter2 = new CharCursor("");
			for (n = 0; iter2.hasNext(); ++n) {
				int codePoint = iter2.nextChar();
				CharKind variant = CharKind.kindOf(codePoint);
				codePoints[n] = variant.encode((variant.decode(codePoint)) - (seedKey + seedKey + n));
			}

			// Lowercasing with Locale.ENGLISH keeps the output the same under any default locale,
			// such as one with Turkish casing rules.
			sb.append(new String(codePoints, 0, n).toLowerCase(Locale.ENGLISH));
		}
		String vMeta;
		{
			short seedKey = (short) (PcgRandom.getSalt() ^ 0x10f2), seedChars = (short) (PcgRandom.getSalt() ^ 0x3c2f), n;
			int[] codePoints = new int["".length()];
			CharCursor iter2 = new CharCursor("");
			for (n = 0; iter2.hasNext(); ++n) {
				int codePoint = iter2.nextChar();
				CharKind variant = CharKind.kindOf(codePoint);
				codePoints[n] = variant.encode((variant.decode(codePoint)) - (seedKey + n) - seedChars);
			}

			vMeta = new String(codePoints, 0, n);
		}
		// flags.get returns a Boolean that is unboxed here. The key built above must be one the
		// constructor stored, or this line throws NullPointerException.
		if (flags.get(vMeta)) {
			String struct;
			{
				short seedKey = (short) (XorShiftRandom.getSeedInt() ^ 0x3d0), n;
				int[] codePoints = new int["".length()];
				CharCursor iter2 = new CharCursor("");
				for (n = 0; iter2.hasNext(); ++n) {
					int codePoint = iter2.nextChar();
					CharKind variant = CharKind.kindOf(codePoint);
					codePoints[n] = variant.encode((variant.decode(codePoint)) - (seedKey + n));
				}

				struct = new String(codePoints, 0, n);
			}
			// The label is assembled from three pieces, and only the middle one is lowercased.
			sb.append(struct
					+ ScannerHelpers.decodeKeyPair("", (short) (SeedSource.getSeedInt() ^ 0x4805), (short) (SeedSource.getSeedInt() ^ 0x5575)).toLowerCase(Locale.ENGLISH)
					+ ScanUtils.decodeShift("", (short) (SeedSource.getSeedInt() ^ 0x6f4a), (short) (SeedSource.getSeedInt() ^ 0x5099)));

			// StringBuilder.append(short) writes the decimal value, so -1 appears as "-1".
			sb.append(major);
		}

		if (flags.get(Mixer.decodeStringShifted("", (short) (SeedSource.getSeedInt() ^ 0x257a)))) {
			String struct;
			String structMeta;
			{
				short seedKey = (short) (XorKeyD.nextKey() ^ 0x91a), seedChars = (short) (XorKeyD.nextKey() ^ 0x67ef), n;
				int[] codePoints = new int["".length()];
				CharCursor iter2 = new CharCursor("");
				for (n = 0; iter2.hasNext(); ++n) {
					int codePoint = iter2.nextChar();
					CharKind variant = CharKind.kindOf(codePoint);
					codePoints[n] = variant.encode((variant.decode(codePoint)) - (seedKey ^ (n * seedChars)));
				}

				structMeta = new String(codePoints, 0, n);

				seedKey = (short) (XorKeyD.nextKey() ^ 0x227c);
				seedChars = (short) (XorKeyD.nextKey() ^ 0x6de3);
				codePoints = new int["".length()];
				iter2 = new CharCursor("");
				for (n = 0; iter2.hasNext(); ++n) {
					int codePoint = iter2.nextChar();
					CharKind variant = CharKind.kindOf(codePoint);
					codePoints[n] = variant.encode((variant.decode(codePoint)) - (seedKey + n) + seedChars);
				}

				// Only the second decoded piece is lowercased; structMeta is appended in its
				// decoded case.
				struct = new String(codePoints, 0, n).toLowerCase(Locale.ENGLISH);
			}
			// The minor segment is the decoded prefix, the lowercased label and a trailing piece,
			// followed by the number.
			sb.append(structMeta + struct + ApkIntegrityChecker.decodeCipher("", (short) (ScrambledRandom.getSeedInt() ^ 0x120a)));
			sb.append(minor);
		}
		
		if (flags.get(CryptoUtil.decodeXorStringC("", (short) (ScrambledRandom.getSeedInt() ^ 0x41df), (short) (ScrambledRandom.getSeedInt() ^ 0x3ad2)))) {
			String structMeta = ApkIntegrityChecker.decodeMixed("", (short) (PseudoRandom.getSeed() ^ 0xffffcdef), (short) (PseudoRandom.getSeed() ^ 0xffff9fe8));

			String struct;
			{
				short seedKey = (short) (XorShiftRandom.getSeedInt() ^ 0x1f97), seedChars, n;
				int[] codePoints = new int["".length()];
				CharCursor iter2 = new CharCursor("");
				for (n = 0; iter2.hasNext(); ++n) {
					int codePoint = iter2.nextChar();
					CharKind variant = CharKind.kindOf(codePoint);
					codePoints[n] = variant.encode((seedKey ^ n) + variant.decode(codePoint));
				}

				struct = new String(codePoints, 0, n).toLowerCase(Locale.ENGLISH);

				seedKey = (short) (PseudoRandom.getSeed() ^ 0xffff9539);
				seedChars = (short) (PseudoRandom.getSeed() ^ 0xffffa672);
				codePoints = new int["".length()];
				iter2 = new CharCursor("");
				for (n = 0; iter2.hasNext(); ++n) {
					int codePoint = iter2.nextChar();
					CharKind variant = CharKind.kindOf(codePoint);
					codePoints[n] = variant.encode((seedKey ^ n * seedChars) + variant.decode(codePoint));
				}

				// struct joins a lowercased piece with a second piece that is not lowercased.
				struct += new String(codePoints, 0, n);
			}
			sb.append(structMeta + struct);
			// The patch segment is structMeta, then struct, then the number.
			sb.append(patch);
		}
		
		if (flags.get(ScannerHelpers.decodeXorIndex("", (short) (ScrambledRandom.getSeedInt() ^ 0x1786)))) {
			String structMeta = ApkIntegrityChecker.decodeOffset("", (short) (XorShiftRandom.getSeedInt() ^ 0x5848));

			// Only this middle piece is lowercased before the build segment is assembled.
			String struct = ApkIntegrityChecker.decodeRotated("", (short) (PseudoRandom.getSeed() ^ 0xffffd99d)).toLowerCase(Locale.ENGLISH);

			sb.append(structMeta + struct + CryptoUtil.decodeXorStringA("", (short) (RandomSource2.getSeedValue() ^ 0x67ed)));
			// The build number comes last, so the title ends with the highest set part.
			sb.append(build);
		}

		return sb.toString();
	}
}
