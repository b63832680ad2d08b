/*
 * Decodes one row into thirteen digits. Six first-half digits are read and their parities are
 * folded into a six-bit pattern, which maps to a leading digit inserted at the front. Then the
 * middle guard is located and six second-half digits follow.
 */
package app.scanner;

/**
 * <p>
 * Decodes a row of thirteen digits: six digits whose parity pattern gives
 * the leading digit, a middle guard, then six more digits.
 * </p>
 *
 */
public final class DigitRowReader extends OneDimReader {

  /**
   * The index is the leading digit, and bit 5 holds the first digit's parity. For example, 0x19
   * (011001) means the second, third and sixth digits used the other parity, which gives leading
   * digit 5.
   */
  public static final int[] parityTable = { 0x00, 0x0B, 0x0D, 0x0E, 0x13, 0x19, 0x1C, 0x15, 0x16, 0x1A };
  public final int[] Bytes = new int[4];
  
  @Override
  public BarcodeFormats getFormat() {
    return BarcodeFormats.entry6;
  }

  @Override
  public int decodeRow(BitArray row,
                        int[] startGuardRange,
                        StringBuffer buffer) throws NoMatchException {
    // The same instance array is reused on each call, so it is zeroed first. decodeDigit fills it
    // with element widths, and their sum moves z past each digit.
    int[] Bytes = this.Bytes;
    Bytes[0] = 0;
    Bytes[1] = 0;
    Bytes[2] = 0;
    Bytes[3] = 0;
    int zMax = row.getSize();
    int z = startGuardRange[1];
    int parityPattern = 0;
    // The loop stops early if z reaches the row end, which leaves fewer than six digits.
    for (int x = 0; x < 6 && z < zMax; x++) {
      int bestMatch = decodeDigit(row, Bytes, z, FIRST_HALF_PATTERNS);
      buffer.append((char) ('0' + bestMatch % 10));
      for (int i = 0, len = Bytes.length; i < len; i++) {
        z += Bytes[i];
      }
      // A match of 10 or more belongs to the other parity set, and the % 10 above keeps only the
      // digit. The bit is set at 5 - x, so the first digit lands in the highest bit.
      if (bestMatch >= 10) {
        parityPattern |= 1 << (5 - x);
      }
    }

    appendLeadingDigit(buffer, parityPattern);

    // Searching for the middle guard starts where the first half ended, and the digits after it
    // start at the guard's end index.
    int[] endRange = findGuardPattern(row, z, true, MIDDLE_GUARD);
    z = endRange[1];
    for (int x = 0; x < 6 && z < zMax; x++) {
      buffer.append((char) ('0' + decodeDigit(row, Bytes, z, SECOND_HALF_PATTERNS)));
      for (int i = 0, len = Bytes.length; i < len; i++) {
        z += Bytes[i];
      }
    }
    // Returns the offset just past the last decoded digit.
    return z;
  }

  /**
   * Throws NoMatchException when the pattern matches none of the ten table entries.
   */
  public static void appendLeadingDigit(StringBuffer buffer, int leadingDigitPattern)
      throws NoMatchException {
    for (int i = 0; i < 10; i++) {
      if (leadingDigitPattern == parityTable[i]) {
        buffer.insert(0, (char) ('0' + i));
        return;
      }
    }
    throw NoMatchException.getInstance();
  }
}
