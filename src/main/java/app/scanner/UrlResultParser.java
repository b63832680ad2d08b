/*
 * Turns a scanned payload into a UrlSpec when its text starts with a prefix built at run time.
 * SemicolonUtils helpers pull one field value and a list of values from the text. The first listed
 * value must pass UrlParser.isHostPort, and every other path returns null.
 */
package app.scanner;

public final class UrlResultParser extends SemicolonUtils {

	public static UrlSpec parse(Payload result) {
		// The payload name supplies the raw text; a null name gives null.
		String contents = result.getName();
		if (contents != null) {
			short prefixKey = (short) (ScrambledRandom.getSeedInt() ^ 0x67a4);
			short prefixStep = (short) (ScrambledRandom.getSeedInt() ^ 0x510f);
			int[] prefixCodes = new int["".length()];
			CodePointIterator prefixIterator = new CodePointIterator("");
			int prefixIndex = 0;
			while (prefixIterator.hasNext()) {
				int codePoint = prefixIterator.next();
				CharMapper mapper = CharMapper.forCodePoint(codePoint);
				int code = mapper.toCode(codePoint);
				short[] table = KeyTable.KEYS;
				// Addition binds tighter than XOR, so the shift is table[i % table.length] ^ (2 *
				// key + i * step).
				prefixCodes[prefixIndex] = mapper.fromCode((table[prefixIndex % table.length] ^ prefixKey + prefixKey + prefixIndex * prefixStep) + code);
				prefixIndex++;
			}
			if (contents.startsWith(new String(prefixCodes, 0, prefixIndex))) {
				short fieldKey = (short) (XorKeyD.getKey() ^ 0x223e);
				int[] fieldCodes = new int["".length()];
				CodePointIterator fieldIterator = new CodePointIterator("");
				int fieldIndex = 0;
				while (fieldIterator.hasNext()) {
					int codePoint = fieldIterator.next();
					CharMapper mapper = CharMapper.forCodePoint(codePoint);
					fieldCodes[fieldIndex] = mapper.fromCode((fieldKey ^ fieldIndex) + mapper.toCode(codePoint));
					fieldIndex++;
				}
				// Takes the field name just built, the whole text and a flag passed as true; the
				// result becomes the second UrlSpec argument.
				String nakedWebURL = firstSemicolonValue(new String(fieldCodes, 0, fieldIndex), contents, true);
				String[] parts = splitSemicolon(PairDecoder.decodeIndexXor("", (short) (PseudoRandom.getSeed() ^ 0xffff9c3c), (short) (PseudoRandom.getSeed() ^ 0xffffffa1)), contents, true);
				// A null array means no value was found; only parts[0] is checked, and further
				// values are ignored.
				if (parts != null) {
					String url = parts[0];
					if (UrlParser.isHostPort(url)) {
						return new UrlSpec(url, nakedWebURL);
					}
				}
			}
		}
		return null;
	}

}
