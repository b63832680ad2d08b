/*
 * Holds one cookie's attribute flags and values, and converts between them and a header string.
 * Each attribute has a key in the presence map, derived at run time by shifting the code points of
 * a literal with seed-based keys. Setters mark that key true and store the field. buildHeader
 * emits text only for attributes whose key is marked. parseHeader fills the fields straight from a
 * raw header without touching presence, so parsed attributes appear in buildHeader's output only
 * after the matching setters have also been called.
 */
package app.scanner;

import java.util.HashMap;
import java.util.Map;

public class Cookie {
	
	// Tracks which attributes have been set explicitly.
	public Map<String, Boolean> presence = new HashMap<String, Boolean>();
	/**
	 * Read by buildHeader only when its presence key is true; parseHeader overwrites it on every
	 * call.
	 */
	public boolean httpOnly;
	public boolean discard;
	public boolean secure;
	/**
	 * Unlike the boolean flags, expires, maxAge and version are written by parseHeader only when a
	 * non-blank value is found, so earlier values survive a header that lacks them.
	 */
	public long expires;
	public short maxAge;
	public boolean sessionOnly;
	public short version;
	
	
	/**
	 * Seeds the presence map with seven keys, all false. Every later presence.get result is
	 * unboxed, so any key looked up must already be in the map, or unboxing the null throws
	 * NullPointerException.
	 */
	public Cookie() {
		presence.put(CryptoUtil.decodeXorStringB("", (short) (RandomSource2.getSeedValue() ^ 1463)), false);
		presence.put(ScannerHelpers.decodeIndexXor("", (short) (SeedSource.getSeedInt() ^ 7368), (short) (SeedSource.getSeedInt() ^ 17507)), false);
		presence.put(ScannerHelpers.decodeXorIndex("", (short) (PcgRandom.getSalt() ^ 28590)), false);
		presence.put(ApkIntegrityChecker.decodeOffset("", (short) (ScrambledRandom.getSeedInt() ^ 25742)), false);
		presence.put(ApkIntegrityChecker.decodeRotated("", (short) (PseudoRandom.getSeed() ^ 0XFFFFF08A)), false);
		presence.put(CryptoUtil.decodeXorStringA("", (short) (ScrambledRandom.getSeedInt() ^ 23916)), false);
		presence.put(Mixer.decodeStringSum("", (short) (SeedSource.getSeedInt() ^ 21223)), false);
	}

	
	/**
	 * Appends one fragment per attribute in a fixed order: httpOnly, discard, secure, sessionOnly,
	 * maxAge, version, expires. The four boolean attributes need both a true presence flag and a
	 * true field. maxAge, version and expires need only the presence flag, so a stored zero is
	 * still written.
	 */
	public String buildHeader() {
		StringBuilder sb = new StringBuilder();
		if (presence.get(ScannerHelpers.decodeXorIndex("", (short) (MersenneTwister.nextInt() ^ 0XFFFF97EF))) && httpOnly) {
			sb.append(ApkIntegrityChecker.decodeOffset("", (short) (XorKeyD.getKeyInt() ^ 27966)));
		}
		
		// Each block like this builds a string from a literal. It walks the literal code point by
		// code point and maps each to an index with CharMapper. It shifts the index by a
		// key-dependent amount and maps it back. The array is sized by the literal's char count,
		// but the fill counter (discardLength) sets the final length, because a surrogate pair
		// yields one code point from two chars.
		short discardKey = (short) (XorKeyD.getKeyInt() ^ 3811);
		int[] discardCodes = new int["".length()];
		CodePointCursor discardCursor = new CodePointCursor("");
		int discardLength = 0;
		while (discardCursor.hasNext()) {
			int codePoint = discardCursor.next();
			CharMapper mapper = CharMapper.forCodePoint(codePoint);
			int index = mapper.toIndex(codePoint);
			short[] table = KeyTable.KEYS;
			// In Java, + binds tighter than ^, so the subtracted shift is table[i % len] ^
			// (discardKey + i). For example, with discardKey 5 at position 2, the index drops by
			// KEYS[2] ^ 7.
			discardCodes[discardLength] = mapper.fromIndex(index - (table[discardLength % table.length] ^ discardKey + discardLength));
			discardLength++;
		}
		if (presence.get(new String(discardCodes, 0, discardLength)) && discard) {
			short valueKey = (short) (ScrambledRandom.getSeedInt() ^ 10178);
			int[] valueCodes = new int["".length()];
			CodePointCursor valueCursor = new CodePointCursor("");
			int valueLength = 0;
			while (valueCursor.hasNext()) {
				int codePoint = valueCursor.next();
				CharMapper mapper = CharMapper.forCodePoint(codePoint);
				// Shift grows by one per position: position 0 adds valueKey, position 3 adds
				// valueKey + 3.
				valueCodes[valueLength] = mapper.fromIndex(valueKey + valueLength + mapper.toIndex(codePoint));
				valueLength++;
			}
			sb.append(new String(valueCodes, 0, valueLength));
		}
		
		if (presence.get(Mixer.decodeStringSum("", (short) (MersenneTwister.nextInt() ^ 0XFFFFDB71))) && secure) {
			short valueKey = (short) (XorKeyD.getKeyInt() ^ 28997);
			int[] valueCodes = new int["".length()];
			CodePointCursor valueCursor = new CodePointCursor("");
			int valueLength = 0;
			while (valueCursor.hasNext()) {
				int codePoint = valueCursor.next();
				CharMapper mapper = CharMapper.forCodePoint(codePoint);
				// Subtracts twice the key plus the position, so with valueKey 4 at position 1 the
				// index drops by 9.
				valueCodes[valueLength] = mapper.fromIndex(mapper.toIndex(codePoint) - (valueKey + valueKey + valueLength));
				valueLength++;
			}
			sb.append(new String(valueCodes, 0, valueLength));
		}
		
		short sessionKey = (short) (PcgRandom.getSalt() ^ 7776);
		short sessionStep = (short) (PcgRandom.getSalt() ^ 7176);
		int[] sessionCodes = new int["".length()];
		CodePointCursor sessionCursor = new CodePointCursor("");
		int sessionLength = 0;
		while (sessionCursor.hasNext()) {
			int codePoint = sessionCursor.next();
			CharMapper mapper = CharMapper.forCodePoint(codePoint);
			// Key and step both come from separate PcgRandom.getSalt calls. Subtracting
			// (sessionKey + i) and then sessionStep equals subtracting sessionKey + sessionStep +
			// i.
			sessionCodes[sessionLength] = mapper.fromIndex(mapper.toIndex(codePoint) - (sessionKey + sessionLength) - sessionStep);
			sessionLength++;
		}
		if (presence.get(new String(sessionCodes, 0, sessionLength)) && sessionOnly) {
			sb.append(ScannerHelpers.decodeSubtract("", (short) (ScrambledRandom.getSeedInt() ^ 697)));
		}
		
		if (presence.get(ScannerHelpers.decodeAddDifference("", (short) (RandomSource2.getSeedValue() ^ 22180), (short) (RandomSource2.getSeedValue() ^ 2004)))) {
			short valueKey = (short) (KeySource.getSeedInt() ^ 6357);
			short valueStep = (short) (KeySource.getSeedInt() ^ 20990);
			int[] valueCodes = new int["".length()];
			CodePointCursor valueCursor = new CodePointCursor("");
			int valueLength = 0;
			while (valueCursor.hasNext()) {
				int codePoint = valueCursor.next();
				CharMapper mapper = CharMapper.forCodePoint(codePoint);
				int index = mapper.toIndex(codePoint);
				short[] table = KeyTable.KEYS;
				// Precedence gives table[i % len] ^ ((i * valueStep) + valueKey).
				valueCodes[valueLength] = mapper.fromIndex(index - (table[valueLength % table.length] ^ valueLength * valueStep + valueKey));
				valueLength++;
			}
			sb.append(new String(valueCodes, 0, valueLength));
			// maxAge is appended as a decimal number directly after the decoded label.
			sb.append(maxAge);
		}
		
		if (presence.get(Mixer.decodeStringTable("", (short) (SeedSource.getSeedInt() ^ 6359)))) {
			short valueKey = (short) (PseudoRandom.getSeed() ^ 0XFFFFDB7A);
			short valueStep = (short) (PseudoRandom.getSeed() ^ 0XFFFF8364);
			int[] valueCodes = new int["".length()];
			CodePointCursor valueCursor = new CodePointCursor("");
			int valueLength = 0;
			while (valueCursor.hasNext()) {
				int codePoint = valueCursor.next();
				CharMapper mapper = CharMapper.forCodePoint(codePoint);
				// Shift is (i * valueStep) ^ valueKey, so at position 0 it is just valueKey.
				valueCodes[valueLength] = mapper.fromIndex(mapper.toIndex(codePoint) - (valueLength * valueStep ^ valueKey));
				valueLength++;
			}
			sb.append(new String(valueCodes, 0, valueLength));
			sb.append(version);
		}
		
		short expiresKey = (short) (XorKeyD.getKeyInt() ^ 14400);
		short expiresStep = (short) (XorKeyD.getKeyInt() ^ 28508);
		int[] expiresCodes = new int["".length()];
		CodePointCursor expiresCursor = new CodePointCursor("");
		int expiresLength = 0;
		while (expiresCursor.hasNext()) {
			int codePoint = expiresCursor.next();
			CharMapper mapper = CharMapper.forCodePoint(codePoint);
			// Unlike the other decoders, the step is added back after subtracting (expiresKey +
			// i), so the net shift is expiresStep - expiresKey - i.
			expiresCodes[expiresLength] = mapper.fromIndex(mapper.toIndex(codePoint) - (expiresKey + expiresLength) + expiresStep);
			expiresLength++;
		}
		if (presence.get(new String(expiresCodes, 0, expiresLength))) {
			short valueKey = (short) (SeedSource.getSeedInt() ^ 16589);
			int[] valueCodes = new int["".length()];
			CodePointCursor valueCursor = new CodePointCursor("");
			int valueLength = 0;
			while (valueCursor.hasNext()) {
				int codePoint = valueCursor.next();
				CharMapper mapper = CharMapper.forCodePoint(codePoint);
				valueCodes[valueLength] = mapper.fromIndex(mapper.toIndex(codePoint) - (valueKey + valueKey + valueKey + valueLength));
				valueLength++;
			}
			sb.append(new String(valueCodes, 0, valueLength));
			// expires is formatted as a long via String.format with a pattern decoded at run time;
			// a pattern that does not accept a long throws IllegalFormatConversionException.
			sb.append(String.format(CryptoUtil.decodeXorStringC("", (short) (RandomSource2.getSeedValue() ^ 12929), (short) (RandomSource2.getSeedValue() ^ 3768)), expires));
		}
		
		return sb.toString();
	}
	
	
	public boolean isSecure() {
		return secure;
	}
	
