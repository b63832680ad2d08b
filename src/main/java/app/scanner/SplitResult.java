/*
 * Parses a delimited string into two indices. The input is split on a separator built at run time;
 * then, for each of two markers found in the raw string, the position of a token in the list of
 * parts is recorded. An index stays -1 when its marker is absent or the token is not one of the
 * parts.
 */
package app.scanner;

import java.util.Arrays;
import java.util.List;

public class SplitResult extends BaseTypeHandler {
	/**
	 * -1 means not found or not searched; any other value is an index into the split parts.
	 */
	public int firstIndex = -1;
	public int secondIndex = -1;
 
	public static SplitResult parse(final String splitResultStr) {
		final SplitResult result = new SplitResult();
		short separatorKey = (short) (XorShiftRandom.getSeedInt() ^ 0x7c1f);
		int[] separatorCodes = new int["".length()];
		CodePointReader separatorReader = new CodePointReader("");
		int separatorLength = 0;
		while (separatorReader.hasNext()) {
			int codePoint = separatorReader.next();
			CharCodec codec = CharCodec.forCodePoint(codePoint);
			separatorCodes[separatorLength] = codec.fromValue(codec.toValue(codePoint)
					- (separatorKey + separatorKey + separatorKey + separatorLength));
			separatorLength++;
		}
		// String.split treats the separator as a regular expression and drops trailing empty
		// parts, which can change the indices that follow.
		final List<String> splirResultComp = Arrays.asList(splitResultStr.split(new String(separatorCodes, 0, separatorLength)));
		// The containment test looks at the whole input, but indexOf matches only whole parts
		// exactly, so a marker inside a longer part still leaves the index at -1.
		if (splitResultStr.contains(TextDecoder.decodeWithTwoKeys("", (short) (ScrambledRandom.getSeedInt() ^ 0x3d51),
				(short) (ScrambledRandom.getSeedInt() ^ 0x3627)))) {
			short key = (short) (RandomSource2.getNextValue() ^ 0x3a7a);
			short step = (short) (RandomSource2.getNextValue() ^ 0x1d11);
			int[] codes = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int count = 0;
			while (reader.hasNext()) {
				int codePoint = reader.next();
				CharCodec codec = CharCodec.forCodePoint(codePoint);
				int value = codec.toValue(codePoint);
				short[] keys = XorKeyTable.KEYS;
				// The XorKeyTable entries are used in turn because count wraps modulo the table
				// length.
				codes[count] = codec.fromValue((keys[count % keys.length] ^ key + key + count * step) + value);
				count++;
			}
			result.firstIndex = splirResultComp.indexOf(new String(codes, 0, count));
		}
		short markerKey = (short) (ScrambledRandom.getSeedInt() ^ 0x4b0c);
		int[] markerCodes = new int["".length()];
		CodePointReader markerReader = new CodePointReader("");
		int markerLength = 0;
		while (markerReader.hasNext()) {
			int codePoint = markerReader.next();
			CharCodec codec = CharCodec.forCodePoint(codePoint);
			markerCodes[markerLength] = codec.fromValue((markerKey ^ markerLength) + codec.toValue(codePoint));
			markerLength++;
		}
		if (splitResultStr.contains(new String(markerCodes, 0, markerLength))) {
			// Same lookup as firstIndex, with a different marker and token.
			result.secondIndex = splirResultComp.indexOf(ScannerHelpers.decodeIndexXor("", (short) (XorShiftRandom.getSeedInt() ^ 0x1323),
					(short) (XorShiftRandom.getSeedInt() ^ 0x5aa8)));
		}
				
		return result;
	}


	@Override
	public Category3 getPayload() {
		// Always reports the DEFAULT category.
		return Category3.DEFAULT;
	}

}
