/*
 * Converts between text values and the one-dimensional quiet zone level of an EMDK ScannerConfig.
 * setQuietZoneLevel compares its input, ignoring case, against four labels built at run time and
 * writes LEVEL_0 to LEVEL_3 on the first match. getQuietZoneLevel goes the other way and returns
 * the label for the current level. Four static key strings are also built when the class loads.
 * Labels come from index-shifting code-point loops or helper decoders, each seeded from a
 * different random-source helper. A value read with getQuietZoneLevel is accepted again by
 * setQuietZoneLevel only when both methods produce matching labels for that level.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class ScannerConfigHelper2
{
  public static final String firstKey;
  public static final String secondKey;
  public static final String thirdKey;
  public static final String fourthKey;
  
  static
  {
    // Each seed and step is a random-source value XORed with a constant mask, and each mask is
    // itself written as an XOR of several constants.
    short firstSeed = (short)(MersenneTwister.nextInt() ^ (0xee44106 ^ 0x685b589f ^ 0x9940ff58));
    short firstStep = (short)(MersenneTwister.nextInt() ^ (0x14b1df20 ^ 0xeb4e03fb));
    int[] firstCodes = new int["".length()];
    CodePointReader firstReader = new CodePointReader("");
    int firstLength = 0;
    while (firstReader.hasNext())
    {
      int codePoint = firstReader.nextCodePoint();
      GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
      // At each position the index is lowered by position times step, XORed with the seed.
      firstCodes[firstLength] = mapper.fromIndex(mapper.toIndex(codePoint) - (firstLength * firstStep ^ firstSeed));
      firstLength++;
    }
    firstKey = new String(firstCodes, 0, firstLength);
    // Two-stage masks: one is derived from PcgRandom and the other from XorKeyD, and each is then
    // XORed with an XorShiftRandom value.
    int secondSeedMask = PcgRandom.getSalt() ^ 0x22f85140;
    int secondOffsetMask = XorKeyD.getKey() ^ 0xcdd5427e;
    short secondSeed = (short)(XorShiftRandom.getSeedInt() ^ secondSeedMask);
    short secondOffset = (short)(XorShiftRandom.getSeedInt() ^ secondOffsetMask);
    int[] secondCodes = new int["".length()];
    CodePointReader secondReader = new CodePointReader("");
    int secondLength = 0;
    while (secondReader.hasNext())
    {
      int codePoint = secondReader.nextCodePoint();
      GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
      // The index is lowered by seed plus position and then raised by the offset.
      secondCodes[secondLength] = mapper.fromIndex(mapper.toIndex(codePoint) - (secondSeed + secondLength) + secondOffset);
      secondLength++;
    }
    secondKey = new String(secondCodes, 0, secondLength);
    // The third key comes from a helper decoder instead of an inline loop.
    thirdKey = ApkIntegrityChecker.decodeCipher("", (short)(ScrambledRandom.getSeedInt() ^ (0x478ca31b ^ 0x478cc434)));
    int fourthSeedMask = RandomSource2.getSeedValue() ^ (0x41dbdf6f ^ 0xe070ce3d);
    short fourthSeed = (short)(XorKeyD.getKey() ^ fourthSeedMask);
    short fourthOffset = (short)(XorKeyD.getKey() ^ (0x2ded7123 ^ 0x753d5ccd ^ 0x58d0128b));
    int[] fourthCodes = new int["".length()];
    CodePointReader fourthReader = new CodePointReader("");
    int fourthLength = 0;
    while (fourthReader.hasNext())
    {
      int codePoint = fourthReader.nextCodePoint();
      GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
      // Characters of the fourth key are raised by seed, offset and position.
      fourthCodes[fourthLength] = mapper.fromIndex(fourthSeed + fourthLength + mapper.toIndex(codePoint) + fourthOffset);
      fourthLength++;
    }
    fourthKey = new String(fourthCodes, 0, fourthLength);
  }
  
  /**
   * Writes the matching level and returns true, or returns false and leaves config unchanged.
   * value must not be null, since equalsIgnoreCase is called on it.
   */
  public static boolean setQuietZoneLevel(ScannerConfig config, String value)
  {
    short seed = (short)(PseudoRandom.getSeed() ^ 0xffffeae2);
    int[] codes = new int["".length()];
    CodePointReader reader = new CodePointReader("");
    int length = 0;
    while (reader.hasNext())
    {
      int codePoint = reader.nextCodePoint();
      GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
      // The index is raised by three times the seed plus the position.
      codes[length] = mapper.fromIndex(seed + seed + seed + length + mapper.toIndex(codePoint));
      length++;
    }
    // Labels are checked in order from LEVEL_0 to LEVEL_3, so if two labels were equal ignoring
    // case, the lower level would win.
    if (value.equalsIgnoreCase(new String(codes, 0, length)))
    {
      config.readerParams.readerSpecific.imagerSpecific.oneDQuietZoneLevel = ScannerConfig.OneDQuietZoneLevel.LEVEL_0;
      return true;
    }
    if (value.equalsIgnoreCase(ApkIntegrityChecker.decodeText("", (short)(PcgRandom.getSalt() ^ 0x44d7))))
    {
      config.readerParams.readerSpecific.imagerSpecific.oneDQuietZoneLevel = ScannerConfig.OneDQuietZoneLevel.LEVEL_1;
      return true;
    }
    if (value.equalsIgnoreCase(CryptoUtil.decodeXorString("", (short)(PcgRandom.getSalt() ^ 0x5915))))
    {
      config.readerParams.readerSpecific.imagerSpecific.oneDQuietZoneLevel = ScannerConfig.OneDQuietZoneLevel.LEVEL_2;
      return true;
    }
    if (value.equalsIgnoreCase(Mixer.decodeKeyedString("", (short)(ScrambledRandom.getSeedInt() ^ 0x13a7))))
    {
      config.readerParams.readerSpecific.imagerSpecific.oneDQuietZoneLevel = ScannerConfig.OneDQuietZoneLevel.LEVEL_3;
      return true;
    }
    return false;
  }
  
  /**
   * Returns the label of the current level; a level outside the four cases falls through to null,
   * and a null level makes the enum switch throw NullPointerException.
   */
  public static String getQuietZoneLevel(ScannerConfig config)
  {
    ScannerConfig.OneDQuietZoneLevel level = config.readerParams.readerSpecific.imagerSpecific.oneDQuietZoneLevel;
    switch (level)
    {
    case LEVEL_0: 
    {
      short seed = (short)(SeedSource.nextSeed() ^ 0x448a);
      short step = (short)(SeedSource.nextSeed() ^ 0x704c);
      int[] codes = new int["".length()];
      CodePointReader reader = new CodePointReader("");
      int length = 0;
      while (reader.hasNext())
      {
        int codePoint = reader.nextCodePoint();
        GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
        int index = mapper.toIndex(codePoint);
        short[] table = KeyTable.KEYS;
        // The index is raised by a KeyTable entry chosen by position, XORed with twice the seed
        // plus position times step.
        codes[length] = mapper.fromIndex((table[length % table.length] ^ seed + seed + length * step) + index);
        length++;
      }
      return new String(codes, 0, length);
    }
    case LEVEL_1: 
      // The remaining three labels come from helper decoders, each given its own masked seed.
      return CryptoUtil.decodeXorStringB("", (short)(XorShiftRandom.getSeedInt() ^ 0x73ca));
    case LEVEL_2: 
      return ScannerHelpers.decodeIndexXor("", (short)(PseudoRandom.getSeed() ^ 0xffffb809), (short)(PseudoRandom.getSeed() ^ 0xffffc02f));
    case LEVEL_3: 
      return ScannerHelpers.decodeXorIndex("", (short)(RandomSource2.getSeedValue() ^ 0x1364));
    }
    return null;
  }
}