	/**
	 * Marks the expires key present before storing, and every call sets it to true, whatever the
	 * value.
	 */
	public void setExpires(long value) {
		short key = (short) (ScrambledRandom.getSeedInt() ^ 6706);
		int[] codes = new int["".length()];
		CodePointCursor cursor = new CodePointCursor("");
		int count = 0;
		while (cursor.hasNext()) {
			int codePoint = cursor.next();
			CharMapper mapper = CharMapper.forCodePoint(codePoint);
			int index = mapper.toIndex(codePoint);
			short[] table = KeyTable.KEYS;
			codes[count] = mapper.fromIndex(index - (table[count % table.length] ^ key + count));
			count++;
		}
		presence.put(new String(codes, 0, count), true);
		expires = value;
	}
	
	/**
	 * After this call buildHeader emits maxAge even when value is 0.
	 */
	public void setMaxAge(short value) {
		presence.put(ApkIntegrityChecker.decodeOffset("", (short) (KeySource.getSeedInt() ^ 23939)), true);
		maxAge = value;
	}
	
	public long getExpires() {
		return expires;
	}
	
	public short getMaxAge() {
		return maxAge;
	}

	public boolean isDiscard() {
		return discard;
	}
	
	public boolean isSessionOnly() {
		return sessionOnly;
	}
	
