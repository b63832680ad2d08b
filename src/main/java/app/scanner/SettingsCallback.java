/*
 * Adapts ReadCallback events to a Rhodes IMethodResult through MethodResultCallback. Each handler
 * builds its key strings at run time by shifting the code points of a literal with keys derived
 * from seed sources. It then hands them to returnEntry or returnTwoEntries. Completion sends one
 * pair of strings, while errors, results and non-empty statuses send three built strings followed
 * by the event's own text.
 */
package app.scanner;

import com.rhomobile.rhodes.api.IMethodResult;

public class SettingsCallback extends MethodResultCallback implements ReadCallback
{
  public final SettingsProvider owner;

  public SettingsCallback(SettingsProvider owner, IMethodResult result)
  {
    super(result);
    this.owner = owner;
  }

  @Override
  public void onComplete()
  {
    // The key is a SeedSource value xored with a constant and truncated to 16 bits. Each code
    // point then has added to it a XorTable entry, chosen by position modulo the table length,
    // xored with twice the key plus the position.
    short key = (short) (SeedSource.next() ^ 0x3ed4);
    int[] firstCodes = new int["".length()];
    CodePointCursor firstCursor = new CodePointCursor("");
    int firstCount = 0;
    while (firstCursor.hasNext()) {
      int codePoint = firstCursor.next();
      GlyphMapper mapper = GlyphMapper.of(codePoint);
      int code = mapper.toCode(codePoint);
      short[] table = XorTable.VALUES;
      firstCodes[firstCount] = mapper.fromCode((table[firstCount % table.length] ^ key + key + firstCount) + code);
      firstCount++;
    }
    String firstPart = new String(firstCodes, 0, firstCount);
    // The key and step both come from PseudoRandom, and position n is lowered by (n * step) xor
    // key, so position 0 is lowered by the key alone.
    short secondKey = (short) (PseudoRandom.getSeed() ^ 0xffffac01);
    short secondStep = (short) (PseudoRandom.getSeed() ^ 0xffff9315);
    int[] secondCodes = new int["".length()];
    CodePointCursor secondCursor = new CodePointCursor("");
    int secondCount = 0;
    while (secondCursor.hasNext()) {
      int codePoint = secondCursor.next();
      GlyphMapper mapper = GlyphMapper.of(codePoint);
      secondCodes[secondCount] = mapper.fromCode(mapper.toCode(codePoint) - (secondCount * secondStep ^ secondKey));
      secondCount++;
    }
    // Completion reports only the pair built above and no event text.
    returnEntry(firstPart, new String(secondCodes, 0, secondCount));
  }

  @Override
  public void onError(String error)
  {
    // Each code point at position n is lowered by the key plus n.
    short firstKey = (short) (MersenneTwister.nextInt() ^ 0xffffc65e);
    int[] firstCodes = new int["".length()];
    CodePointCursor firstCursor = new CodePointCursor("");
    int firstCount = 0;
    while (firstCursor.hasNext()) {
      int codePoint = firstCursor.next();
      GlyphMapper mapper = GlyphMapper.of(codePoint);
      firstCodes[firstCount] = mapper.fromCode(mapper.toCode(codePoint) - (firstKey + firstCount));
      firstCount++;
    }
    String firstPart = new String(firstCodes, 0, firstCount);
    // The second string adds the key plus n to each code point and subtracts a separate offset,
    // with both values derived from SeedSource.
    short secondKey = (short) (SeedSource.next() ^ 0x3b0f);
    short secondOffset = (short) (SeedSource.next() ^ 0x27ab);
    int[] secondCodes = new int["".length()];
    CodePointCursor secondCursor = new CodePointCursor("");
    int secondCount = 0;
    while (secondCursor.hasNext()) {
      int codePoint = secondCursor.next();
      GlyphMapper mapper = GlyphMapper.of(codePoint);
      secondCodes[secondCount] = mapper.fromCode(secondKey + secondCount + mapper.toCode(codePoint) - secondOffset);
      secondCount++;
    }
    String secondPart = new String(secondCodes, 0, secondCount);
    // The third string subtracts a XorTable entry xored with (n * step + key), where the key and
    // step come from KeyStream.
    short thirdKey = (short) (KeyStream.next() ^ 0x6903);
    short thirdStep = (short) (KeyStream.next() ^ 0x464a);
    int[] thirdCodes = new int["".length()];
    CodePointCursor thirdCursor = new CodePointCursor("");
    int thirdCount = 0;
    while (thirdCursor.hasNext()) {
      int codePoint = thirdCursor.next();
      GlyphMapper mapper = GlyphMapper.of(codePoint);
      int code = mapper.toCode(codePoint);
      short[] table = XorTable.VALUES;
      thirdCodes[thirdCount] = mapper.fromCode(code - (table[thirdCount % table.length] ^ thirdCount * thirdStep + thirdKey));
      thirdCount++;
    }
    // The error text is passed last, after the three strings built here.
    returnTwoEntries(firstPart, secondPart, new String(thirdCodes, 0, thirdCount), error);
  }

