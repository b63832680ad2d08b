/*
 * Mutable transfer settings whose host and path strings are built at run time from keyed literals.
 * They default to 4 retries and to 5 for both timeoutSeconds and pollSeconds.
 */
package app.scanner;

public class TransferSettings
{
  public String host = TextUnmasker.unmask("", (short) (MersenneTwister.nextInt() ^ 0xffffca2e));
  public String path;
  public int retries;
  public int timeoutSeconds;
  public int pollSeconds;

  public TransferSettings()
  {
    short key = (short) (RollingSeed.next() ^ 0x4533);
    short step = (short) (RollingSeed.next() ^ 0x33c4);
    int[] codes = new int["".length()];
    CodePointCursor cursor = new CodePointCursor("");
    int count = 0;
    while (cursor.hasNext()) {
      int codePoint = cursor.next();
      GlyphMapper mapper = GlyphMapper.of(codePoint);
      // Code point n of the path is shifted up by (n * step) xor key, with the key and step taken
      // from RollingSeed.
      codes[count] = mapper.fromCode((count * step ^ key) + mapper.toCode(codePoint));
      count++;
    }
    this.path = new String(codes, 0, count);
    this.retries = 4;
    this.timeoutSeconds = 5;
    this.pollSeconds = 5;
  }
}