	public void setVersion(short value) {
		presence.put(CryptoUtil.decodeXorStringA("", (short) (MersenneTwister.nextInt() ^ 52258)), true);
		version = value;
	}
	
	public boolean isHttpOnly() {
		return httpOnly;
	}
	
	public short getVersion() {
		return version;
	}
	
	
	/**
	 * Marks secure present even for false. buildHeader still writes secure only when the field is
	 * also true.
	 */
	public void setSecure(boolean value) {
		short key = (short) (PseudoRandom.getSeed() ^ 0XFFFFCBC0);
		short step = (short) (PseudoRandom.getSeed() ^ 0XFFFFA151);
		int[] codes = new int["".length()];
		CodePointCursor cursor = new CodePointCursor("");
		int count = 0;
		while (cursor.hasNext()) {
			int codePoint = cursor.next();
			CharMapper mapper = CharMapper.forCodePoint(codePoint);
			// Shift is (i * step) ^ key, added to the index. For example, step 3 and key 1 at
			// position 2 add 6 ^ 1 = 7.
			codes[count] = mapper.fromIndex((count * step ^ key) + mapper.toIndex(codePoint));
			count++;
		}
		presence.put(new String(codes, 0, count), true);
		secure = value;
	}

	public void setHttpOnly(boolean value) {
		presence.put(CryptoUtil.decodeXorStringB("", (short) (MersenneTwister.nextInt() ^ 0XFFFFB327)), true);
		httpOnly = value;
	}
	
