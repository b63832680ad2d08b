/*
 * Builds a named record that keeps its name and label in a properties map under two keys derived
 * at run time; build returns a BluetoothPrinterConnection made from that name.
 */
package app.scanner;

import java.util.HashMap;

public class ResultRecord extends BaseRecord
{

  public static final long serialVersionUID5 = 5508338175147482836L;

  public final String label;


  public ResultRecord(String name, String label)
  {
    super(name);
    this.label = label;
    // A new map replaces any the superclass set, so only the two entries put below are present
    // after construction.
    super.properties = new HashMap<>();
    super.properties.put(StringCodec.decodeAddTwoKey("", (short)(XorShiftRandom.getSeedInt() ^ 0x6252), (short)(XorShiftRandom.getSeedInt() ^ 0x26e2)), super.name);
    short labelKey = (short)(XorShiftRandom.getSeedInt() ^ 0x699c);
    int[] labelChars = new int["".length()];
    CharCursor labelCursor = new CharCursor("");
    int labelLength = 0;
    while (labelCursor.hasMore())
    {
      int codePoint = labelCursor.nextChar();
      CharCodec codec = CharCodec.of(codePoint);
      // Each code is shifted down by labelKey plus its index, so index 3 moves by labelKey + 3.
      labelChars[labelLength] = codec.charOf(codec.codeOf(codePoint) - (labelKey + labelLength));
      labelLength++;
    }
    super.properties.put(new String(labelChars, 0, labelLength), label);
  }


  @Override
  public Transport3 build()
  {
    return new BluetoothPrinterConnection(super.name);
  }
}
