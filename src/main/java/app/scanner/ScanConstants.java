/*
 * Holds a deprecated table of five scan-source labels, built in the static initializer. Integer
 * codes 0–4 index the table, and getLabel maps a code to its label.
 */
package app.scanner;

@Deprecated
public final class ScanConstants
{
  public static final String[] labels;

  static {
    // There are five slots, one for each code from TYPE_ZERO to TYPE_FOUR, filled in index order.
    String[] values = new String[5];
    values[0] = StringDecoderD.decode("", (short) (XorKeyD.get()^0x1e7a), (short) (XorKeyD.get()^0xbd3));

    // remaining labels are decoded in place
    short key = (short) (SeedKeyB.get()^0x776f);
    int[] codes = new int["".length()];
    StringCursor cursor = new StringCursor("");
    int len = 0;
    while (cursor.hasNext()) {
      int codePoint = cursor.next();
      CharMapper mapper = CharMapper.of(codePoint);
      int offset = mapper.toOffset(codePoint);
      short[] keys = KeyTable.keys;
      codes[len] = mapper.fromOffset((keys[len % keys.length] ^ key + key + len) + offset);
      len++;
    }
    values[1] = new String(codes, 0, len);

    short xorKey = (short) (SeedKeyB.get()^0x2180);
    short step = (short) (SeedKeyB.get()^0x57e0);
    int[] codes2 = new int["".length()];
    StringCursor cursor2 = new StringCursor("");
    int len2 = 0;
    while (cursor2.hasNext()) {
      int codePoint = cursor2.next();
      CharMapper mapper = CharMapper.of(codePoint);
      codes2[len2] = mapper.fromOffset(mapper.toOffset(codePoint) - (len2 * step ^ xorKey));
      len2++;
    }
    values[2] = new String(codes2, 0, len2);

    values[3] = StringDecoderD.unmask("", (short) (XorKeyA.get()^0x5a96), (short) (XorKeyA.get()^0x13bb));
    values[4] = StringDecoderJ.unmask("", (short) (XorKeyC.get()^0x3e42));
    // The final field is assigned only after all five entries are filled.
    labels = values;
  }

  public static final int TYPE_ZERO =	0;
  public static final int TYPE_ONE =	1;
  public static final int TYPE_TWO =	2;
  public static final int TYPE_THREE =	3;
  public static final int TYPE_FOUR =	4;
  /**
   * Each alias has the same value as its base constant, so both names look up the same label.
   */
  public static final int TYPE_NONE =	TYPE_ZERO;
  public static final int TYPE_ONE_ALT =	TYPE_ONE;
  public static final int TYPE_TWO_ALT =	TYPE_TWO;
  public static final int TYPE_THREE_ALT =	TYPE_THREE;
  public static final int TYPE_FOUR_ALT =	TYPE_FOUR;

  /**
   * The code is used directly as an index with no range check, so a value outside 0–4 throws
   * ArrayIndexOutOfBoundsException.
   */
  public static final String getLabel(int iScanSource)  {

	  return labels[iScanSource];
  }
}