	/**
	 * Only the part before the first outer separator is parsed; it is split again into params that
	 * are checked by prefix. rawCookie must be non-null or split throws NullPointerException.
	 */
	public void parseHeader(String rawCookie) {
		// The outer split keeps element [0], which String.split always returns, even for an empty
		// rawCookie.
		String[] params = rawCookie.split(Mixer.decodeStringKey("", (short) (XorKeyD.getKeyInt() ^ 26235)))[0].split(ScanUtils.decodeShifted("", (short) (ScrambledRandom.getSeedInt() ^ 28007), (short) (ScrambledRandom.getSeedInt() ^ 15057)));
		// Each boolean flag is assigned on both branches, so a header without the attribute resets
		// it to false.
		if (ConfigParser3.anyStartsWithIgnoreCase(params, ScannerHelpers.decodeSubtract("", (short) (PcgRandom.getSalt() ^ 20620)))) {
			httpOnly = true;
		} else {
			httpOnly = false;
		}
		if (ConfigParser3.anyStartsWithIgnoreCase(params, ScannerHelpers.decodeAddDifference("", (short) (PseudoRandom.getSeed() ^ 0XFFFFB2B5), (short) (PseudoRandom.getSeed() ^ 0XFFFFACD6)))) {
			discard = true;
		} else {
			discard = false;
		}
		if (ConfigParser3.anyStartsWithIgnoreCase(params, ScanUtils.decodeKeyed("", (short) (XorKeyD.getKeyInt() ^ 32200), (short) (XorKeyD.getKeyInt() ^ 21184)))) {
			secure = true;
		} else {
			secure = false;
		}
		short sessionKey = (short) (RandomSource2.getSeedValue() ^ 21074);
		int[] sessionCodes = new int["".length()];
		CodePointCursor sessionCursor = new CodePointCursor("");
		int sessionLength = 0;
		while (sessionCursor.hasNext()) {
			int codePoint = sessionCursor.next();
			CharMapper mapper = CharMapper.forCodePoint(codePoint);
			int index = mapper.toIndex(codePoint);
			short[] table = KeyTable.KEYS;
			// Adds table[i % len] ^ (2 * sessionKey + i) to each index.
			sessionCodes[sessionLength] = mapper.fromIndex((table[sessionLength % table.length] ^ sessionKey + sessionKey + sessionLength) + index);
			sessionLength++;
		}
		if (ConfigParser3.anyStartsWithIgnoreCase(params, new String(sessionCodes, 0, sessionLength))) {
			sessionOnly = true;
		} else {
			sessionOnly = false;
		}
		// Shift is (i * maxAgeStep) ^ maxAgeKey subtracted from each index.
		short maxAgeKey = (short) (MersenneTwister.nextInt() ^ 0XFFFFF10E);
		short maxAgeStep = (short) (MersenneTwister.nextInt() ^ 0XFFFFFAA0);
		int[] maxAgeCodes = new int["".length()];
		CodePointCursor maxAgeCursor = new CodePointCursor("");
		int maxAgeLength = 0;
		while (maxAgeCursor.hasNext()) {
			int codePoint = maxAgeCursor.next();
			CharMapper mapper = CharMapper.forCodePoint(codePoint);
			maxAgeCodes[maxAgeLength] = mapper.fromIndex(mapper.toIndex(codePoint) - (maxAgeLength * maxAgeStep ^ maxAgeKey));
			maxAgeLength++;
		}
		// Looks up the value following the decoded prefix among params. A blank result leaves
		// maxAge unchanged.
		String str = ConfigParser3.findValueAfterPrefix(params, new String(maxAgeCodes, 0, maxAgeLength));
		if (!ConfigParser3.isBlank(str)) { 
			// parseTyped's result is cast to Short. A different return type throws
			// ClassCastException, and a null result throws NullPointerException on unboxing.
			maxAge = (Short)ConfigParser3.parseTyped(str, ScanUtils.decodeOffset("", (short) (RandomSource2.getSeedValue() ^ 14225), (short) (RandomSource2.getSeedValue() ^ 3668)), "");
		}
		
		short versionKey = (short) (SeedSource.getSeedInt() ^ 4936);
		int[] versionCodes = new int["".length()];
		CodePointCursor versionCursor = new CodePointCursor("");
		int versionLength = 0;
		while (versionCursor.hasNext()) {
			int codePoint = versionCursor.next();
			CharMapper mapper = CharMapper.forCodePoint(codePoint);
			// Subtracts three times the key plus the position, so key 2 at position 4 drops the
			// index by 10.
			versionCodes[versionLength] = mapper.fromIndex(mapper.toIndex(codePoint) - (versionKey + versionKey + versionKey + versionLength));
			versionLength++;
		}
		str = ConfigParser3.findValueAfterPrefix(params, new String(versionCodes, 0, versionLength));
		if (!ConfigParser3.isBlank(str)) {
			short typeKey = (short) (PseudoRandom.getSeed() ^ 0XFFFFA21F);
			short typeStep = (short) (PseudoRandom.getSeed() ^ 0XFFFFE270);
			int[] typeCodes = new int["".length()];
			CodePointCursor typeCursor = new CodePointCursor("");
			int typeLength = 0;
			while (typeCursor.hasNext()) {
				int codePoint = typeCursor.next();
				CharMapper mapper = CharMapper.forCodePoint(codePoint);
				// Adds typeKey + typeStep + i to each index.
				typeCodes[typeLength] = mapper.fromIndex(typeKey + typeLength + mapper.toIndex(codePoint) + typeStep);
				typeLength++;
			}
			// As with maxAge, the result must be a non-null Short.
			version = (Short)ConfigParser3.parseTyped(str, new String(typeCodes, 0, typeLength), "");
		}
		
		// Expires is parsed using both a pattern string and a second decoded argument; only a
		// non-blank value replaces the stored expires.
		str = ConfigParser3.findValueAfterPrefix(params, ApkIntegrityChecker.decodeXorStringA("", (short) (ScrambledRandom.getSeedInt() ^ 13516), (short) (ScrambledRandom.getSeedInt() ^ 31674)));
		if (!ConfigParser3.isBlank(str)) {
			String pattern = CryptoUtil.decodeXorStringB("", (short) (XorKeyD.getKeyInt() ^ 6984));
			short formatKey = (short) (PcgRandom.getSalt() ^ 17867);
			short formatStep = (short) (PcgRandom.getSalt() ^ 14859);
			int[] formatCodes = new int["".length()];
			CodePointCursor formatCursor = new CodePointCursor("");
			int formatLength = 0;
			while (formatCursor.hasNext()) {
				int codePoint = formatCursor.next();
				CharMapper mapper = CharMapper.forCodePoint(codePoint);
				formatCodes[formatLength] = mapper.fromIndex((formatLength * formatStep ^ formatKey) + mapper.toIndex(codePoint));
				formatLength++;
			}
			// The cast requires parseTyped to return a non-null Long here.
			expires = (Long)ConfigParser3.parseTyped(str, pattern, new String(formatCodes, 0, formatLength));
		}
		
	}


	public void setDiscard(boolean value) {
		presence.put(ScannerHelpers.decodeXorIndex("", (short) (ScrambledRandom.getSeedInt() ^ 32653)), true);
		discard = value;
	}


	/**
	 * Like the other setters, this marks the key present for any value, including false.
	 */
	public void setSessionOnly(boolean value) {
		short key = (short) (RandomSource2.getSeedValue() ^ 2068);
		short step = (short) (RandomSource2.getSeedValue() ^ 22465);
		int[] codes = new int["".length()];
		CodePointCursor cursor = new CodePointCursor("");
		int count = 0;
		while (cursor.hasNext()) {
			int codePoint = cursor.next();
			CharMapper mapper = CharMapper.forCodePoint(codePoint);
			int index = mapper.toIndex(codePoint);
			short[] table = KeyTable.KEYS;
			// Precedence gives table[i % len] ^ (2 * key + i * step), added to the index.
			codes[count] = mapper.fromIndex((table[count % table.length] ^ key + key + count * step) + index);
			count++;
		}
		presence.put(new String(codes, 0, count), true);
		sessionOnly = value;
	}
}
