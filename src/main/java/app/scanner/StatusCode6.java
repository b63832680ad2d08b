/*
 * A fixed set of four status types with codes 0 to 3, each pairing a label with its code, plus a
 * TreeMap from code to instance for lookup. TYPE_NONE gets its label in its field initializer. The
 * static block then builds the other three labels, creates the constants and fills byCode. Static
 * initializers run in textual order, so TYPE_NONE already exists when the block adds it to the
 * map.
 */
package app.scanner;

import java.util.TreeMap;

public class StatusCode6
{
  public static final StatusCode6 TYPE_NONE = new StatusCode6(CryptoUtil.decodeXorStringC("", (short)(PcgRandom.getSalt() ^ 0x265e), (short)(PcgRandom.getSalt() ^ 0x4a1a)), 0);
  public static final StatusCode6 TYPE_PRIMARY;
  public static final StatusCode6 TYPE_SECONDARY;
  public static final StatusCode6 TYPE_TERTIARY;
  /**
   * Keys are boxed Integer codes, which the raw TreeMap keeps in numeric order.
   */
  public static TreeMap byCode;
  public final String label;
  public final int code;
  
  static
  {
    short primarySeed = (short)(ScrambledRandom.getSeedInt() ^ 0x7d6f);
    short primaryStep = (short)(ScrambledRandom.getSeedInt() ^ 0x7b91);
    int[] primaryCodes = new int["".length()];
    CodePointReader primaryReader = new CodePointReader("");
    int primaryLength = 0;
    while (primaryReader.hasNext())
    {
      int codePoint = primaryReader.nextCodePoint();
      GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
      int index = mapper.toIndex(codePoint);
      short[] table = KeyTable.KEYS;
      // The index is raised by a KeyTable entry chosen by position modulo table length, XORed with
      // twice the seed plus position times step.
      primaryCodes[primaryLength] = mapper.fromIndex((table[primaryLength % table.length] ^ primarySeed + primarySeed + primaryLength * primaryStep) + index);
      primaryLength++;
    }
    TYPE_PRIMARY = new StatusCode6(new String(primaryCodes, 0, primaryLength), 1);
    TYPE_SECONDARY = new StatusCode6(CryptoUtil.decodeXorStringB("", (short)(XorKeyD.getKey() ^ 0x2383)), 2);
    short tertiarySeed = (short)(PseudoRandom.getSeed() ^ 0xffff8125);
    short tertiaryStep = (short)(PseudoRandom.getSeed() ^ 0xffffc5b6);
    int[] tertiaryCodes = new int["".length()];
    CodePointReader tertiaryReader = new CodePointReader("");
    int tertiaryLength = 0;
    while (tertiaryReader.hasNext())
    {
      int codePoint = tertiaryReader.nextCodePoint();
      GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
      // The index is raised by position times step, XORed with the seed.
      tertiaryCodes[tertiaryLength] = mapper.fromIndex((tertiaryLength * tertiaryStep ^ tertiarySeed) + mapper.toIndex(codePoint));
      tertiaryLength++;
    }
    TYPE_TERTIARY = new StatusCode6(new String(tertiaryCodes, 0, tertiaryLength), 3);
    byCode = new TreeMap();
    byCode.put(new Integer(TYPE_NONE.code), TYPE_NONE);
    byCode.put(new Integer(TYPE_PRIMARY.code), TYPE_PRIMARY);
    byCode.put(new Integer(TYPE_SECONDARY.code), TYPE_SECONDARY);
    byCode.put(new Integer(TYPE_TERTIARY.code), TYPE_TERTIARY);
  }
  
  public StatusCode6(String label, int code)
  {
    this.label = label;
    this.code = code;
  }
  
  /**
   * Returns the constant for the given code, or null for any code outside 0 to 3; for example,
   * fromCode(5) returns null.
   */
  public static StatusCode6 fromCode(int code)
  {
    return (StatusCode6)byCode.get(new Integer(code));
  }
  
  public int getCode()
  {
    return this.code;
  }
  
  /**
   * An int overload, not Object.equals; it compares only the code.
   */
  public boolean equals(int code)
  {
    return code == this.code;
  }
  
  @Override
  public String toString()
  {
    return this.label;
  }
}
