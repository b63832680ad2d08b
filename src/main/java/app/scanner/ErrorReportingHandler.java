/*
 * Rejects frames whose reserved bits are set by throwing ScannerException2 with a message that
 * lists the RSV1, RSV2 and RSV3 flag values. AbstractCodec frames fail only when RSV2 or RSV3 is
 * set, so RSV1 is allowed for them; ErrorRaisingBase frames fail when any of the three is set.
 * Frames that fail neither test return normally.
 */
package app.scanner;

public abstract class ErrorReportingHandler
  extends ThrowingErrorHandler
{
  @Override
  public void checkFrame(Buffered frame)
    throws CodedException2
  {
    if (((frame instanceof AbstractCodec)) && ((frame.isRSV2()) || (frame.isRSV3()))) {
      // The message joins three computed labels, each followed by one flag printed as true or
      // false.
      throw new ScannerException2(ScanUtils.decodeShifted("", (short)(SeedSource.getSeedInt() ^ 0x7F11), (short)(SeedSource.getSeedInt() ^ 0x1F61)) + frame.isRSV1() + ScannerHelpers.decodeSubtract("", (short)(SeedSource.getSeedInt() ^ 0x44F1)) + frame.isRSV2() + ScannerHelpers.decodeAddDifference("", (short)(XorKeyD.getKey() ^ 0x754), (short)(XorKeyD.getKey() ^ 0x936)) + frame.isRSV3());
    }
    // A frame of both types meets the AbstractCodec test first and can only reach here when RSV2
    // and RSV3 are clear.
    if (((frame instanceof ErrorRaisingBase)) && ((frame.isRSV1()) || (frame.isRSV2()) || (frame.isRSV3())))
    {
      StringBuilder builder = new StringBuilder();
      short key1 = (short)(SeedSource.getSeedInt() ^ 0x41B9);
      short step1 = (short)(SeedSource.getSeedInt() ^ 0x34F6);
      int[] codes1 = new int["".length()];
      CharCursor cursor1 = new CharCursor("");
      int index1 = 0;
      while (cursor1.hasNext())
      {
        int ch = cursor1.nextChar();
        CharKind kind = CharKind.kindOf(ch);
        int decoded = kind.decode(ch);
        short[] table = KeyTable.keys;
        // + binds before ^, so each character drops by table entry XOR (position times step plus
        // key).
        codes1[index1] = kind.encode(decoded - (table[index1 % table.length] ^ index1 * step1 + key1));
        index1++;
      }
      // withRsv1 and withRsv2 are the same builder returned by append, so the three labels and
      // flags accumulate in order.
      StringBuilder withRsv1 = builder.append(new String(codes1, 0, index1)).append(frame.isRSV1());
      short key2 = (short)(PcgRandom.getSalt() ^ 0x627A);
      int[] codes2 = new int["".length()];
      CharCursor cursor2 = new CharCursor("");
      int index2 = 0;
      while (cursor2.hasNext())
      {
        int ch = cursor2.nextChar();
        CharKind kind = CharKind.kindOf(ch);
        int decoded = kind.decode(ch);
        short[] table = KeyTable.keys;
        codes2[index2] = kind.encode((table[index2 % table.length] ^ key2 + key2 + index2) + decoded);
        index2++;
      }
      StringBuilder withRsv2 = withRsv1.append(new String(codes2, 0, index2)).append(frame.isRSV2());
      short key3 = (short)(XorKeyD.getKey() ^ 0x6471);
      short step3 = (short)(XorKeyD.getKey() ^ 0x6506);
      int[] codes3 = new int["".length()];
      CharCursor cursor3 = new CharCursor("");
      int index3 = 0;
      while (cursor3.hasNext())
      {
        int ch = cursor3.nextChar();
        CharKind kind = CharKind.kindOf(ch);
        codes3[index3] = kind.encode(kind.decode(ch) - (index3 * step3 ^ key3));
        index3++;
      }
      String message = withRsv2.append(new String(codes3, 0, index3)).append(frame.isRSV3()).toString();
      throw new ScannerException2(message);
    }
  }
}
