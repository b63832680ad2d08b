/*
 * A fixed set of three scan modes, each pairing a label with the numeric code 0, 1 or 2. The
 * static block builds each label when the class loads, by remapping code points with keys from
 * random-source helpers, and then creates the constants. toString returns the label, and
 * equals(int) compares only the code.
 */
package app.scanner;

public class ScanMode4
{
  public static final ScanMode4 MODE_OFF;
  public static final ScanMode4 MODE_ON;
  public static final ScanMode4 MODE_AUTO;
  public final String label;
  public final int code;
  
  static
  {
    // The off label raises each character index by seed plus position and lowers it by shift.
    short offSeed = (short)(PseudoRandom.getSeed() ^ 0xffffa1a9);
    short offShift = (short)(PseudoRandom.getSeed() ^ 0xffffbfec);
    int[] offCodes = new int["".length()];
    CodePointReader offReader = new CodePointReader("");
    int offLength = 0;
    while (offReader.hasNext())
    {
      int codePoint = offReader.nextCodePoint();
      GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
      offCodes[offLength] = mapper.fromIndex(offSeed + offLength + mapper.toIndex(codePoint) - offShift);
      offLength++;
    }
    MODE_OFF = new ScanMode4(new String(offCodes, 0, offLength), 0);
    short onSeed = (short)(MersenneTwister.nextInt() ^ 0xffffe85a);
    short onStep = (short)(MersenneTwister.nextInt() ^ 0xffffd333);
    int[] onCodes = new int["".length()];
    CodePointReader onReader = new CodePointReader("");
    int onLength = 0;
    while (onReader.hasNext())
    {
      int codePoint = onReader.nextCodePoint();
      GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
      int index = mapper.toIndex(codePoint);
      short[] table = KeyTable.KEYS;
      // The amount subtracted here is a KeyTable entry picked by position modulo table length,
      // XORed with position times step plus seed.
      onCodes[onLength] = mapper.fromIndex(index - (table[onLength % table.length] ^ onLength * onStep + onSeed));
      onLength++;
    }
    MODE_ON = new ScanMode4(new String(onCodes, 0, onLength), 1);
    MODE_AUTO = new ScanMode4(Mixer.decodeStringTable("", (short)(MersenneTwister.nextInt() ^ 0xffff891f)), 2);
  }
  
  public ScanMode4(String label, int code)
  {
    this.label = label;
    this.code = code;
  }
  
  public int getCode()
  {
    return this.code;
  }
  
  /**
   * An overload taking an int, not an override of Object.equals, so equality between instances is
   * still identity.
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
