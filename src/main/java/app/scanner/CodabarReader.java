/*
 * Decodes one scanned row of a barcode made of six-element characters. findStartPattern slides a
 * six-run window along the row until patternToCode gives the sentinel code. decodeRow then reads
 * characters one by one through recordPattern, patternToCode and lookupChar until it reads '*'. It
 * checks the two trailing check characters with verifyChecksums, strips them and turns escape
 * pairs into single characters with expandEscapes. codeTable and charTable are parallel arrays:
 * the pattern at codeTable[i] stands for charTable[i], and lookupChar and verifyChecksum both
 * depend on that pairing.
 */
package app.scanner;

import java.util.Hashtable;

/**
 * <p>Decodes barcodes made of six-element patterns that end in '*' and carry two check characters.</p>
 *
 */
public final class CodabarReader extends AbstractReader {
  public static final String codeString;

  // Characters in the order of their encodings in codeTable
  public static final char[] charTable;

  /**
   * Encodings of the characters, as patterns of wide and narrow elements.
   */
  public static final int[] codeTable;

  /**
   * Encoding of the start/stop character.
   */
  public static final int sentinel;

  static {
    short offset = (short) (ScrambledRandom.getSeedInt() ^ 0x3ef6);
    short step = (short) (ScrambledRandom.getSeedInt() ^ 0x61ee);
    int[] chars = new int["".length()];
    CodePointReader reader = new CodePointReader("");
    int length = 0;
    while (reader.hasNext()) {
      int codePoint = reader.next();
      GlyphMapper mapper = GlyphMapper.of(codePoint);
      int value = mapper.toValue(codePoint);
      short[] keys = DecodeKeys.TABLE;
      chars[length] = mapper.fromValue(value - (keys[length % keys.length] ^ length * step + offset));
      length++;
    }
    codeString = new String(chars, 0, length);
    charTable = StringDecoderB2.decodeStringTable("", (short) (PcgRandom.getSalt() ^ 0x31d9)).toCharArray();
    codeTable = new int[]{};
    sentinel = codeTable[47];
  }

  @Override
  public Payload decodeRow(int rowNumber,
                          BitArray row,
                          Hashtable hints) throws NoMatchException, Singleton, FormatException2 {
    // start[0] is where the start pattern's first bar begins, and start[1] is the first module
    // after it, so reading begins past the start character and it never lands in result.
    int[] start = findStartPattern(row);
    int nextStart = start[1];
    int end = row.getSize();

    // Read off white space
    while (nextStart < end && !row.get(nextStart)) {
      nextStart++;
    }

    StringBuffer result = new StringBuffer(20);
    // Each character is six runs read from a black module, so even slots hold bars and odd slots
    // hold spaces.
    int[] counters = new int[6];
    char charCode;
    int lastStart;

    do {
      AbstractReader.recordPattern(row, nextStart, counters);
      int pattern = patternToCode(counters);
      // -1 means some run scaled to fewer than 1 or more than 4 of 9 modules, so no character can
      // match.
      if (pattern < 0) {
        throw NoMatchException.getInstance();
      }
      charCode = lookupChar(pattern);
      result.append(charCode);
      lastStart = nextStart;
      // Adding all six run widths moves nextStart to the first module after this character.
      for (int counter : counters) {
        nextStart += counter;
      }
      // Read off white space
      while (nextStart < end && !row.get(nextStart)) {
        nextStart++;
      }
    } while (!(charCode == '*'));
    //noinspection ResultOfMethodCallIgnored
    result.deleteCharAt(result.length() - 1);  // remove stop character from buffer
    // After the stop character there must be a black module. If the row ends or only white
    // follows, the read is rejected.
    if (nextStart == end || !row.get(nextStart)) {
      throw NoMatchException.getInstance();
    }
    if (result.length() < 2) {
      // false positive -- need at least the two check characters
      throw NoMatchException.getInstance();
    }

    // The check characters are still the last two in the buffer here, which is where
    // verifyChecksums looks for them.
    verifyChecksums(result);
    // Remove the two check characters
    result.setLength(result.length() - 2);

    String resultString = expandEscapes(result);
    // The x positions reported are the midpoint of the start pattern and the midpoint between the
    // stop character's start and the first black module after it.
    float left = (start[1] + start[0]) / 2.0f;
    float right = (nextStart + lastStart) / 2.0f;
    return new Payload(
        resultString,
        null, // no natural byte representation for these barcodes
        new FloatPoint[]{
          new FloatPoint(left, (float) rowNumber),
          new FloatPoint(right, (float) rowNumber),
        },
        BarcodeFormats.CODABAR);
  }

  /**
   * Returns {begin, end} for the first six-run window that encodes the sentinel, where end is the
   * index of the first module after it. If no window matches, it throws NoMatchException.
   */
  public static int[] findStartPattern(BitArray row) throws NoMatchException {
    int endStart = row.getSize();
    int startOffset = 0;
    // Advance to first black
    while (startOffset < endStart ) {
      if (row.get(startOffset)) {
        break;
      } else {
        startOffset++;
      }
    }

    int counterPosition = 0;
    int[] counters = new int[6];
    boolean isWhite = false;
    int patternLength = counters.length;

    for (int i = startOffset; i < endStart; i++) {
      // The result is true while the module has the colour of the run being counted.
      if (row.get(i) ^ isWhite) {
        counters[counterPosition]++;
      } else {
        // When the sixth run ends, the whole window is tested. On a miss, the first bar/space pair
        // is dropped, the other four runs shift down two slots, and counting continues in slot 4,
        // which is still a bar slot.
        if (counterPosition == patternLength - 1) {
          if (patternToCode(counters) == sentinel) {
            return new int[]{startOffset, i};
          }
          startOffset += counters[0] + counters[1];
          for (int j = 2; j < patternLength; j++) {
            counters[j - 2] = counters[j];
          }
          counters[patternLength - 2] = 0;
          counters[patternLength - 1] = 0;
          counterPosition--;
        } else {
          counterPosition++;
        }
        // The module that ended the last run is the first of the new run, so the count starts at 1
        // and the colour flips.
        counters[counterPosition] = 1;
        isWhite = !isWhite;
      }
    }
    throw NoMatchException.getInstance();
  }