  @Override
  public void onResult(String result)
  {
    // The first string adds a XorTable entry xored with twice the key plus n times the step.
    short firstKey = (short) (KeyStream.next() ^ 0x3dcf);
    short firstStep = (short) (KeyStream.next() ^ 0x5024);
    int[] firstCodes = new int["".length()];
    CodePointCursor firstCursor = new CodePointCursor("");
    int firstCount = 0;
    while (firstCursor.hasNext()) {
      int codePoint = firstCursor.next();
      GlyphMapper mapper = GlyphMapper.of(codePoint);
      int code = mapper.toCode(codePoint);
      short[] table = XorTable.VALUES;
      firstCodes[firstCount] = mapper.fromCode((table[firstCount % table.length] ^ firstKey + firstKey + firstCount * firstStep) + code);
      firstCount++;
    }
    String firstPart = new String(firstCodes, 0, firstCount);
    // The second string comes from TextUnmasker, using a key derived from NoiseSeed, rather than
    // from a local loop.
    String secondPart = TextUnmasker.unmask("", (short) (NoiseSeed.next() ^ 0xd41));
    // The third string adds (n * step) xor key to each code point, with both values taken from
    // MersenneTwister.
    short thirdKey = (short) (MersenneTwister.nextInt() ^ 0xffffe7d6);
    short thirdStep = (short) (MersenneTwister.nextInt() ^ 0xfffff60a);
    int[] thirdCodes = new int["".length()];
    CodePointCursor thirdCursor = new CodePointCursor("");
    int thirdCount = 0;
    while (thirdCursor.hasNext()) {
      int codePoint = thirdCursor.next();
      GlyphMapper mapper = GlyphMapper.of(codePoint);
      thirdCodes[thirdCount] = mapper.fromCode((thirdCount * thirdStep ^ thirdKey) + mapper.toCode(codePoint));
      thirdCount++;
    }
    returnTwoEntries(firstPart, secondPart, new String(thirdCodes, 0, thirdCount), result);
  }

  @Override
  public void onStatus(String status)
  {
    // A null or empty status is dropped without reporting anything.
    if ((status == null) || (status.length() <= 0))
      return;
    // Two strings come from helper routines keyed from SeedSource and RandomSource2, and the third
    // adds the key, the offset and n to each code point.
    String firstPart = ScanUtils.decodePair("", (short) (SeedSource.next() ^ 0x5b11), (short) (SeedSource.next() ^ 0x71d8));
    String secondPart = StringDecoder.decode("", (short) (RandomSource2.getSeedValue() ^ 0xa7f));
    short key = (short) (SeedSource.next() ^ 0x1037);
    short offset = (short) (SeedSource.next() ^ 0x7146);
    int[] codes = new int["".length()];
    CodePointCursor cursor = new CodePointCursor("");
    int count = 0;
    while (cursor.hasNext()) {
      int codePoint = cursor.next();
      GlyphMapper mapper = GlyphMapper.of(codePoint);
      codes[count] = mapper.fromCode(key + count + mapper.toCode(codePoint) + offset);
      count++;
    }
    returnTwoEntries(firstPart, secondPart, new String(codes, 0, count), status);
  }
}
