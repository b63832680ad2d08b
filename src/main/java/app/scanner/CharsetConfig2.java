/*
 * Maps between charset names and the scanner's laser character-set selection inside a
 * ScannerConfig. applyCharacterSet compares a name, ignoring case, against up to five strings
 * built at run time from key values, and on a match writes the matching CharacterSet into
 * config.readerParams.readerSpecific.laserSpecific. describeCharacterSet reads that same field
 * back and returns a label for it. The five public label fields are filled once by the static
 * block, using the same kinds of key-based builders, before any method of the class can run.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class CharsetConfig2 {

  public static final String autoLabel;
  public static final String utf8Label;
  public static final String isoLabel;
  public static final String shiftJisLabel;
  public static final String gb18030Label;

  /**
   * Returns true when a branch matched and the selection was written, and false otherwise. A null
   * charSetName throws NullPointerException at the first equalsIgnoreCase, since the call is made
   * on it.
   */
  public static boolean applyCharacterSet(ScannerConfig config, String charSetName) {
    boolean applied = true;
    // Each candidate string is built only after every earlier one has failed to match, so an early
    // match skips the later work.
    if (charSetName.equalsIgnoreCase(ScannerHelpers.decodeWithKey("", (short) (TwistKey.get() ^ 0x4bcc)))) {
      config.readerParams.readerSpecific.laserSpecific.characterSetSelection = ScannerConfig.CharacterSet.AUTO;
    } else if (charSetName.equalsIgnoreCase(ApkIntegrityChecker.decodeShifted("", (short) (SeedKey.get() ^ 0xa42)))) {
      config.readerParams.readerSpecific.laserSpecific.characterSetSelection = ScannerConfig.CharacterSet.UTF_8;
    } else {
      // The ISO candidate is built one code point at a time. Because + binds tighter than ^, each
      // code is lowered by table[i % table.length] ^ (isoKey + i). For example, at index 3 it is
      // table[3] XORed with isoKey+3, and the table index wraps once i reaches the table length.
      short isoKey = (short) (OffsetKey.get() ^ 0x70e7);
      int[] isoCodes = new int["".length()];
      CodePointReader isoReader = new CodePointReader("");
      int isoLength = 0;
      while (isoReader.hasNext()) {
        int cp = isoReader.next();
        CharCodec codec = CharCodec.forChar(cp);
        int code = codec.toCode(cp);
        short[] table = XorTable.VALUES;
        isoCodes[isoLength] = codec.fromCode(code - (table[isoLength % table.length] ^ isoKey + isoLength));
        isoLength++;
      }
      // isoLength counts only the filled slots, so the String is built from exactly the code
      // points produced.
      if (charSetName.equalsIgnoreCase(new String(isoCodes, 0, isoLength))) {
        config.readerParams.readerSpecific.laserSpecific.characterSetSelection = ScannerConfig.CharacterSet.ISO_8859_1;
      } else if (charSetName.equalsIgnoreCase(CryptoUtil.decodeXorStringA("", (short) (ShiftKey.get() ^ 0x717f)))) {
        config.readerParams.readerSpecific.laserSpecific.characterSetSelection = ScannerConfig.CharacterSet.Shift_JIS;
      } else {
        // Here each code is raised by gbKey + gbKey + index, so index 2 adds 2*gbKey + 2.
        short gbKey = (short) (BaseKey.get() ^ 0x611d);
        int[] gbCodes = new int["".length()];
        CodePointReader gbReader = new CodePointReader("");
        int gbLength = 0;
        while (gbReader.hasNext()) {
          int cp = gbReader.next();
          CharCodec codec = CharCodec.forChar(cp);
          gbCodes[gbLength] = codec.fromCode(gbKey + gbKey + gbLength + codec.toCode(cp));
          gbLength++;
        }
        if (charSetName.equalsIgnoreCase(new String(gbCodes, 0, gbLength))) {
          config.readerParams.readerSpecific.laserSpecific.characterSetSelection = ScannerConfig.CharacterSet.GB18030;
        } else {
          // An unrecognised name leaves the earlier selection in the config unchanged.
          applied = false;
        }
      }
    }
    return applied;
  }
  /**
   * Returns null when the selection is none of the five handled values, which includes a null
   * field.
   */
  public static String describeCharacterSet(ScannerConfig config) {
    String label = null;
    ScannerConfig.CharacterSet charset = config.readerParams.readerSpecific.laserSpecific.characterSetSelection;
    if (charset == ScannerConfig.CharacterSet.AUTO) {
      label = ApkIntegrityChecker.decodeCipher("", (short) (MaskKey.get() ^ 0x3576));
    } else if (charset == ScannerConfig.CharacterSet.UTF_8) {
      // Each code is raised by first + second + index, so index 0 adds just first + second.
      short first = (short) (MaskKey.get() ^ 0x1b19);
      short second = (short) (MaskKey.get() ^ 0x7308);
      int[] codes = new int["".length()];
      CodePointReader reader = new CodePointReader("");
      int length = 0;
      while (reader.hasNext()) {
        int cp = reader.next();
        CharCodec codec = CharCodec.forChar(cp);
        codes[length] = codec.fromCode(first + length + codec.toCode(cp) + second);
        length++;
      }
      label = new String(codes, 0, length);
    } else if (charset == ScannerConfig.CharacterSet.GB18030) {
      label = ScannerHelpers.decodeIndexXor("", (short) (BaseKey.get() ^ 0x5519), (short) (BaseKey.get() ^ 0x3554));
    } else if (charset == ScannerConfig.CharacterSet.ISO_8859_1) {
      // The (short) casts keep only the low 16 bits of each XOR result.
      short first = (short) (SaltKey.get() ^ 0xffff8d51);
      short second = (short) (SaltKey.get() ^ 0xffffd509);
      int[] codes = new int["".length()];
      CodePointReader reader = new CodePointReader("");
      int length = 0;
      while (reader.hasNext()) {
        int cp = reader.next();
        CharCodec codec = CharCodec.forChar(cp);
        int code = codec.toCode(cp);
        short[] table = XorTable.VALUES;
        // Each code is raised by the wrapped table entry XORed with (2*first + index*second),
        // because + and * bind tighter than ^.
        codes[length] = codec.fromCode((table[length % table.length] ^ first + first + length * second) + code);
        length++;
      }
      label = new String(codes, 0, length);
    } else if (charset == ScannerConfig.CharacterSet.Shift_JIS) {
      label = CryptoUtil.decodeXorStringB("", (short) (SeedKey.get() ^ 0x3cd0));
    }
    return label;
  }
  static {
    // Each key combines a key source with a fixed constant. Casting to short keeps the low 16
    // bits.
    int autoKey = SeedKey.get() ^ (0x245a881b ^ 0x1aedd838);
    autoLabel = ScannerHelpers.decodeAddDifference("", (short) (MaskKey.get() ^ autoKey), (short) (MaskKey.get() ^ (0x78465273 ^ 0x78461611)));
    int utf8Key = SaltKey.get() ^ (0x2a7230cd ^ 0x7900b1be);
    utf8Label = PairDecoder.decodeOffset("", (short) (ShiftKey.get() ^ utf8Key), (short) (ShiftKey.get() ^ (0x57d17c20 ^ 0x57d178cf)));

    short isoKey = (short) (SeedKey.get() ^ (0x7cbf8ef5 ^ 0x7cbfac92));
    int[] isoCodes = new int["".length()];
    CodePointReader isoReader = new CodePointReader("");
    int isoLength = 0;
    while (isoReader.hasNext()) {
      int cp = isoReader.next();
      CharCodec codec = CharCodec.forChar(cp);
      int code = codec.toCode(cp);
      short[] table = XorTable.VALUES;
      // Each code is raised by the wrapped table entry XORed with (2*isoKey + index).
      isoCodes[isoLength] = codec.fromCode((table[isoLength % table.length] ^ isoKey + isoKey + isoLength) + code);
      isoLength++;
    }
    isoLabel = new String(isoCodes, 0, isoLength);

    int stepKey = SeedKey.get() ^ (0x78caf3e6 ^ 0xb98216cd);
    short xorKey = (short) (SaltKey.get() ^ (0x501ff301 ^ 0xafe06a90));
    short step = (short) (SaltKey.get() ^ stepKey);
    int[] shiftJisCodes = new int["".length()];
    CodePointReader shiftJisReader = new CodePointReader("");
    int shiftJisLength = 0;
    while (shiftJisReader.hasNext()) {
      int cp = shiftJisReader.next();
      CharCodec codec = CharCodec.forChar(cp);
      // Each code is lowered by (index*step) ^ xorKey. The multiplication binds first, so index 0
      // subtracts xorKey alone.
      shiftJisCodes[shiftJisLength] = codec.fromCode(codec.toCode(cp) - (shiftJisLength * step ^ xorKey));
      shiftJisLength++;
    }
    shiftJisLabel = new String(shiftJisCodes, 0, shiftJisLength);

    int gbFirst = ShiftKey.get() ^ 0xa1ab7436;
    int gbSecond = TwistKey.get() ^ 0x770a1e89;
    gb18030Label = PairDecoder.decodeIndexXor("", (short) (MaskKey.get() ^ gbFirst), (short) (MaskKey.get() ^ gbSecond));
  }
}
