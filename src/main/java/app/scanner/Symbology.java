/*
 * Defines eleven named bit-flag constants, each pairing a label with an int mask; the static setup
 * builds every label from an encoded string with seed-derived keys, then indexes the constants by
 * mask in byMask. forMask expands an int into all constants whose bits it fully contains, while
 * matches tests for one exact mask.
 */
package app.scanner;

import java.util.TreeMap;
import java.util.Vector;

public class Symbology
{
	/**
	 * Built in its own initializer, which runs before the static block; its label comes from the
	 * shared decodeAddDifference helper with seed-derived keys.
	 */
	public static final Symbology FLAG_1 = new Symbology(ScannerHelpers.decodeAddDifference("", (short) (PcgRandom.getSalt() ^ 13383), (short) (PcgRandom.getSalt() ^ 31121)), 1);
	public static final Symbology FLAG_2;
	public static final Symbology FLAG_4;
	public static final Symbology FLAG_8;
	public static final Symbology FLAG_16;
	public static final Symbology FLAG_32;
	public static final Symbology FLAG_64;
	public static final Symbology FLAG_128;
	public static final Symbology FLAG_256;
	public static final Symbology FLAG_4096;
	public static final Symbology FLAG_ALL;
	/**
	 * Static initializers run in source order, so this map must stay declared above the block that
	 * fills it.
	 */
	public static TreeMap byMask = new TreeMap();
	static
	{
		// Labels are stored encoded and decoded code point by code point.
		short offset2 = (short) (PseudoRandom.getSeed() ^ 0xffff9517);
		// Both keys come from the same seed source, each XORed with its own constant and cut to 16
		// bits.
		short step2 = (short) (PseudoRandom.getSeed() ^ 0xffffd031);
		// One slot per char of the encoded string; code points never outnumber chars, so length2
		// stays in bounds.
		int[] codePoints2 = new int["".length()];
		CodePointIterator iterator2 = new CodePointIterator("");
		int length2 = 0;
		while (iterator2.hasNext())
		{
			int codePoint = iterator2.next();
			CodePointCodec codec = CodePointCodec.of(codePoint);
			int value = codec.decode(codePoint);
			short[] keys = KeyTable.KEYS;
			// By precedence the key term is keys[i] ^ (i * step2 + offset2), with the table index
			// wrapping by keys.length; it is subtracted from the decoded value, which is then
			// re-encoded with the same codec.
			codePoints2[length2] = codec.encode(value - (keys[length2 % keys.length] ^ length2 * step2 + offset2));
			length2++;
		}
		// Only the first length2 slots hold code points, so the string is cut there.
		FLAG_2 = new Symbology(new String(codePoints2, 0, length2), 2);
		
		short key4 = (short) (MersenneTwister.nextInt() ^ 0xffff8131);
		int[] codePoints4 = new int["".length()];
		CodePointIterator iterator4 = new CodePointIterator("");
		int length4 = 0;
		while (iterator4.hasNext())
		{
			int codePoint = iterator4.next();
			CodePointCodec codec = CodePointCodec.of(codePoint);
			int value = codec.decode(codePoint);
			short[] keys = KeyTable.KEYS;
			// Unlike FLAG_2, the key term keys[i] ^ (2 * key4 + i) is added to the value rather
			// than subtracted.
			codePoints4[length4] = codec.encode((keys[length4 % keys.length] ^ key4 + key4 + length4) + value);
			length4++;
		}
		FLAG_4 = new Symbology(new String(codePoints4, 0, length4), 4);
		
		short key8 = (short) (PseudoRandom.getSeed() ^ 0xfffff622);
		short step8 = (short) (PseudoRandom.getSeed() ^ 0xffff887d);
		int[] codePoints8 = new int["".length()];
		CodePointIterator iterator8 = new CodePointIterator("");
		int length8 = 0;
		while (iterator8.hasNext())
		{
			int codePoint = iterator8.next();
			CodePointCodec codec = CodePointCodec.of(codePoint);
			// Precedence makes the key term (i * step8) ^ key8, with no key table.
			codePoints8[length8] = codec.encode(codec.decode(codePoint) - (length8 * step8 ^ key8));
			length8++;
		}
		FLAG_8 = new Symbology(new String(codePoints8, 0, length8), 8);
		
		short offset16 = (short) (XorShiftRandom.getSeedInt() ^ 0x1d99);
		short shift16 = (short) (XorShiftRandom.getSeedInt() ^ 0x7e30);
		int[] codePoints16 = new int["".length()];
		CodePointIterator iterator16 = new CodePointIterator("");
		int length16 = 0;
		while (iterator16.hasNext())
		{
			int codePoint = iterator16.next();
			CodePointCodec codec = CodePointCodec.of(codePoint);
			// The value moves down by offset16 + i and up by shift16; at i = 2 the net shift is
			// shift16 − offset16 − 2.
			codePoints16[length16] = codec.encode(codec.decode(codePoint) - (offset16 + length16) + shift16);
			length16++;
		}
		FLAG_16 = new Symbology(new String(codePoints16, 0, length16), 16);
		
		short key32 = (short) (XorKeyD.getKey() ^ 0x5dd);
		int[] codePoints32 = new int["".length()];
		CodePointIterator iterator32 = new CodePointIterator("");
		int length32 = 0;
		while (iterator32.hasNext())
		{
			int codePoint = iterator32.next();
			CodePointCodec codec = CodePointCodec.of(codePoint);
			// The subtracted term is three times key32 plus the position.
			codePoints32[length32] = codec.encode(codec.decode(codePoint) - (key32 + key32 + key32 + length32));
			length32++;
		}
		FLAG_32 = new Symbology(new String(codePoints32, 0, length32), 32);
		
		short offset64 = (short) (XorKeyD.getKey() ^ 0x7d62);
		short shift64 = (short) (XorKeyD.getKey() ^ 0x5b36);
		int[] codePoints64 = new int["".length()];
		CodePointIterator iterator64 = new CodePointIterator("");
		int length64 = 0;
		while (iterator64.hasNext())
		{
			int codePoint = iterator64.next();
			CodePointCodec codec = CodePointCodec.of(codePoint);
			// Here both key terms and the position are all added.
			codePoints64[length64] = codec.encode(offset64 + length64 + codec.decode(codePoint) + shift64);
			length64++;
		}
		FLAG_64 = new Symbology(new String(codePoints64, 0, length64), 64);
		
		// These three labels use shared decoder helpers, each with keys drawn from a different
		// seed source.
		FLAG_128 = new Symbology(ApkIntegrityChecker.decodeMixed("", (short) (RandomSource2.getSeedValue() ^ 20404), (short) (RandomSource2.getSeedValue() ^ 20473)), 128);
		FLAG_256 = new Symbology(CryptoUtil.decodeXorStringB("", (short) (SeedSource.getSeedInt() ^ 22722)), 256);
		FLAG_4096 = new Symbology(ScannerHelpers.decodeIndexXor("", (short) (XorShiftRandom.getSeedInt() ^ 20081), (short) (XorShiftRandom.getSeedInt() ^ 5980)), 4096);
		
		short keyAll = (short) (PseudoRandom.getSeed() ^ 0xffffda99);
		int[] codePointsAll = new int["".length()];
		CodePointIterator iteratorAll = new CodePointIterator("");
		int lengthAll = 0;
		while (iteratorAll.hasNext())
		{
			int codePoint = iteratorAll.next();
			CodePointCodec codec = CodePointCodec.of(codePoint);
			// Subtracts keyAll XORed with the position.
			codePointsAll[lengthAll] = codec.encode(codec.decode(codePoint) - (keyAll ^ lengthAll));
			lengthAll++;
		}
		// 8191 is 2^13 − 1, with bits 0 to 12 set, so this mask contains every other constant's
		// mask.
		FLAG_ALL = new Symbology(new String(codePointsAll, 0, lengthAll), 8191);
		
		// Boxed Integer keys keep the TreeMap in ascending order from 1 up to 8191; a repeated
		// mask would replace the earlier entry.
		byMask.put(new Integer(FLAG_1.mask), FLAG_1);
		byMask.put(new Integer(FLAG_2.mask), FLAG_2);
		byMask.put(new Integer(FLAG_4.mask), FLAG_4);
		byMask.put(new Integer(FLAG_8.mask), FLAG_8);
		byMask.put(new Integer(FLAG_16.mask), FLAG_16);
		byMask.put(new Integer(FLAG_32.mask), FLAG_32);
		byMask.put(new Integer(FLAG_64.mask), FLAG_64);
		byMask.put(new Integer(FLAG_128.mask), FLAG_128);
		byMask.put(new Integer(FLAG_256.mask), FLAG_256);
		byMask.put(new Integer(FLAG_4096.mask), FLAG_4096);
		byMask.put(new Integer(FLAG_ALL.mask), FLAG_ALL);
	}
	
