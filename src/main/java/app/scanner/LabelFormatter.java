/*
 * Turns label options into a title string and back. setTitle splits an incoming title, fills
 * uriInfo from the whole title, and sets suffixEnabled, checksumEnabled and mode from the parts it
 * matches. getTitle builds a lowercase name, appends uriInfo's rendering, and then adds one
 * segment per option. flagMap is the state the two share: the setters and setTitle mark option
 * keys true, and getTitle checks a flagMap entry before it emits each option segment.
 */
package app.scanner;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class LabelFormatter extends TitledItem {

	public static final String NAME = CryptoUtil.decodeXorStringC("", (short)(ScrambledRandom.getSeedInt() ^ (0x4699e36d ^ 0x4699bd5d)), (short)(ScrambledRandom.getSeedInt() ^ (0x2b96c3b7 ^ 0x551859a0 ^ 0x7e8eb0bf)));
	/**
	 * Appended to the title in decimal when its flag entry is true; it is set by setMode or parsed
	 * by setTitle.
	 */
	public short mode;
	public boolean suffixEnabled;
	public boolean checksumEnabled;
	/**
	 * Replaced by every setTitle call; it stays null until the first call, and getTitle skips it
	 * while it is null.
	 */
	public StyleFlags uriInfo;
	/**
	 * The three puts in the initializer are the only places that store false; every later put
	 * stores true, so an entry is never cleared again.
	 */
	public Map<String, Boolean> flagMap = new HashMap<String, Boolean>();
	{
		flagMap.put(ApkIntegrityChecker.decodeMixed("", (short)(SeedSource.getSeedInt() ^ 0x590c), (short)(SeedSource.getSeedInt() ^ 0x27cf)), false);
		// keys are rebuilt from their encoded form, one code point at a time
		short seed = (short)(SeedSource.getSeedInt() ^ 0x5c86);
		int[] codes = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int n = 0;
		while (reader.hasNext()) {
			int c = reader.next();
			CharCodec codec = CharCodec.forCode(c);
			// Each code point is offset by the seed XOR its index. The array is sized by char
			// count, which is never less than the number of code points.
			codes[n] = codec.encode((seed ^ n) + codec.decode(c));
			n++;
		}
		// Only the first n slots are used, and n is smaller than the array length when the source
		// holds surrogate pairs.
		flagMap.put(new String(codes, 0, n), false);
		short base = (short)(XorShiftRandom.getSeedInt() ^ 0x478c);
		short step = (short)(XorShiftRandom.getSeedInt() ^ 0x2c9c);
		int[] codes2 = new int["".length()];
		CodePointReader reader2 = new CodePointReader("");
		int n2 = 0;
		while (reader2.hasNext()) {
			int c = reader2.next();
			CharCodec codec = CharCodec.forCode(c);
			// Because * binds tighter than ^, the offset added here is (n2*step) XOR base.
			codes2[n2] = codec.encode((n2 * step ^ base) + codec.decode(c));
			n2++;
		}
		flagMap.put(new String(codes2, 0, n2), false);
	}

	@Override
	public String getTitle() {
		StringBuilder sb = new StringBuilder();
		short base = (short)(XorShiftRandom.getSeedInt() ^ 0x44a0);
		short step = (short)(XorShiftRandom.getSeedInt() ^ 0x5501);
		int[] codes = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int n = 0;
		while (reader.hasNext()) {
			int c = reader.next();
			CharCodec codec = CharCodec.forCode(c);
			short[] keys = KeyTable.VALUES;
			// Because + binds tighter than ^, the key entry is XORed with (n*step + base) before
			// it is subtracted.
			codes[n] = codec.encode(codec.decode(c) - (keys[n % keys.length] ^ n * step + base));
			n++;
		}
		// The ENGLISH locale keeps the lowercasing independent of the device locale, for example
		// the Turkish dotted i.
		sb.append(new String(codes, 0, n).toLowerCase(Locale.ENGLISH));
		if (uriInfo != null) {
			sb.append(uriInfo.render());
		}

		// The suffix segment needs both its flag entry and suffixEnabled to be true.
		if (flagMap.get(Mixer.decodeStringTable("", (short)(ScrambledRandom.getSeedInt() ^ 0x126d))) && suffixEnabled) {
			sb.append(Mixer.decodeStringPair("", (short)(XorKeyD.getSeedInt() ^ 0x1e72), (short)(XorKeyD.getSeedInt() ^ 0x2767)) + ScanUtils.decodeOffset("", (short)(MersenneTwister.nextInt() ^ 0xffffb5c4), (short)(MersenneTwister.nextInt() ^ 0xffff9fd9)).toLowerCase(Locale.ENGLISH));
		}
		
		if (flagMap.get(ApkIntegrityChecker.decodeCipher("", (short)(PcgRandom.getSalt() ^ 0x5e18))) && checksumEnabled) {
			short base2 = (short)(PcgRandom.getSalt() ^ 0x6af1);
			short step2 = (short)(PcgRandom.getSalt() ^ 0x3a08);
			int[] codes2 = new int["".length()];
			CodePointReader reader2 = new CodePointReader("");
			int n2 = 0;
			while (reader2.hasNext()) {
				int c = reader2.next();
				CharCodec codec = CharCodec.forCode(c);
				short[] keys = KeyTable.VALUES;
				// Because + binds before ^, the amount added is key XOR (2*base2 + n2*step2).
				codes2[n2] = codec.encode((keys[n2 % keys.length] ^ base2 + base2 + n2 * step2) + codec.decode(c));
				n2++;
			}
			sb.append(CryptoUtil.decodeXorStringC("", (short)(XorKeyD.getSeedInt() ^ 0x2993), (short)(XorKeyD.getSeedInt() ^ 0x1530)) + new String(codes2, 0, n2).toLowerCase(Locale.ENGLISH));
		}
		
		short modeSeed = (short)(PcgRandom.getSalt() ^ 0x2b82);
		int[] modeCodes = new int["".length()];
		CodePointReader modeReader = new CodePointReader("");
		int modeLength = 0;
		while (modeReader.hasNext()) {
			int c = modeReader.next();
			CharCodec codec = CharCodec.forCode(c);
			modeCodes[modeLength] = codec.encode((modeSeed ^ modeLength) + codec.decode(c));
			modeLength++;
		}
		// The mode segment depends only on its flag entry and has no separate enabled field, so
		// any setMode call turns it on, even for mode 0.
		if (flagMap.get(new String(modeCodes, 0, modeLength))) {
			sb.append(ScannerHelpers.decodeIndexXor("", (short)(XorKeyD.getSeedInt() ^ 0x6a3c), (short)(XorKeyD.getSeedInt() ^ 0x719d)) + ScannerHelpers.decodeXorIndex("", (short)(XorKeyD.getSeedInt() ^ 0x1)).toLowerCase(Locale.ENGLISH) + ApkIntegrityChecker.decodeOffset("", (short)(RandomSource2.getSeedValue() ^ 0x61fa)));
			sb.append(mode);
		}
		
		return sb.toString();
	}
	
	public short getMode() {
		return mode;
	}
	public void setMode(short mode) {
		short seed = (short)(RandomSource2.getSeedValue() ^ 0x5fa0);
		int[] codes = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int n = 0;
		while (reader.hasNext()) {
			int c = reader.next();
			CharCodec codec = CharCodec.forCode(c);
			short[] keys = KeyTable.VALUES;
			codes[n] = codec.encode(codec.decode(c) - (keys[n % keys.length] ^ seed + n));
			n++;
		}
		flagMap.put(new String(codes, 0, n), true);
		this.mode = mode;
	}
	public boolean getSuffixEnabled() {
		return suffixEnabled;
	}
	/**
	 * Marks the entry true even when the argument is false, so getTitle still needs the boolean
	 * before it emits the suffix.
	 */
	public void setSuffixEnabled(boolean suffixEnabled) {
		flagMap.put(CryptoUtil.decodeXorStringA("", (short)(MersenneTwister.nextInt() ^ 0xffffd7b7)), true);
		this.suffixEnabled = suffixEnabled;
	}
	public boolean getChecksumEnabled() {
		return checksumEnabled;
	}
	public void setChecksumEnabled(boolean checksumEnabled) {
		flagMap.put(Mixer.decodeStringSum("", (short)(XorShiftRandom.getSeedInt() ^ 0x3149)), true);
		this.checksumEnabled = checksumEnabled;
	}
	@Override
	public Kind2 getHandler() {
		return Kind2.LABEL;
	}

	/**
	 * Only the text before the first match of the first separator is split into parts. Both
	 * separators are regular expressions, as String.split treats them, and a null title throws at
	 * split.
	 */
	@Override
	public void setTitle(String title) {
		String[] parts = title.split(ScannerHelpers.decodeXorIndex("", (short)(MersenneTwister.nextInt() ^ 0xffff9a62)))[0].split(ApkIntegrityChecker.decodeOffset("", (short)(XorKeyD.getSeedInt() ^ 0x3ce2)));
		uriInfo = new StyleFlags();
		uriInfo.parse(title);
		
		// Options match by case-insensitive prefix on any part. When the option is absent,
		// suffixEnabled is cleared but its flagMap entry keeps whatever it held.
		if (ConfigParser3.anyStartsWithIgnoreCase(parts, ApkIntegrityChecker.decodeRotated("", (short)(SeedSource.getSeedInt() ^ 0x2446)))) {
			short seed = (short)(MersenneTwister.nextInt() ^ 0xffffe6fa);
			int[] codes = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int n = 0;
			while (reader.hasNext()) {
				int c = reader.next();
				CharCodec codec = CharCodec.forCode(c);
				codes[n] = codec.encode(seed + n + codec.decode(c));
				n++;
			}
			flagMap.put(new String(codes, 0, n), true);
			suffixEnabled = true;
		} else {
			suffixEnabled = false;
		}
		
		if (ConfigParser3.anyStartsWithIgnoreCase(parts, Mixer.decodeStringSum("", (short)(MersenneTwister.nextInt() ^ 0xffffa5fb)))) {
			flagMap.put(Mixer.decodeStringKey("", (short)(XorKeyD.getSeedInt() ^ 0x25eb)), true);
			checksumEnabled = true;
		} else {
			checksumEnabled = false;
		}
		
		short base = (short)(ScrambledRandom.getSeedInt() ^ 0x22ab);
		short offset = (short)(ScrambledRandom.getSeedInt() ^ 0x409a);
		int[] prefixCodes = new int["".length()];
		CodePointReader prefixReader = new CodePointReader("");
		int prefixLength = 0;
		while (prefixReader.hasNext()) {
			int c = prefixReader.next();
			CharCodec codec = CharCodec.forCode(c);
			prefixCodes[prefixLength] = codec.encode(codec.decode(c) - (base + prefixLength) - offset);
			prefixLength++;
		}
		// The mode and its flag change only when a non-blank value follows the prefix; otherwise
		// both keep their earlier values.
		String cfg = ConfigParser3.findValueAfterPrefix(parts, new String(prefixCodes, 0, prefixLength));
		if (!ConfigParser3.isBlank(cfg)) {
			short typeSeed = (short)(ScrambledRandom.getSeedInt() ^ 0x25b);
			int[] typeCodes = new int["".length()];
			CodePointReader typeReader = new CodePointReader("");
			int typeLength = 0;
			while (typeReader.hasNext()) {
				int c = typeReader.next();
				CharCodec codec = CharCodec.forCode(c);
				typeCodes[typeLength] = codec.encode(codec.decode(c) - (typeSeed + typeLength));
				typeLength++;
			}
			// The result is cast to Short, so a different boxed type throws ClassCastException and
			// null throws NullPointerException on unboxing.
			mode = (Short) ConfigParser3.parseTyped(cfg, new String(typeCodes, 0, typeLength), "");
			short keyBase = (short)(MersenneTwister.nextInt() ^ 0xffffe9d3);
			short keyOffset = (short)(MersenneTwister.nextInt() ^ 0xffffb1e8);
			int[] keyCodes = new int["".length()];
			CodePointReader keyReader = new CodePointReader("");
			int keyLength = 0;
			while (keyReader.hasNext()) {
				int c = keyReader.next();
				CharCodec codec = CharCodec.forCode(c);
				keyCodes[keyLength] = codec.encode(keyBase + keyLength + codec.decode(c) - keyOffset);
				keyLength++;
			}
			flagMap.put(new String(keyCodes, 0, keyLength), true);
		}
	}

}
