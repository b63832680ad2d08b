/*
 * A TitledItem of kind PLATFORM whose key name and title are fixed strings. Each string is built
 * character by character from a literal, using keys derived from seed sources. KEY_NAME is
 * computed once at class load, while getTitle rebuilds its string on every call.
 */
package app.scanner;

import java.util.HashMap;
import java.util.Locale;

public class PlatformInfo extends TitledItem {

	public static final String KEY_NAME;

	static {
		// The key is the seed XORed with a constant, and each code point is offset by the KeyTable
		// entry at n modulo the table length, XORed with twice the key plus n.
		short key = (short)(XorKeyD.getKey() ^ (0x186aa43c ^ 0x186ad8eb));
		int[] codes = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int n = 0;
		while (reader.hasMore()) {
			int codePoint = reader.nextCodePoint();
			CharShifter shifter = CharShifter.forCodePoint(codePoint);
			int value = shifter.toValue(codePoint);
			short[] table = KeyTable.keys;
			codes[n] = shifter.fromValue((table[n % table.length] ^ key + key + n) + value);
			n++;
		}
		KEY_NAME = new String(codes, 0, n);
	}

	public PlatformInfo() {
		new HashMap<>();
	}
	
	@Override
	public String getTitle() {
		// Lower-casing with Locale.ENGLISH keeps the title the same whatever the default locale
		// is.
		return ApkIntegrityChecker.decodeCipher("", (short)(XorShiftRandom.getSeedInt() ^ 0x2608)).toLowerCase(Locale.ENGLISH);
	}

	@Override
	public Kind2 getHandler() {
		return Kind2.PLATFORM;
	}

	@Override
	public void setTitle(String title) {
		short key = (short)(RandomSource2.getSeedValue() ^ 0x51b1);
		short step = (short)(RandomSource2.getSeedValue() ^ 0x818);
		int[] codes = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int n = 0;
		while (reader.hasMore()) {
			int codePoint = reader.nextCodePoint();
			CharShifter shifter = CharShifter.forCodePoint(codePoint);
			// Each code point is shifted down by n times step, XORed with key, so the shift
			// changes with position.
			codes[n] = shifter.fromValue(shifter.toValue(codePoint) - (n * step ^ key));
			n++;
		}
		// split treats its argument as a regular expression. Element 0 is the text before the
		// first match, or the whole title when nothing matches. A title made only of separators
		// gives an empty array, so indexing it throws ArrayIndexOutOfBoundsException.
		String axesSliceId = title.split(new String(codes, 0, n))[0];
		short sliceKey = (short)(SeedSource.getSeedInt() ^ 0x3cfd);
		short sliceOffset = (short)(SeedSource.getSeedInt() ^ 0x35ab);
		int[] sliceCodes = new int["".length()];
		CodePointReader sliceReader = new CodePointReader("");
		int m = 0;
		while (sliceReader.hasMore()) {
			int codePoint = sliceReader.nextCodePoint();
			CharShifter shifter = CharShifter.forCodePoint(codePoint);
			sliceCodes[m] = shifter.fromValue(shifter.toValue(codePoint) - (sliceKey + m) + sliceOffset);
			m++;
		}
		axesSliceId.split(new String(sliceCodes, 0, m));
	}

}
