/*
 * Wraps a fixed text that toString returns. Loading the class builds four instances, with ids 0 to
 * 3, from texts computed at runtime.
 */
package app.scanner;

public class Label {
	
	public final String label;

	static {
		new Label(CryptoUtil.decodeXorStringB("", (short)(SeedSource.getSeedInt() ^ 21434)), 0);
		short firstKey = (short)(ScrambledRandom.getSeedInt() ^ 0x16ec);
		short firstStep = (short)(ScrambledRandom.getSeedInt() ^ 0x4941);
		int[] firstCodes = new int["".length()];
		CodePointIterator firstChars = new CodePointIterator("");
		int firstLen = 0;
		while (firstChars.hasNext()) {
			int codePoint = firstChars.next();
			CharMapper mapper = CharMapper.of(codePoint);
			// Operator precedence makes this (firstLen * firstStep) ^ firstKey, which is then
			// added to the character's value.
			firstCodes[firstLen] = mapper.fromValue((firstLen * firstStep ^ firstKey) + mapper.toValue(codePoint));
			firstLen++;
		}
		new Label(new String(firstCodes, 0, firstLen), 1);
		new Label(ScannerHelpers.decodeXorIndex("", (short)(KeySource.getKey() ^ 0xffff8c31)), 2);
		short lastKey = (short)(XorKeyD.getKey() ^ 0x640d);
		int[] lastCodes = new int["".length()];
		CodePointIterator lastChars = new CodePointIterator("");
		int lastLen = 0;
		while (lastChars.hasNext()) {
			int codePoint = lastChars.next();
			CharMapper mapper = CharMapper.of(codePoint);
			// The shift is three times the key plus one more for each character position.
			lastCodes[lastLen] = mapper.fromValue(lastKey + lastKey + lastKey + lastLen + mapper.toValue(codePoint));
			lastLen++;
		}
		new Label(new String(lastCodes, 0, lastLen), 3);
	}
	
	/**
	 * The id argument is not stored; only the text is kept.
	 */
	public Label(String label, int id) {
		this.label = label;
	}
	
	@Override
	public String toString() {
		return label;
	}

}
