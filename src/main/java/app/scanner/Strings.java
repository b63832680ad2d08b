/*
 * Exposes one static string, text, computed once in the static initializer from seed values and a
 * code-point loop.
 */
package app.scanner;

public class Strings {

	public static String text = "";
	
	static {
		int firstMask = SeedBase.getSeed() ^ 0xcdd50e24;
		int secondMask = PcgRandom.getSalt() ^ (0x51a28905 ^ 0x735af9d3);
		short offset = (short)(SeedBase.getSeed() ^ firstMask);
		short shift = (short)(SeedBase.getSeed() ^ secondMask);
		int[] chars = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int index = 0;
		while (reader.hasNext()) {
			int codePoint = reader.next();
			CharCodec codec = CharCodec.of(codePoint);
			// Each character is shifted by shift minus (offset + index), so the adjustment changes
			// by one at each position.
			chars[index] = codec.fromValue(codec.toValue(codePoint) - (offset + index) + shift);
			index++;
		}
		text = new String(chars, 0, index);
	}
}
