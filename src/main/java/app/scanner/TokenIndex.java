/*
 * Parses one delimited header line into column positions and a list of special entries. parse
 * splits the line with a separator built at runtime. For each tracked column, it checks whether a
 * marker text appears anywhere in the line and, if so, stores the position of an exactly matching
 * element. A second pass picks out elements that contain a marker, sorts them into kinds 0 to 5 by
 * hash and equality, and records each accepted element's position and a shortened name in two
 * parallel arrays.
 */
package app.scanner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TokenIndex extends BaseTypeHandler {

	/**
	 * Shortened names of the accepted special entries, in the order they occur in the line;
	 * names[k] pairs with indices[k].
	 */
	public String[] names;

	/**
	 * Positions of the accepted entries in the split line, parallel to names.
	 */
	public Integer[] indices;

	/**
	 * Each column index stays -1 when its marker is absent. It is also -1 when the marker appears
	 * but no element equals the searched text, because List.indexOf returns -1.
	 */
	public int fileIndex = -1;

	public int lineIndex = -1;

	public int groupIndex = -1;

	public int pathIndex = -1;

	public int scopeIndex = -1;

	public int valueIndex = -1;

	public int keyIndex = -1;

	public int sizeIndex = -1;

	public int modeIndex = -1;

	public int classIndex = -1;

	public int typeIndex = -1;

	public static TokenIndex parse(String line) {
		TokenIndex ti = new TokenIndex();
		
		// 分离
		String[] vals = line.split(ScanUtils.decodeShifted("", (short)(XorShiftRandom.getSeedInt() ^ 12503), (short)(XorShiftRandom.getSeedInt() ^ 27142)));
		// Fixed-size list view of vals, used only for indexOf lookups.
		List<String> valsList = Arrays.asList(vals);
		
		// Every column test below follows one pattern: a substring check on the whole line gates
		// an exact-element indexOf. A marker found only inside a longer element therefore still
		// yields -1.
		if (line.contains(ScannerHelpers.decodeSubtract("", (short)(PcgRandom.getSalt() ^ 95)))) {
			ti.fileIndex = valsList.indexOf(ScannerHelpers.decodeAddDifference("", (short)(SeedSource.getSeedInt() ^ 18497), (short)(SeedSource.getSeedInt() ^ 0x5791)));
		}
		
		if (line.contains(ScanUtils.decodeKeyed("", (short)(RandomSource2.getSeedValue() ^ 24783), (short)(RandomSource2.getSeedValue() ^ 14329)))) {
			short key = (short)(XorKeyD.getKey() ^ 0x9da);
			int[] codes = new int["".length()];
			CodePointIterator chars = new CodePointIterator("");
			int n = 0;
			while (chars.hasNext()) {
				int codePoint = chars.next();
				CharMapper mapper = CharMapper.of(codePoint);
				int value = mapper.toValue(codePoint);
				short[] keys = KeyTable.KEYS;
				// Java precedence makes this keys[n % keys.length] ^ (key + key + n). The modulo
				// cycles through KeyTable.KEYS when the text is longer than the table.
				codes[n] = mapper.fromValue((keys[n % keys.length] ^ key + key + n) + value);
				n++;
			}
			ti.lineIndex = valsList.indexOf(new String(codes, 0, n));
		}
		
		// The group test needs two texts: the marker checked against the line, and the element
		// text searched with indexOf.
		short groupSeed = (short)(PcgRandom.getSalt() ^ 0x75b2);
		short groupStep = (short)(PcgRandom.getSalt() ^ 0x78e1);
		int[] groupCodes = new int["".length()];
		CodePointIterator groupChars = new CodePointIterator("");
		int groupLen = 0;
		while (groupChars.hasNext()) {
			int codePoint = groupChars.next();
			CharMapper mapper = CharMapper.of(codePoint);
			// Each character's value is reduced by (groupLen * groupStep) ^ groupSeed, because the
			// multiplication binds before the XOR.
			groupCodes[groupLen] = mapper.fromValue(mapper.toValue(codePoint) - (groupLen * groupStep ^ groupSeed));
			groupLen++;
		}
		if (line.contains(new String(groupCodes, 0, groupLen))) {
			short key = (short)(ScrambledRandom.getSeedInt() ^ 0xb36);
			short step = (short)(ScrambledRandom.getSeedInt() ^ 0x4862);
			int[] codes = new int["".length()];
			CodePointIterator chars = new CodePointIterator("");
			int n = 0;
			while (chars.hasNext()) {
				int codePoint = chars.next();
				CharMapper mapper = CharMapper.of(codePoint);
				codes[n] = mapper.fromValue(mapper.toValue(codePoint) - (key + n) + step);
				n++;
			}
			ti.groupIndex = valsList.indexOf(new String(codes, 0, n));
		}
		
		if (line.contains(ApkIntegrityChecker.decodeCipher("", (short)(RandomSource2.getSeedValue() ^ 0x765c)))) {
			ti.pathIndex = valsList.indexOf(CryptoUtil.decodeXorStringC("", (short)(RandomSource2.getSeedValue() ^ 4155), (short)(RandomSource2.getSeedValue() ^ 19157)));
		}
		
		short scopeSeed = (short)(RandomSource2.getSeedValue() ^ 0x5218);
		short scopeStep = (short)(RandomSource2.getSeedValue() ^ 0x1664);
		int[] scopeCodes = new int["".length()];
		CodePointIterator scopeChars = new CodePointIterator("");
		int scopeLen = 0;
		while (scopeChars.hasNext()) {
			int codePoint = scopeChars.next();
			CharMapper mapper = CharMapper.of(codePoint);
			int value = mapper.toValue(codePoint);
			short[] keys = KeyTable.KEYS;
			// Parsed as keys[...] ^ (scopeSeed + scopeSeed + scopeLen * scopeStep), because + and
			// * bind tighter than ^.
			scopeCodes[scopeLen] = mapper.fromValue((keys[scopeLen % keys.length] ^ scopeSeed + scopeSeed + scopeLen * scopeStep) + value);
			scopeLen++;
		}
		if (line.contains(new String(scopeCodes, 0, scopeLen))) {
			ti.scopeIndex = valsList.indexOf(CryptoUtil.decodeXorStringB("", (short)(KeySource.getKey() ^ 0xffff933f)));
		}
		
		short valueSeed = (short)(KeySource.getKey() ^ 0xffffd58e);
		short valueStep = (short)(KeySource.getKey() ^ 0xffffff1a);
		int[] valueCodes = new int["".length()];
		CodePointIterator valueChars = new CodePointIterator("");
		int valueLen = 0;
		while (valueChars.hasNext()) {
			int codePoint = valueChars.next();
			CharMapper mapper = CharMapper.of(codePoint);
			valueCodes[valueLen] = mapper.fromValue((valueLen * valueStep ^ valueSeed) + mapper.toValue(codePoint));
			valueLen++;
		}
		if (line.contains(new String(valueCodes, 0, valueLen))) {
			ti.valueIndex = valsList.indexOf(ScannerHelpers.decodeXorIndex("", (short)(PseudoRandom.getSeed() ^ 62432)));
		}
		
		short keySeed = (short)(PseudoRandom.getSeed() ^ 0xfffff845);
		int[] keyCodes = new int["".length()];
		CodePointIterator keyChars = new CodePointIterator("");
		int keyLen = 0;
		while (keyChars.hasNext()) {
			int codePoint = keyChars.next();
			CharMapper mapper = CharMapper.of(codePoint);
			// Adds three times the seed, plus the position, to each character value.
			keyCodes[keyLen] = mapper.fromValue(keySeed + keySeed + keySeed + keyLen + mapper.toValue(codePoint));
			keyLen++;
		}
		if (line.contains(new String(keyCodes, 0, keyLen))) {
			short key = (short)(ScrambledRandom.getSeedInt() ^ 2155);
			int[] codes = new int["".length()];
			CodePointIterator chars = new CodePointIterator("");
			int n = 0;
			while (chars.hasNext()) {
				int codePoint = chars.next();
				CharMapper mapper = CharMapper.of(codePoint);
				int value = mapper.toValue(codePoint);
				short[] keys = KeyTable.KEYS;
				// Subtracts keys[n % keys.length] ^ (key + n) from each value.
				codes[n] = mapper.fromValue(value - (keys[n % keys.length] ^ key + n));
				n++;
			}
			ti.keyIndex = valsList.indexOf(new String(codes, 0, n));
		}
		
		if (line.contains(CryptoUtil.decodeXorStringA("", (short)(SeedSource.getSeedInt() ^ 4831)))) {
			ti.sizeIndex = valsList.indexOf(Mixer.decodeStringSum("", (short)(SeedSource.getSeedInt() ^ 0x6d26)));
		}
		
		short modeSeed = (short)(PcgRandom.getSalt() ^ 0x7f90);
		int[] modeCodes = new int["".length()];
		CodePointIterator modeChars = new CodePointIterator("");
		int modeLen = 0;
		while (modeChars.hasNext()) {
			int codePoint = modeChars.next();
			CharMapper mapper = CharMapper.of(codePoint);
			// Subtracts twice the seed, plus the position, from each value.
			modeCodes[modeLen] = mapper.fromValue(mapper.toValue(codePoint) - (modeSeed + modeSeed + modeLen));
			modeLen++;
		}
		if (line.contains(new String(modeCodes, 0, modeLen))) {
			short key = (short)(PseudoRandom.getSeed() ^ 0xfffffd63);
			short step = (short)(PseudoRandom.getSeed() ^ 0xffffc24b);
			int[] codes = new int["".length()];
			CodePointIterator chars = new CodePointIterator("");
			int n = 0;
			while (chars.hasNext()) {
				int codePoint = chars.next();
				CharMapper mapper = CharMapper.of(codePoint);
				// Both key + n and step are subtracted here, whereas the group variant adds step
				// back.
				codes[n] = mapper.fromValue(mapper.toValue(codePoint) - (key + n) - step);
				n++;
			}
			ti.modeIndex = valsList.indexOf(new String(codes, 0, n));
		}
		
		if (line.contains(ScannerHelpers.decodeSubtract("", (short)(XorKeyD.getKey() ^ 7153)))) {
			short key = (short)(SeedSource.getSeedInt() ^ 0x6ae2);
			short step = (short)(SeedSource.getSeedInt() ^ 0x695e);
			int[] codes = new int["".length()];
			CodePointIterator chars = new CodePointIterator("");
			int n = 0;
			while (chars.hasNext()) {
				int codePoint = chars.next();
				CharMapper mapper = CharMapper.of(codePoint);
				// Here key + n is added and step is subtracted.
				codes[n] = mapper.fromValue(key + n + mapper.toValue(codePoint) - step);
				n++;
			}
			ti.classIndex = valsList.indexOf(new String(codes, 0, n));
		}
		
		if (line.contains(ScanUtils.decodeKeyed("", (short)(XorKeyD.getKey() ^ 0x3b10), (short)(XorKeyD.getKey() ^ 0x9cd)))) {
			ti.typeIndex = valsList.indexOf(Mixer.decodeStringTable("", (short)(KeySource.getKey() ^ 0xfffff594)));
		}
		
		// Second pass: collects the accepted entries into growable lists, which are converted to
		// arrays at the end.
		List<Integer> schemes = new ArrayList<>();
		List<String> names = new ArrayList<>();
		for (int i = 0; i < vals.length; i++) {
			// Only elements that contain this marker are classified; all others are skipped.
			if (vals[i].contains(Mixer.decodeStringTwoKeys("", (short)(PcgRandom.getSalt() ^ 5691), (short)(PcgRandom.getSalt() ^ 4314)))) {
				String val = vals[i];
				int kind = -1;
				// The hash only narrows the candidates and equals confirms the match. An element
				// whose hash matches but whose text differs keeps kind -1.
				switch (val.hashCode())
				{
					case -2088584657: {
						short key = (short)(KeySource.getKey() ^ 0xffffe3a3);
						short step = (short)(KeySource.getKey() ^ 0xfffffe88);
						int[] codes = new int["".length()];
						CodePointIterator chars = new CodePointIterator("");
						int n = 0;
						while (chars.hasNext()) {
							int codePoint = chars.next();
							CharMapper mapper = CharMapper.of(codePoint);
							codes[n] = mapper.fromValue((n * step ^ key) + mapper.toValue(codePoint));
							n++;
						}
						if (val.equals(new String(codes, 0, n))) {
							kind = 4;
						}
						break;
					}
					case -1078418102: {
						short key = (short)(KeySource.getKey() ^ 0xffffdf72);
						int[] codes = new int["".length()];
						CodePointIterator chars = new CodePointIterator("");
						int n = 0;
						while (chars.hasNext()) {
							int codePoint = chars.next();
							CharMapper mapper = CharMapper.of(codePoint);
							codes[n] = mapper.fromValue((key ^ n) + mapper.toValue(codePoint));
							n++;
						}
						if (val.equals(new String(codes, 0, n))) {
							kind = 3;
						}
						break;
					}
					case 814261673: {
						short key = (short)(PcgRandom.getSalt() ^ 0x4b13);
						short step = (short)(PcgRandom.getSalt() ^ 0x45fe);
						int[] codes = new int["".length()];
						CodePointIterator chars = new CodePointIterator("");
						int n = 0;
						while (chars.hasNext()) {
							int codePoint = chars.next();
							CharMapper mapper = CharMapper.of(codePoint);
							int value = mapper.toValue(codePoint);
							short[] keys = KeyTable.KEYS;
							// Parsed as keys[...] ^ (key + key + n * step) before the character
							// value is added.
							codes[n] = mapper.fromValue((keys[n % keys.length] ^ key + key + n * step) + value);
							n++;
						}
						if (val.equals(new String(codes, 0, n))) {
							kind = 1;
						}
						break;
					}
					case 1150883161: {
						short key = (short)(KeySource.getKey() ^ 0xffffae82);
						short step = (short)(KeySource.getKey() ^ 0xfffff126);
						int[] codes = new int["".length()];
						CodePointIterator chars = new CodePointIterator("");
						int n = 0;
						while (chars.hasNext()) {
							int codePoint = chars.next();
							CharMapper mapper = CharMapper.of(codePoint);
							codes[n] = mapper.fromValue(key + n + mapper.toValue(codePoint) + step);
							n++;
						}
						if (val.equals(new String(codes, 0, n))) {
							kind = 5;
						}
						break;
					}
					case 1658427410:
						if (val.equals(ApkIntegrityChecker.decodeCipher("", (short)(ScrambledRandom.getSeedInt() ^ 0x3c5)))) {
							kind = 0;
						}
						break;
					case 1879894749: {
						short key = (short)(KeySource.getKey() ^ 0xffffba73);
						short step = (short)(KeySource.getKey() ^ 0xffffe962);
						int[] codes = new int["".length()];
						CodePointIterator chars = new CodePointIterator("");
						int n = 0;
						while (chars.hasNext()) {
							int codePoint = chars.next();
							CharMapper mapper = CharMapper.of(codePoint);
							codes[n] = mapper.fromValue(mapper.toValue(codePoint) - (key + n) + step);
							n++;
						}
						if (val.equals(new String(codes, 0, n))) {
							kind = 2;
						}
						break;
					}
				}
				
				// 去掉末尾七个字符
				switch (kind)
				{
					// Kind -1 matches no case, so the element is dropped. Kind 0 joins the
					// shortened element, a built separator and the following element, so it
					// expects vals[i + 1] to exist.
					case 0:
						schemes.add(i);
						names.add((vals[i].substring(0, vals[i].length() - 7)) + ScannerHelpers.decodeXorIndex("", (short)(PseudoRandom.getSeed() ^ 45252)) + (vals[i + 1]));
						break;
					case 1:
					case 2:
					case 3:
					case 4:
					case 5:
						schemes.add(i);
						// Kinds 1 to 5 keep the element minus its last seven characters: for
						// example, a 10-character element keeps its first 3. Each such element
						// must therefore have at least seven characters.
						names.add(vals[i].substring(0, vals[i].length() - 7));
						break;
				}
			}
		}
		// Both arrays come from lists filled in step, so they have equal length and matching
		// order.
		ti.names = (String[]) names.toArray(new String[names.size()]);
		ti.indices = (Integer[]) schemes.toArray(new Integer[schemes.size()]);
		return ti;
	}

	@Override
	public Category3 getPayload() {
		return Category3.TOKEN;
	}
	
}
