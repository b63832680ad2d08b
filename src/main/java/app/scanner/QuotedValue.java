/*
 * Holds a name/value pair normalized at construction. The name is trimmed and lower-cased, and a
 * value wrapped in either of two delimiter pairs is unwrapped before it is normalized.
 */
package app.scanner;

public abstract class QuotedValue extends Comparer {

	public String name;

	public String value;

	public QuotedValue(String name, String value) {
		// Defaults to lower-casing the value.
		this(name, value, true);
	}

	public QuotedValue(String name, String value, boolean toLowerCase) {
		Preconditions2.checkNotEmpty(name);
		Preconditions2.checkNotEmpty(value);
		this.name = TextNormalizer.trimLowerCase(name);
		
		// Test for quoted value.
		short openKey = (short)(PseudoRandom.getSeed() ^ 0xfffff1dd);
		int[] openCodes = new int["".length()];
		CodePointIterator openChars = new CodePointIterator("");
		int openLen = 0;
		while (openChars.hasNext()) {
			int codePoint = openChars.next();
			CharMapper mapper = CharMapper.of(codePoint);
			openCodes[openLen] = mapper.fromValue((openKey ^ openLen) + mapper.toValue(codePoint));
			openLen++;
		}
		boolean quoted;
		// The first delimiter pair is tried first; the second pair is checked only when the first
		// does not wrap the value.
		if (!value.startsWith(new String(openCodes, 0, openLen))
				|| !value.endsWith(ScannerHelpers.decodeIndexXor("", (short)(PseudoRandom.getSeed() ^ 0xffffcdd9), (short)(PseudoRandom.getSeed() ^ 0xffffefc2)))) {
			short altKey = (short)(KeySource.getKey() ^ 0xffffa759);
			int[] altCodes = new int["\\".length()];
			CodePointIterator altChars = new CodePointIterator("\\");
			int altLen = 0;
			while (altChars.hasNext()) {
				int codePoint = altChars.next();
				CharMapper mapper = CharMapper.of(codePoint);
				altCodes[altLen] = mapper.fromValue(mapper.toValue(codePoint) - (altKey ^ altLen));
				altLen++;
			}
			if (!value.startsWith(new String(altCodes, 0, altLen))
					|| !value.endsWith(ApkIntegrityChecker.decodeOffset("", (short)(PseudoRandom.getSeed() ^ 0xffff8ce8)))) {
				quoted = false;
			} else {
				quoted = true;
			}
		} else {
			quoted = true;
		}

		if (quoted) {
			// Exactly one character is dropped from each end: for example, a 7-character value
			// keeps indexes 1 to 5.
			value = value.substring(1, value.length() - 1);
		}
		// The quoted flag matters only on the normalize path; the lower-case path ignores it.
		this.value = toLowerCase ? TextNormalizer.trimLowerCase(value) : TextNormalizer.normalize(value, quoted);
	}

}