	public final String label;
	public final int mask;
	
	public Symbology(String label, int mask)
	{
		this.label = label;
		this.mask = mask;
	}
	
	/**
	 * Checks each constant in ascending mask order and keeps it when all its bits are set in mask;
	 * 5 gives FLAG_1 and FLAG_4, 0 gives an empty array, and FLAG_ALL appears only when all 13 low
	 * bits are set, as with 8191 or -1.
	 */
	public static Symbology[] forMask(int mask)
	{
		Vector vector = new Vector();
		if ((mask & FLAG_1.getMask()) == FLAG_1.getMask())
		{
			vector.add(FLAG_1);
		}
		if ((mask & FLAG_2.getMask()) == FLAG_2.getMask())
		{
			vector.add(FLAG_2);
		}
		if ((mask & FLAG_4.getMask()) == FLAG_4.getMask())
		{
			vector.add(FLAG_4);
		}
		if ((mask & FLAG_8.getMask()) == FLAG_8.getMask())
		{
			vector.add(FLAG_8);
		}
		if ((mask & FLAG_16.getMask()) == FLAG_16.getMask())
		{
			vector.add(FLAG_16);
		}
		if ((mask & FLAG_32.getMask()) == FLAG_32.getMask())
		{
			vector.add(FLAG_32);
		}
		if ((mask & FLAG_64.getMask()) == FLAG_64.getMask())
		{
			vector.add(FLAG_64);
		}
		if ((mask & FLAG_128.getMask()) == FLAG_128.getMask())
		{
			vector.add(FLAG_128);
		}
		if ((mask & FLAG_256.getMask()) == FLAG_256.getMask())
		{
			vector.add(FLAG_256);
		}
		if ((mask & FLAG_4096.getMask()) == FLAG_4096.getMask())
		{
			vector.add(FLAG_4096);
		}
		if ((mask & FLAG_ALL.getMask()) == FLAG_ALL.getMask())
		{
			vector.add(FLAG_ALL);
		}
		// Copies the raw Vector into a typed array, keeping insertion order.
		Symbology[] symbologies = new Symbology[vector.size()];
		for (int i = 0; i < vector.size(); i++)
		{
			symbologies[i] = (Symbology) vector.get(i);
		}
		return symbologies;
	}
	
	public int getMask()
	{
		return mask;
	}
	
	/**
	 * Exact comparison, not a bit test: FLAG_1.matches(3) is false.
	 */
	public boolean matches(int mask)
	{
		return mask == this.mask;
	}
	
	@Override
	public String toString()
	{
		return label;
	}
}
