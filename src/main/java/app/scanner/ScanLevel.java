/*
 * Defines four levels, each pairing a label with an integer code from 0 to 3, and registers them
 * in a TreeMap keyed by code. fromCode looks a level up directly. fromLabel lowercases its input,
 * switches on its hashCode to pick a candidate label, confirms it with equals, and maps the
 * confirmed position to the same code. Unknown labels and unknown codes yield null.
 */
package app.scanner;

import java.util.TreeMap;

public class ScanLevel {

  /**
   * Static initializers run in source order, so NONE exists before the static block below puts it
   * into LEVELS_BY_CODE.
   */
  public static final ScanLevel NONE = new ScanLevel(LabelCodec.decodeSwapped("", (short)(SeedSource.getSeedInt() ^ 15717)), 0);
  public static final ScanLevel BASIC;
  public static final ScanLevel FULL;
  public static final ScanLevel DEFAULT_LEVEL;
  /**
   * Raw TreeMap from Integer code to ScanLevel. It is public and not final, so entries can be
   * replaced from outside, and every lookup casts its result.
   */
  public static TreeMap LEVELS_BY_CODE;
  public final String label;
  public final int code;

  static {
    final short basicKey = (short)(SeedGenerator.nextInt() ^ -6323);
    int[] basicCodes = new int["".length()];
    CodePointReader basicReader = new CodePointReader("");
    int basicLength = 0;
    while (basicReader.hasNext()) {
      int ch = basicReader.next();
      CharTable table = CharTable.forChar(ch);
      basicCodes[basicLength] = table.fromCode(basicKey + basicKey + basicLength + table.toCode(ch));
      basicLength++;
    }
    BASIC = new ScanLevel(new String(basicCodes, 0, basicLength), 1);

    final short fullKey = (short)(RandomSource2.getSeedValue() ^ 15240);
    int[] fullCodes = new int["".length()];
    CodePointReader fullReader = new CodePointReader("");
    int fullLength = 0;
    while (fullReader.hasNext()) {
      int ch = fullReader.next();
      CharTable table = CharTable.forChar(ch);
      fullCodes[fullLength] = table.fromCode(table.toCode(ch) - (fullKey + fullKey + fullLength));
      fullLength++;
    }
    FULL = new ScanLevel(new String(fullCodes, 0, fullLength), 2);

    DEFAULT_LEVEL = new ScanLevel(ScanUtils.decodeShifted("", (short)(XorKeyD.getValue() ^ 5909),
        (short)(XorKeyD.getValue() ^ 22958)), 3);

    // Each level is keyed by its own code, giving keys 0 to 3 that match the index values
    // fromLabel produces.
    ScanLevel.LEVELS_BY_CODE = new TreeMap<>();
    ScanLevel.LEVELS_BY_CODE.put(new Integer(ScanLevel.NONE.code), ScanLevel.NONE);
    ScanLevel.LEVELS_BY_CODE.put(new Integer(ScanLevel.BASIC.code), ScanLevel.BASIC);
    ScanLevel.LEVELS_BY_CODE.put(new Integer(ScanLevel.FULL.code), ScanLevel.FULL);
    ScanLevel.LEVELS_BY_CODE.put(new Integer(ScanLevel.DEFAULT_LEVEL.code),
        ScanLevel.DEFAULT_LEVEL);
  }

  public ScanLevel(final String label, final int code) {
    this.label = label;
    this.code = code;
  }

  public static ScanLevel fromLabel(final String label) {
    ScanLevel level = null;
    // toLowerCase uses the default locale, and a null label throws NullPointerException here.
    final String labelLower = label.toLowerCase();
    int index = -1;
    // The hash only narrows the candidate, and equals confirms it. A different string whose hash
    // collides with a case leaves index at -1 and the result null.
    switch (labelLower.hashCode()) {
      case -350385368:
        if (labelLower.equals(CharArrays.decodeXorResult("", (short)(XorKeyD.getValue() ^ 988)))) {
          index = 0;
        }
        break;
      case 100632:
        if (labelLower.equals(ScanUtils.decodeLabel("", (short)(SeedSource.getSeedInt() ^ 4468),
            (short)(SeedSource.getSeedInt() ^ 13136)))) {
          index = 1;
        }
        break;
      case 114831: {
        final short offset = (short)(PseudoRandom.getSeed() ^ -3945);
        final short shift = (short)(PseudoRandom.getSeed() ^ -18269);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int length = 0;
        while (reader.hasNext()) {
          int ch = reader.next();
          CharTable table = CharTable.forChar(ch);
          codes[length] = table.fromCode(offset + length + table.toCode(ch) - shift);
          length++;
        }
        if (labelLower.equals(new String(codes, 0, length))) {
          index = 2;
        }
        break;
      }
      case 3599307: {
        final short key = (short)(XorShiftRandom.getSeedInt() ^ 1532);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int length = 0;
        while (reader.hasNext()) {
          int ch = reader.next();
          CharTable table = CharTable.forChar(ch);
          codes[length] = table.fromCode(table.toCode(ch) - (key + length));
          length++;
        }
        if (labelLower.equals(new String(codes, 0, length))) {
          index = 3;
        }
        break;
      }
      default:
        break;
    }
    // An index from 0 to 3 selects the level stored under that code. For example, a confirmed
    // match in the 100632 case sets index 1 and returns the entry for code 1, which is BASIC
    // unless the map was changed.
    switch (index) {
      case 0:
        level = (ScanLevel) ScanLevel.LEVELS_BY_CODE.get(new Integer(0));
        break;
      case 1:
        level = (ScanLevel) ScanLevel.LEVELS_BY_CODE.get(new Integer(1));
        break;
      case 2:
        level = (ScanLevel) ScanLevel.LEVELS_BY_CODE.get(new Integer(2));
        break;
      case 3:
        level = (ScanLevel) ScanLevel.LEVELS_BY_CODE.get(new Integer(3));
        break;
      default:
        break;
    }
    return level;
  }

  /**
   * Returns null for any code with no entry, such as 4 or -1.
   */
  public static ScanLevel fromCode(final int code) {
    return (ScanLevel) ScanLevel.LEVELS_BY_CODE.get(new Integer(code));
  }

  public boolean matchesCode(final int code) {
    return code == this.code;
  }

  public int getCode() {
    return this.code;
  }

  @Override
  public String toString() {
    return this.label;
  }
}
