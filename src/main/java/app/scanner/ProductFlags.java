/*
 * Title item that keeps a map of boolean flags, keyed by strings decoded at run time, and a
 * product value. The constructor seeds one flag as false. setTitle parses a product name out of a
 * heading and, when that name is not blank, stores it and sets a flag to true; markPresent does
 * the same for a given title. getTitle returns a lowercased lead text and, only when its looked-up
 * flag is true, appends a prefix, a lowercased label, a suffix and the stored value.
 */
package app.scanner;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ProductFlags extends TitledItem {
	public static final String BASE_KEY;
	public Map<String, Boolean> flags = new HashMap<String, Boolean>();
	public String value;

	static {
		// decode the base key
		short key = (short) (SeedSource.getSeedInt() ^ (0x16d2da2c ^ 0x16d2a29c));
		int[] codes = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int count = 0;
		while (reader.hasNext()) {
			int codePoint = reader.next();
			CharCodec codec = CharCodec.forCodePoint(codePoint);
			codes[count] = codec.fromCode(key + key + count + codec.toCode(codePoint));
			count++;
		}
		BASE_KEY = new String(codes, 0, count);
	}
	
	public ProductFlags() {
		// decode the flag key
		short key = (short) (BundleKeyProvider.getSeed() ^ 0xffff9631);
		int[] codes = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int count = 0;
		while (reader.hasNext()) {
			int codePoint = reader.next();
			CharCodec codec = CharCodec.forCodePoint(codePoint);
			codes[count] = codec.fromCode(codec.toCode(codePoint) - (key + key + count));
			count++;
		}
		// Each new item starts with this flag set to false; a later put for the same key replaces
		// it, since a HashMap keeps one value per key.
		flags.put(new String(codes, 0, count), false);
	}
	
	public void markPresent(final String title) {
		// decode the flag key
		short key = (short) (BundleKeyProvider.getSeed() ^ 0xffffb2bb);
		short step = (short) (BundleKeyProvider.getSeed() ^ 0xffffc825);
		int[] codes = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int count = 0;
		while (reader.hasNext()) {
			int codePoint = reader.next();
			CharCodec codec = CharCodec.forCodePoint(codePoint);
			int code = codec.toCode(codePoint);
			short[] table = KeyTable.values;
			// Here each shift also takes an entry from KeyTable.values, cycling by position modulo
			// the table's length, so that table must be non-empty.
			codes[count] = codec.fromCode((table[count % table.length] ^ key + key + count * step) + code);
			count++;
		}
		flags.put(new String(codes, 0, count), true);
		// value replaces any name taken from an earlier setTitle.
		value = title;
	}
	
	@Override
	public String getTitle() {
		final StringBuilder titleBuilder = new StringBuilder();
		// The lead text is always appended, lowercased with the English locale so that the result
		// does not depend on the default locale.
		titleBuilder.append(Mixer.decodeStringTable("", (short) (PcgRandom.getSalt() ^ 0x20ac)).toLowerCase(Locale.ENGLISH));
		// decode the flag key
		short flagKey = (short) (SeedSource.getSeedInt() ^ 0x4408);
		short flagStep = (short) (SeedSource.getSeedInt() ^ 0x3f9b);
		int[] flagCodes = new int["".length()];
		CodePointReader flagReader = new CodePointReader("");
		int flagCount = 0;
		while (flagReader.hasNext()) {
			int codePoint = flagReader.next();
			CharCodec codec = CharCodec.forCodePoint(codePoint);
			flagCodes[flagCount] = codec.fromCode(codec.toCode(codePoint) - (flagCount * flagStep ^ flagKey));
			flagCount++;
		}
		// The looked-up Boolean is unboxed, so the decoded key must already have a mapping in
		// flags.
		if (flags.get(new String(flagCodes, 0, flagCount))) {
			// decode the text placed before the label
			short prefixKey = (short) (XorKeyD.getKey() ^ 0x5511);
			short prefixOffset = (short) (XorKeyD.getKey() ^ 0x986);
			int[] prefixCodes = new int["".length()];
			CodePointReader prefixReader = new CodePointReader("");
			int prefixCount = 0;
			while (prefixReader.hasNext()) {
				int codePoint = prefixReader.next();
				CharCodec codec = CharCodec.forCodePoint(codePoint);
				prefixCodes[prefixCount] = codec.fromCode(codec.toCode(codePoint) - (prefixKey + prefixCount) + prefixOffset);
				prefixCount++;
			}
			String prefix = new String(prefixCodes, 0, prefixCount);
			String label = ApkIntegrityChecker.decodeCipher("", (short) (KeySeedA.getSeedInt() ^ 0x46b)).toLowerCase(Locale.ENGLISH);
			// decode the text placed after the label
			short suffixKey = (short) (BundleKeyProvider.getSeed() ^ 0xffff9046);
			short suffixOffset = (short) (BundleKeyProvider.getSeed() ^ 0xffffee5c);
			int[] suffixCodes = new int["".length()];
			CodePointReader suffixReader = new CodePointReader("");
			int suffixCount = 0;
			while (suffixReader.hasNext()) {
				int codePoint = suffixReader.next();
				CharCodec codec = CharCodec.forCodePoint(codePoint);
				suffixCodes[suffixCount] = codec.fromCode(suffixKey + suffixCount + codec.toCode(codePoint) + suffixOffset);
				suffixCount++;
			}
			titleBuilder.append(prefix + label + new String(suffixCodes, 0, suffixCount));
			titleBuilder.append(value);
		}
		return titleBuilder.toString();
	}

	@Override
	public Kind2 getHandler() {
		return Kind2.STANDARD;
	}

	public String getValue() {
		return value;
	}

	@Override
	public void setTitle(String heading) {
		// decode the separator used to cut the heading
		short key = (short) (KeySeedA.getSeedInt() ^ 0x6f6f);
		short offset = (short) (KeySeedA.getSeedInt() ^ 0xcff);
		int[] codes = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int count = 0;
		while (reader.hasNext()) {
			int codePoint = reader.next();
			CharCodec codec = CharCodec.forCodePoint(codePoint);
			codes[count] = codec.fromCode(codec.toCode(codePoint) - (key + count) - offset);
			count++;
		}
		// Only the text before the first match of the decoded separator is kept; split treats it
		// as a regular expression, and a heading with no match is kept whole.
		String text = heading.split(new String(codes, 0, count))[0];
		// The kept text is split again on a second decoded separator, and the parts go to
		// ConfigParser3.findValueAfterPrefix together with a decoded prefix.
		String productName = ConfigParser3.findValueAfterPrefix(text.split(ScannerHelpers.decodeSubtract("", (short) (MersenneTwister.nextInt() ^ 0xffffcc80))), ScannerHelpers.decodeAddDifference("", (short) (BundleKeyProvider.getSeed() ^ 0xffffc67e), (short) (BundleKeyProvider.getSeed() ^ 0xffffb8e3)));
		// A blank result leaves value and the flags unchanged.
		if (!ConfigParser3.isBlank(productName)) {
			value = productName;
			// decode the flag key
			short flagKey = (short) (SaltSource.getSalt() ^ 0x43d9);
			short flagStep = (short) (SaltSource.getSalt() ^ 0x140f);
			int[] flagCodes = new int["".length()];
			CodePointReader flagReader = new CodePointReader("");
			int flagCount = 0;
			while (flagReader.hasNext()) {
				int codePoint = flagReader.next();
				CharCodec codec = CharCodec.forCodePoint(codePoint);
				int code = codec.toCode(codePoint);
				short[] table = KeyTable.values;
				flagCodes[flagCount] = codec.fromCode(code - (table[flagCount % table.length] ^ flagCount * flagStep + flagKey));
				flagCount++;
			}
			flags.put(new String(flagCodes, 0, flagCount), true);
		}
	}

}
