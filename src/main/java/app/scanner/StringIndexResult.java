/*
 * Splits an input string on a separator built at runtime and reports where up to three tokens sit
 * in the resulting list of parts. A token's position is looked up only when the whole input
 * contains a matching marker string; otherwise its field keeps -1. The separator, markers and
 * tokens each come from per-character decoding loops or helper decoders, keyed by XORing
 * seed-source values with fixed masks.
 */
package app.scanner;

import java.util.Arrays;
import java.util.List;

public class StringIndexResult extends BaseTypeHandler {
	/**
	 * Position of the first token among the split parts; stays -1 when its marker is missing or no
	 * part equals the token.
	 */
	public int firstIndex = -1;
	public int secondIndex = -1;
	public int thirdIndex = -1;

	// Splits the input and records where each known token sits, or -1 when absent.
	public static StringIndexResult parseIndexes(String str) {
		StringIndexResult result = new StringIndexResult();
		// The 0xFFFF mask makes shift a non-negative 16-bit value, but the loop casts it back to
		// short, so the mask does not change the offset.
		int shift = ((short) (MersenneTwister.nextInt() ^ 0xffffe0da) & 0xFFFF);
		int pow = (short) (MersenneTwister.nextInt() ^ 0xffff993c);
		int len = "".length();
		int[] arr = new int[len];
		CharCursor cursor = new CharCursor("");
		int i = 0;
		while (cursor.hasNext()) {
			int codePoint = cursor.nextChar();
			CharKind kind = CharKind.kindOf(codePoint);
			int value = kind.decode(codePoint);
			int s = shift;
			short sVal = (short) s;
			int pVal = pow;
			short pShort = (short) pVal;
			int shiftVal = (i * pShort ^ sVal);
			arr[i] = kind.encode(value - shiftVal);
			i++;
		}
		String key = new String(arr, 0, i);
		// String.split treats the key as a regular expression and drops trailing empty parts; the
		// list is only used for indexOf.
		List<String> parts = Arrays.asList(str.split(key));
		if (str.contains(ScanUtils.decodeOffset("", (short) (PcgRandom.getSalt() ^ 0x67f6), (short) (PcgRandom.getSalt() ^ 0x6327)))) {
			int shift2 = (short) (SeedSource.getSeedInt() ^ 0x39b);
			int len2 = "".length();
			int[] arr2 = new int[len2];
			CharCursor cursor2 = new CharCursor("");
			int j = 0;
			while (cursor2.hasNext()) {
				int codePoint = cursor2.nextChar();
				CharKind kind2 = CharKind.kindOf(codePoint);
				int value2 = kind2.decode(codePoint);
				// The offset is three times shift2 plus the position, so each later character is
				// shifted by one more.
				int shiftVal2 = shift2 + shift2 + shift2;
				arr2[j] = kind2.encode(value2 - (shiftVal2 + j));
				j++;
			}
			// indexOf compares whole parts with equals, so a token found only inside a longer part
			// gives -1: for parts [ab, cd] and token c, contains can match but the index is -1.
			result.firstIndex = parts.indexOf(new String(arr2, 0, j));
		}
		int shift3 = (short) (SeedSource.getSeedInt() ^ 0x5ce3);
		int step3 = (short) (SeedSource.getSeedInt() ^ 0x618e);
		int len3 = "".length();
		int[] arr3 = new int[len3];
		CharCursor cursor3 = new CharCursor("");
		int k = 0;
		while (cursor3.hasNext()) {
			int codePoint = cursor3.nextChar();
			CharKind kind3 = CharKind.kindOf(codePoint);
			int value3 = kind3.decode(codePoint);
			// Unlike the first loop, this one adds its offset: value3 + shift3 + step3 + k.
			int keyed3 = (shift3 + k) + value3 + step3;
			arr3[k] = kind3.encode(keyed3);
			k++;
		}
		if (str.contains(new String(arr3, 0, k))) {
			short shift4 = (short) (ScrambledRandom.getSeedInt() ^ 0x5af0);
			short step4 = (short) (ScrambledRandom.getSeedInt() ^ 0x738);
			int len4 = "".length();
			int[] arr4 = new int[len4];
			CharCursor cursor4 = new CharCursor("");
			int idx = 0;
			while (cursor4.hasNext()) {
				int codePoint = cursor4.nextChar();
				CharKind kind4 = CharKind.kindOf(codePoint);
				int value4 = kind4.decode(codePoint);
				// The offset mixes 2 * shift4 + idx * step4 with a KeyTable entry by XOR; idx %
				// keys.length cycles through the table, so short tables repeat.
				int shiftSum = shift4 + shift4 + (idx * step4);
				short[] keys = KeyTable.keys;
				int keyVal = keys[idx % keys.length];
				int keyed4 = shiftSum ^ keyVal;
				arr4[idx] = kind4.encode(keyed4 + value4);
				idx++;
			}
			result.secondIndex = parts.indexOf(new String(arr4, 0, idx));
		}
		if (str.contains(CryptoUtil.decodeXorStringB("", (short) (ScrambledRandom.getSeedInt() ^ 0x23e)))) {
			result.thirdIndex = parts.indexOf(ScannerHelpers.decodeIndexXor("", (short) (SeedSource.getSeedInt() ^ 0x15ac), (short) (SeedSource.getSeedInt() ^ 0x34)));
		}
		return result;
	}

	@Override
	public Category3 getPayload() {
		// Reports Category3.NONE as this handler's payload category.
		return Category3.NONE;
	}
}
