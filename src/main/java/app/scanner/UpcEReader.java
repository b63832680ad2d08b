/*
 * Reads the six data digits of a UPC-E row and rebuilds the full string from which digits matched
 * with a bestMatch of 10 or more. decodeRow walks the row from the end of the start guard and
 * collects a 6-bit mask. appendParity turns that mask into a leading digit and a trailing check
 * digit. expandUpcE rewrites a decoded string into the longer form that the inherited checkValid
 * validates.
 */
package app.scanner;

public final class UpcEReader extends PatternTable {

   public static final int[] WIDTHS = {1, 1, 1, 1, 1, 1};

   /**
    * Row index gives the leading digit and column index the trailing digit for each 6-bit mask;
    * 0x38 (binary 111000) sits at row 0, column 0.
    */
   public static final int[][] PATTERNS = {
      { 0x38, 0x34, 0x32, 0x31, 0x2C, 0x26, 0x23, 0x2A, 0x29, 0x25 },
      { 0x07, 0x0B, 0x0D, 0x0E, 0x13, 0x19, 0x1C, 0x15, 0x16, 0x1A }
   };

   /**
    * Run widths filled by recordPattern; reused by every decodeRow call and zeroed at its start.
    */
   public final int[] counts = new int[4];

   @Override
   public int decodeRow(BitArray row, int[] startGuard, StringBuffer result)
         throws NoMatchException {

      counts[0] = 0;
      counts[1] = 0;
      counts[2] = 0;
      counts[3] = 0;
      int end = row.getSize();
      int rowOffset = startGuard[1];

      int lgPatternFound = 0;

      // The loop also stops once the offset reaches the row end, in which case fewer than six
      // digits are appended.
      for (int x = 0; x < 6 && rowOffset < end; x++) {
         int bestMatch = recordPattern(row, counts, rowOffset, PatternTable.patternLength);

         result.append((char) ('0' + bestMatch % 10));

         for (int i = 0; i < counts.length; i++) {
            // Summing the four widths moves the offset past the digit just read to where the next
            // one begins.
            rowOffset += counts[i];
         }

         if (bestMatch >= 10) {
            // The first digit sets bit 5 and the sixth sets bit 0, so high matches on only digits
            // one to three give 0x38.
            lgPatternFound |= 1 << (5 - x);
         }

      }

      appendParity(result, lgPatternFound);

      return rowOffset;
   }

   @Override
   public int[] findStartGuard(BitArray row, int startSearchRow) throws NoMatchException {
      boolean more = true;
      return PatternTable.findGuardPattern(row, startSearchRow, more, WIDTHS);
   }

   @Override
   public boolean checkValid(String contents) throws SharedInstance, Singleton {
      // Validation runs on the expanded form rather than the six-digit one.
      return super.checkValid(expandUpcE(contents));
   }

   public static void appendParity(StringBuffer result, int lgPatternFound) throws NoMatchException {

      for (int parity = 0; parity <= 1; parity++) {
         for (int d = 0; d < 10; d++) {
            if (lgPatternFound == PATTERNS[parity][d]) {
               // Parity goes before every decoded digit and d after them, so six characters become
               // eight.
               result.insert(0, (char) ('0' + parity));
               result.append((char) ('0' + d));
               return;
            }
         }
      }
      throw NoMatchException.getInstance();
   }

   @Override
   public NamedConstant getFormat() {
      return NamedConstant.UPC_E;
   }

   public static String expandUpcE(String upce) {

      char[] upceChars = new char[6];
      // The input needs at least eight characters: index 0 is kept, indices 1 to 6 are the body
      // digits, and index 7 is appended last.
      upce.getChars(1, 7, upceChars, 0);
      StringBuffer result = new StringBuffer(12);
      result.append(upce.charAt(0));
      char lastChar = upceChars[5];
      // The sixth body digit picks the layout: for 0 to 2 it moves after the first two digits; for
      // 3 the first three are kept, for 4 the first four, otherwise the first five plus that
      // digit, with a generated string between the parts.
      switch (lastChar) {
         case '0':
         case '1':
         case '2': {
            result.append(upceChars, 0, 2);
            result.append(lastChar);
            result.append(ScanUtils.decodeKeyed("", (short) (PcgRandom.getSalt() ^ 0x7571), (short) (PcgRandom.getSalt() ^ 0x7e05)));
            result.append(upceChars, 2, 3);
            break;
         }
         case '3': {
            result.append(upceChars, 0, 3);
            final short key = (short) (XorKeyD.nextKey() ^ 0x5462); var _chars = new int["".length()]; var _cur = new CharCursor(""); int _idx = 0; while (_cur.hasNext()) { int _cp = _cur.nextChar(); CharKind _k = CharKind.kindOf(_cp); int _code = _k.decode(_cp); _chars[_idx] = _k.encode(_code + (KeyTable.keys[_idx % KeyTable.keys.length] ^ (int) key + (int) key + _idx)); _idx++; }
            result.append(new String(_chars, 0, _idx));
            result.append(upceChars, 3, 2);
            break;
         }
         case '4': {
            result.append(upceChars, 0, 4);
            final String source = ""; final short key = (short) (PcgRandom.getSalt() ^ 0x23b3); final short step = (short) (PcgRandom.getSalt() ^ 0x5164); var _chars = new int[source.length()]; var _cur = new CharCursor(source); int _idx = 0; while (_cur.hasNext()) { int _cp = _cur.nextChar(); CharKind _k = CharKind.kindOf(_cp); int _code = _k.decode(_cp); _chars[_idx] = _k.encode(_code - ((int) key ^ _idx * (int) step)); _idx++; }
            result.append(new String(_chars, 0, _idx));
            result.append(upceChars[4]);
            break;
         }
         default: {
            result.append(upceChars, 0, 5);
            final String source = ""; final short key = (short) (XorShiftRandom.getSeedInt() ^ 0x5380); final short offset = (short) (XorShiftRandom.getSeedInt() ^ 0x22ce); var _chars = new int[source.length()]; var _cur = new CharCursor(source); int _idx = 0; while (_cur.hasNext()) { int _cp = _cur.nextChar(); CharKind _k = CharKind.kindOf(_cp); int _code = _k.decode(_cp); _chars[_idx] = _k.encode((int) key + _idx + _code - (int) offset); _idx++; }
            result.append(new String(_chars, 0, _idx));
            result.append(lastChar);
            break;
         }
      }
      result.append(upce.charAt(7));
      return result.toString();
   }

}
