/*
 * An item whose label is built once when the class loads and whose title is rebuilt on every call,
 * each by a loop that shifts code points using keys from seed sources. Its handler is the DEFAULT
 * kind.
 */
package app.scanner;

import java.util.HashMap;
import java.util.Locale;

public class ClearRequest extends TitledItem {
	/**
	 * Assigned once in the static initializer and shared by all instances.
	 */
	public static final String label;

	static {
		int seed = SeedMixer.getSeed() ^ 0xcdd5787e;
		short key = (short) (XorShiftRandom.getSeedInt() ^ seed);
		int[] codes = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int count = 0;
		while (reader.hasNext()) {
			int codePoint = reader.next();
			CharCodec codec = CharCodec.forCodePoint(codePoint);
			codes[count] = codec.fromValue(codec.toValue(codePoint) - (key + key + key + count));
			count++;
		}
		label = new String(codes, 0, count);
	}

	public ClearRequest() {
		new HashMap<>();
	}
	
	@Override
	public String getTitle() {
		// Recomputes the title on each call, with a key derived from the current key seed.
		short key = (short) (KeySeedSource.getKeySeed() ^ 0x7010);
		int[] codes = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int count = 0;
		while (reader.hasNext()) {
			int codePoint = reader.next();
			CharCodec codec = CharCodec.forCodePoint(codePoint);
			codes[count] = codec.fromValue((key ^ count) + codec.toValue(codePoint));
			count++;
		}
		return new String(codes, 0, count).toLowerCase(Locale.ENGLISH);
	}

	@Override
	public Kind2 getHandler() {
		return Kind2.DEFAULT;
	}

	@Override
	public void setTitle(String name) {
		// Takes the first part of the name split on a computed separator; a null name throws
		// NullPointerException.
		String first = name.split(TextDecoder.decodeWithTwoKeys("", (short) (PcgRandom.getSalt() ^ 0xffffdacb),
				(short) (PcgRandom.getSalt() ^ 0xffffe994)))[0];
		short key = (short) (KeySeedSource.getKeySeed() ^ 0x5f48);
		short step = (short) (KeySeedSource.getKeySeed() ^ 0x5b38);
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
		first.split(new String(codes, 0, count));
	}
	

}
