/*
 * Defines a fixed set of named option instances and a lookup from a name to one of them. The
 * static block builds all seven instances once per class load, each from a string produced by its
 * own code-point transform driven by runtime seed values. fromName compares its argument, ignoring
 * case, against six of them and falls back to optionUnknown, which is never compared itself.
 */
package app.scanner;

public class ScanOption2 {
	public static final ScanOption2
			optionOne,
	        optionTwo,
	        optionThree,
	        optionFour,
	        optionFive,
	        optionSix,
	        optionUnknown;

	static {
		// The short casts cut both values to 16 bits. step scales with the position, while seed
		// offsets every position.
		short seed = (short) (SeedSource.getSeedInt() ^ 0x1948);
		short step = (short) (SeedSource.getSeedInt() ^ 0xf76);
		int[] codePoints = new int["".length()];
		CodePointIterator iterator = new CodePointIterator("");
		int length = 0;
		while (iterator.hasNext()) {
			int codePoint = iterator.nextCodePoint();
			CharCodec codec = CharCodec.forCodePoint(codePoint);
			int decoded = codec.decode(codePoint);
			short[] key = KeyTable.KEY;
			// Java precedence makes the subtracted term key[i % key.length] XOR (i * step + seed).
			// The modulo repeats KeyTable.KEY for longer strings: with a 4-entry key, position 5
			// uses key[1].
			codePoints[length] = codec.encode(decoded - (key[length % key.length] ^ length * step + seed));
			length++;
		}
		optionOne = new ScanOption2(new String(codePoints, 0, length));
		optionTwo = new ScanOption2(Mixer.decodeStringTable("", (short) (ScrambledRandom.getSeedInt() ^ 0x52f5)));
		short seed1 = (short) (MersenneTwister.nextInt() ^ 0xffffa9e5);
		short step1 = (short) (MersenneTwister.nextInt() ^ 0xffff883b);
		int[] codePoints1 = new int["".length()];
		CodePointIterator iterator1 = new CodePointIterator("");
		int length1 = 0;
		while (iterator1.hasNext()) {
			int codePoint = iterator1.nextCodePoint();
			CharCodec codec = CharCodec.forCodePoint(codePoint);
			// Here the subtracted term is (i * step1) XOR seed1, so position 0 subtracts seed1
			// alone.
			codePoints1[length1] = codec.encode(codec.decode(codePoint) - (length1 * step1 ^ seed1));
			length1++;
		}
		optionThree = new ScanOption2(new String(codePoints1, 0, length1));
		short seed2 = (short) (RandomSource2.getSeedValue() ^ 0x3aa7);
		short step2 = (short) (RandomSource2.getSeedValue() ^ 0x7853);
		int[] codePoints2 = new int["".length()];
		CodePointIterator iterator2 = new CodePointIterator("");
		int length2 = 0;
		while (iterator2.hasNext()) {
			int codePoint = iterator2.nextCodePoint();
			CharCodec codec = CharCodec.forCodePoint(codePoint);
			// Subtracts seed2 + i and then adds step2, so at position 3 the net change is step2 -
			// seed2 - 3.
			codePoints2[length2] = codec.encode(codec.decode(codePoint) - (seed2 + length2) + step2);
			length2++;
		}
		optionFour = new ScanOption2(new String(codePoints2, 0, length2));
		optionFive = new ScanOption2(ApkIntegrityChecker.decodeCipher("", (short) (RandomSource2.getSeedValue() ^ 0x4e2f)));
		short seed3 = (short) (SeedSource.getSeedInt() ^ 0x2009);
		short step3 = (short) (SeedSource.getSeedInt() ^ 0x3e0);
		int[] codePoints3 = new int["".length()];
		CodePointIterator iterator3 = new CodePointIterator("");
		int length3 = 0;
		while (iterator3.hasNext()) {
			int codePoint = iterator3.nextCodePoint();
			CharCodec codec = CharCodec.forCodePoint(codePoint);
			// Adds seed3 + step3 + i, so each position moves one step further than the one before
			// it.
			codePoints3[length3] = codec.encode(seed3 + length3 + codec.decode(codePoint) + step3);
			length3++;
		}
		optionSix = new ScanOption2(new String(codePoints3, 0, length3));
		short seed4 = (short) (PcgRandom.getSalt() ^ 0x6812);
		short step4 = (short) (PcgRandom.getSalt() ^ 0x44c1);
		int[] codePoints4 = new int["".length()];
		CodePointIterator iterator4 = new CodePointIterator("");
		int length4 = 0;
		while (iterator4.hasNext()) {
			int codePoint = iterator4.nextCodePoint();
			CharCodec codec = CharCodec.forCodePoint(codePoint);
			int decoded = codec.decode(codePoint);
			short[] key = KeyTable.KEY;
			// Adds key[i % key.length] XOR (2 * seed4 + i * step4) to each decoded code point.
			codePoints4[length4] = codec.encode((key[length4 % key.length] ^ seed4 + seed4 + length4 * step4) + decoded);
			length4++;
		}
		optionUnknown = new ScanOption2(new String(codePoints4, 0, length4));
	}
	
	/**
	 * The field is public and writable, so changing it changes what fromName matches.
	 */
	public String value;
	
	public ScanOption2(String sValue) {
        this.value = sValue; 
    }
	
    /**
     * Lower-cases the value using the default locale.
     */
    public String lowerName(){
    	return value.toLowerCase();
    }
    
	/**
	 * Checks run in the order one, two, four, five, six, three, so if two values are equal
	 * ignoring case, the earlier one in that order wins. A null type throws NullPointerException.
	 */
	public static ScanOption2 fromName(String type) {
		ScanOption2 eOption = ScanOption2.optionUnknown;
		
		if (type.equalsIgnoreCase(optionOne.lowerName()))
			eOption =  optionOne;

		else if (type.equalsIgnoreCase(optionTwo.lowerName()))
			eOption = optionTwo;

		else if (type.equalsIgnoreCase(optionFour.lowerName()))
			eOption = optionFour;

		else if (type.equalsIgnoreCase(optionFive.lowerName()))
			eOption = optionFive;

		else if (type.equalsIgnoreCase(optionSix.lowerName()))
			eOption = optionSix;

		else if (type.equalsIgnoreCase(optionThree.lowerName()))
			eOption = optionThree;

		return eOption;
	}
	
}
