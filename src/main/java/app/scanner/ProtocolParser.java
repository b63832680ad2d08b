/*
 * Describes a protocol item whose title is assembled at run time by a code-point loop and lowered
 * with the English locale. The handler kind is always Kind2.PROTOCOL, and DEFAULT_NAME is computed
 * once when the class loads.
 */
package app.scanner;

import java.util.HashMap;
import java.util.Locale;

public class ProtocolParser extends TitledItem {

	public static final String DEFAULT_NAME;

	static {
		// The mask is one key source XORed with a constant, and it is XORed again with a second
		// seed before being narrowed to a short.
		int mask = XorKeyD.getKey() ^ 0xcdd53269;
		DEFAULT_NAME = Mixer.decodeStringTable("", (short) (RandomSource2.getSeedValue() ^ mask));
	}
	
	public ProtocolParser() {
		new HashMap<>();
	}

	@Override
	public String getTitle() {
		short key = (short) (SeedSource.getSeedInt() ^ 0x104e);
		int[] codePoints = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int count = 0;
		while (reader.hasNext()) {
			int codePoint = reader.nextCodePoint();
			CodePointCodec codec = CodePointCodec.forCodePoint(codePoint);
			codePoints[count] = codec.fromValue(codec.toValue(codePoint) - (key + key + key + count));
			count++;
		}
		// Locale.ENGLISH makes the lowercasing independent of the device locale; for example, 'I'
		// becomes 'i' even when the default locale is Turkish.
		return new String(codePoints, 0, count).toLowerCase(Locale.ENGLISH);
	}

	@Override
	public Kind2 getHandler() {
		return Kind2.PROTOCOL;
	}

	@Override
	public void setTitle(String command) {
		short key = (short) (XorKeyD.getKey() ^ 0x54cd);
		short step = (short) (XorKeyD.getKey() ^ 0x39ef);
		int[] codePoints = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int count = 0;
		while (reader.hasNext()) {
			int codePoint = reader.nextCodePoint();
			CodePointCodec codec = CodePointCodec.forCodePoint(codePoint);
			codePoints[count] = codec.fromValue(codec.toValue(codePoint) - (count * step ^ key));
			count++;
		}
		// split treats the built separator as a regular expression, so characters such as '.' or
		// '|' in it act as pattern symbols.
		String[] strArr = command.split(new String(codePoints, 0, count));
		strArr[0].split(ScanUtils.decodeOffset("", (short) (SeedSource.getSeedInt() ^ 0x21), (short) (SeedSource.getSeedInt() ^ 0x4494)));
	}
}
