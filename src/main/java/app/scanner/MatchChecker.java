/*
 * Reports whether the input contains a match for either of two patterns that are rebuilt at
 * runtime using provider seeds; the second pattern is only tried when the first finds nothing.
 */
package app.scanner;

public class MatchChecker {
	public static boolean hasMatch(String input) {
		boolean result = true;
		short key = (short) (BundleKeyProvider.getSeed() ^ 0xffffd5c8);
		int[] decoded = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int i = 0;
		// Decode the first pattern by shifting each code point by the key plus its position
		while (reader.hasNext()) {
			int codePoint = reader.next();
			CharMapper mapper = CharMapper.forCodePoint(codePoint);
			// The index shift grows with position: the shift is key at position 0 and key+1 at
			// position 1.
			decoded[i] = mapper.fromIndex(mapper.toIndex(codePoint) - (key + i));
			i++;
		}
		boolean hasMatch;
		if (RegexMatcher.findAll(new String(decoded, 0, i), input).size() > 0) {
			hasMatch = true;
		} else {
			hasMatch = false;
		}
		if (!hasMatch) {
			// The result becomes false only when neither pattern yields any match.
			if (RegexMatcher.findAll(ScannerHelpers.decodeAddDifference("",
					(short) (SecondaryKeyProvider.getSeed() ^ 0x25fc), (short) (SecondaryKeyProvider.getSeed() ^ 0x6243)), input).size() <= 0) {
				result = false;
			}
		} else {
			result = hasMatch;
		}
		return result;
	}
}