  /**
   * @param counters pattern of stripe sizes to decode
   * @return the pattern of wide and narrow elements, or -1 if a stripe width
   *  is out of range
   */
  public static int patternToCode(int[] counters) {
    // Each run is scaled to its share of 9 modules in 8-bit fixed point and rounded half up. Bars
    // add that many 1 bits and spaces add 0 bits. For example, {2,2,2,4,2,6} (total 18) scales to
    // widths 1,1,1,2,1,3, which gives bits 101001000, or 328.
    int patternSize = counters.length;
    int totalCounts = 0;
    for (int counter : counters) {
      totalCounts += counter;
    }

    int pattern = 0;
    for (int i = 0; i < patternSize; i++) {
      // Scale each stripe to a width of 1 to 4 modules out of 9
      int scaled = (counters[i] << 8) * 9 / totalCounts;
      int width = scaled >> 8;
      if ((scaled & 0xff) > 127) {
        width++;
      }
      if (width < 1 || width > 4) {
        return -1;
      }

      if ((i & 1) == 0) {
        for (int j = 0; j < width; j++) {
          pattern = (pattern << 1) | 1;
        }
      } else {
        pattern <<= width;
      }
    }

    return pattern;
  }

  /**
   * Linear search; the first matching index wins, and an unknown pattern throws NoMatchException.
   */
  public static char lookupChar(int pattern) throws NoMatchException {
    for (int i = 0; i < codeTable.length; i++) {
      if (codeTable[i] == pattern) {
        return charTable[i];
      }
    }
    throw NoMatchException.getInstance();
  }

  /**
   * The lowercase letters a to d mark two-character escapes that become one character. For
   * example, a+C gives char 3, b+A gives 27, b+F gives 59, c+A gives 33, c+Z gives ':' and d+A
   * gives 'a'. Any other second character throws FormatException2.
   */
  public static String expandEscapes(StringBuffer rawResult) throws FormatException2 {
    int length = rawResult.length();
    StringBuffer sb = new StringBuffer(length);

    for (int i = 0; i < length; i++) {
      char c = rawResult.charAt(i);
      if (c < 'a' || c > 'd') {
        sb.append(c);

        continue;
      }

      char nextChar = rawResult.charAt(i + 1);

      switch (c) {
        case 'a':
          if (nextChar < 'A' || nextChar > 'Z') {
            throw FormatException2.getInstance();
          }
          sb.append((char) (nextChar - 'A' + 1));
          break;
        case 'b':
          if (nextChar >= 'A' && nextChar <= 'E') {
            sb.append((char) (nextChar - 'A' + 27));
          } else if (nextChar >= 'F' && nextChar <= 'W') {
            sb.append((char) (nextChar - 'F' + 59));
          } else {
            throw FormatException2.getInstance();
          }
          break;
        case 'c':
          if (nextChar >= 'A' && nextChar <= 'O') {
            sb.append((char) (nextChar - 'A' + 33));
          } else if (nextChar == 'Z') {
            sb.append(':');
          } else {
            throw FormatException2.getInstance();
          }
          break;
        case 'd':
          if (nextChar < 'A' || nextChar > 'Z') {
            throw FormatException2.getInstance();
          }
          sb.append((char) (nextChar + 32));
          break;
      }

      // Skips the second character of the pair, which was consumed above.
      i++;
    }

    return sb.toString();
  }

  /**
   * The first check character covers every character before it, with weights cycling 1 to 20. The
   * second covers everything before it, including the first check character, with weights cycling
   * 1 to 15.
   */
  public static void verifyChecksums(StringBuffer rawResult)
          throws Singleton {
    int length = rawResult.length();
    verifyChecksum(rawResult, length - 2, 20);
    verifyChecksum(rawResult, length - 1, 15);
  }

  public static void verifyChecksum(StringBuffer rawResult, int pos, int maxWeight)
          throws Singleton {
    int total = 0;
    int multiplier = 1;
    // Weights start at 1 on the character just left of pos and rise leftward, wrapping back to 1
    // after maxWeight. With maxWeight 15, the 16th character to the left gets weight 1 again. Each
    // character's value is its index in the string decoded here.
    for (int i = pos - 1; i >= 0; i--) {
      total += StringDecoderB2.decodeStringTwoKeys("",
              (short) (ChecksumSeed.getSeed() ^ 0x38eb), (short) (ChecksumSeed.getSeed() ^ 0x3817)).indexOf(rawResult.charAt(i)) * multiplier;
      if (++multiplier > maxWeight) {
        multiplier = 1;
      }
    }
    // The weighted sum mod 47 indexes charTable to give the character that must sit at pos.
    // Otherwise Singleton is thrown.
    char expectedDigit = charTable[total %
            47];
    if (rawResult.charAt(pos) != expectedDigit) {
      throw Singleton.getInstance();
    }
  }

}
