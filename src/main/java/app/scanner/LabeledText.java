/*
 * Holds a string value and renders it in toString between a prefix decoded by SumDecoder and a
 * suffix rebuilt code point by code point from salt-derived offsets.
 */
package app.scanner;

public final class LabeledText extends TextValue {
	public LabeledText(String value){
		setValue(value);
	}
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder().append(SumDecoder.decodeStringSum("", (short)(KeySeed.getSeedInt() ^ 0xffffaa07)))
				.append(getValue());
		short s = (short)(SaltSeed.getSeedInt() ^ 0x636c);
		int[] is = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int i = 0;
		while (reader.hasNext()) {
			int codePoint = reader.nextCodePoint();
			CharCodec codec = CharCodec.of(codePoint);
			// Each code point is shifted down by twice the salt plus its index, so the offset
			// grows by one per position.
			is[i] = codec.fromValue(codec.toValue(codePoint) - (s + s + i));
			i++;
		}
		return builder.append(new String(is, 0, i)).toString();
	}
	
}
