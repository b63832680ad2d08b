/*
 * Decodes one row of a one-dimensional barcode. decodeRow finds the start guard with findStart,
 * which also sets moduleSize from that guard's width. It then finds the end guard by reversing the
 * row and searching from the right edge, and decodes digit pairs between the two guards. It
 * accepts the text only if its length is among the allowed lengths. findPattern, nextSet and the
 * quiet-zone check are shared by both guard searches. findEnd reads the moduleSize that findStart
 * left behind, so the two must run in that order on the same instance.
 */
package app.scanner;

import java.util.Hashtable;

/**
 * <p>Decodes a one-dimensional barcode whose characters come in digit pairs,
 * one digit read from the bars and one from the spaces.</p>
 */
public final class Code39Reader extends OneDimensionalReader {
  
  public static final int WIDE_WIDTH = 3;
  public static final int NARROW_WIDTH = 1;
  
  /**
   * Is -1 until findStart sets it to a quarter of the start guard width in pixels.
   * validateQuietZone scales its required blank run by this value.
   */
  public int moduleSize = -1;

    /**
     * Is the exclusive upper bound on the variance of an accepted guard or digit match, and the
     * starting "best" in bestPatternIndex.
     */
    public static final int MAX_VARIANCE = 107;
    public static final int MAX_PATTERN_VARIANCE = 204;
    /**
     * Lists the decoded text lengths accepted when the hints give no int[] under StateFlag.Zeta.
     */
    public static final int[] VALID_LENGTHS = new int[] { 6, 10, 12, 14, 44 };

    /**
     * The start guard is four one-module elements, so its pixel width divided by four gives the
     * module size.
     */
    public static final int[] START_PATTERN = new int[] { 1, 1, 1, 1 };
    /**
     * This guard is matched on the reversed row, so its elements are listed from the right edge of
     * the barcode inward.
     */
    public static final int[] BOUNDARY_PATTERN = new int[] { 1, 1, 3 };
    public static final int[][] CHARACTER_PATTERNS = new int[][] {};

  @Override
  public Payload decodeRow(int rowNumber, BitArray row, Hashtable hints) throws SharedInstance, NoMatchException {
    // Must precede findEnd, because findEnd's quiet-zone check uses the moduleSize set here.
    int[] start = findStart(row);
    int[] end = findEnd(row);

    StringBuffer txtBuffer = new StringBuffer(20);
    // Decodes from the first pixel after the start guard up to the first pixel of the end guard.
    decodeChars(row, start[1], end[0], txtBuffer);
    String resultString = txtBuffer.toString();

    int[] allowedLengths = null;
    if (hints != null) {
        // A hint under this key that is not an int[] makes the cast throw ClassCastException.
        allowedLengths = (int[]) (int[]) hints.get(StateFlag.Zeta);
    }

    if (allowedLengths == null) {
      allowedLengths = VALID_LENGTHS;
    }

    // Filter the results by length
    int resultLength = resultString.length();
    boolean lengthOK = false;
    
    // Checks each allowed length in turn and stops at the first one equal to the decoded length.
    for (int index = 0; index < allowedLengths.length; index++) {
      if (resultLength == allowedLengths[index]) {
        lengthOK = true;
        break;
      }
    }

    if( !lengthOK ) {
    	throw SharedInstance.getInstance();
    }

    // The two result points are the inner edges of the guards, both on rowNumber.
    return new Payload(resultString, 
        null,
        new FloatPoint[]{
          new FloatPoint(start[1], rowNumber),
          new FloatPoint(end[0], rowNumber)},
          NamedConstant.entry12);
  }

  /**
   * <p>
   * Decodes the digit pairs between the two guard patterns: the bar widths give the
   * first digit of a pair, the space widths the second.
   * </p>
   */
  public static void decodeChars(BitArray row, int txtStartPos, int txtEndPos, StringBuffer txtBuffer) throws NoMatchException {
    // Each digit pair spans ten elements, five bars alternating with five spaces.
    int countPairLength          = 10;
    int[] countPairBuffer        = new int[countPairLength];
    int[] blackCounts            = new int[countPairLength / 2];
    int[] whiteCounts            = new int[countPairLength / 2];

    while( txtStartPos < txtEndPos ) {
      recordPattern(row, txtStartPos, countPairBuffer);
      
      for (int i = 0; i < 5; i++) {
        // Even slots in the buffer hold bar widths and odd slots hold space widths, so the pair
        // splits into two five-element digits.
        int twoi = i << 1;
        
        blackCounts[i]          = countPairBuffer[twoi];
        whiteCounts[i]          = countPairBuffer[twoi + 1];
      }
      
      // Adding 48 maps pattern index 0..9 to the chars '0'..'9'; for example, index 3 becomes '3'.
      txtBuffer.append((char) (bestPatternIndex(blackCounts) + 48));
      txtBuffer.append((char) (bestPatternIndex(whiteCounts) + 48));

      // Moves past all ten elements just read. The loop ends once the position reaches or passes
      // txtEndPos.
      for( int i = 0; i < countPairBuffer.length; ++i ) 
        txtStartPos += countPairBuffer[i];
    }
  }

  public int[] findStart(BitArray row) throws NoMatchException {
    int[] result = findPattern(row, nextSet(row), START_PATTERN);
	// For example, a guard found at {20, 28} is 8 pixels wide, giving a moduleSize of 2.
	moduleSize = (result[1] - result[0]) >> 2;
    validateQuietZone(row, result[0]);
    return result;
  }

        private void validateQuietZone(BitArray image, int startPattern) throws NoMatchException {
            // Requires ten modules of clear pixels just before the guard; with a moduleSize of 2
            // that is 20 pixels. Reaching index 0 or a set pixel first throws. A moduleSize of 0
            // needs no clear pixels.
            int quietCount = this.moduleSize * 10;
            int i = startPattern - 1;

            while (quietCount > 0 && i >= 0 && !image.get(i)) {
                --quietCount;
                --i;
            }

            if (quietCount != 0) {
                throw NoMatchException.getInstance();
            }
        }
  
        /**
         * Returns the index of the first set pixel. It throws when the row has no set pixel,
         * including an empty row.
         */
        public static int nextSet(BitArray image) throws NoMatchException {
            int width = image.getSize();
            int index = 0;

            while (index < width && !image.get(index)) {
                ++index;
            }
            if (index == width) {
                throw NoMatchException.getInstance();
            }
            return index;
        }
        
  public int[] findEnd(BitArray original) throws NoMatchException {
              // Reversing lets the forward search find the end guard from the right edge. The
              // finally block restores the caller's row even when no match is found.
              original.reverse();
              
              try {
                      int[] result = findPattern(original, nextSet(original), BOUNDARY_PATTERN);
                      validateQuietZone(original, result[0]);

                      // Now recalculate back...
                      
                      int temp = result[0];
                      // Maps reversed positions back, because reversed position p corresponds to
                      // size - p. With size 100, a reversed {5, 10} becomes {90, 95}.
                      result[0] = original.getSize() - result[1];
                      result[1] = original.getSize() - temp;

                      return result;
              }
              finally {
                      original.reverse();
              }
      }

  /**
   * @param row row of black/white values to search
   * @param rangeStart start of range to search, inclusive
   * @param pattern pattern of counts of number of black and white pixels that are being
   *         searched for as a pattern
   * @return start/end horizontal offset of guard pattern, as an array of two ints
   */
  public static int[] findPattern(BitArray row, int rangeStart, int[] pattern) throws NoMatchException {

    int patternLength        = pattern.length;
    int[] counts             = new int[patternLength];
    int end                  = row.getSize();
    // The first run counted is a bar; callers start at the pixel returned by nextSet, which is
    // set.
    boolean isWhite          = false;
    int patternStart         = rangeStart;
    int counterPosition      = 0;

    for (int i = rangeStart; i < end; i++) {
      boolean isblack       = row.get(i);

      // Is true when the pixel's color matches the run being counted, so that run just grows.
      if (isWhite ^ isblack) {
        counts[counterPosition]++;
      } else {
        if (counterPosition == patternLength - 1) {
          // On a match, returns the guard start and the first pixel after its last run, an
          // exclusive end.
          if( patternMatchVariance(counts, pattern, MAX_PATTERN_VARIANCE) < MAX_VARIANCE)
            return new int[]{patternStart, i};

          // Drops one bar and one space from the front so the next candidate still begins on a
          // bar. For example, a four-element count of {1,1,1,2} becomes {1,2,0,0}, with the start
          // moved right by 2.
          patternStart     += counts[0] + counts[1];
          for(int y = 2; y < patternLength; y++) 
            counts[y - 2]  = counts[y];
          
          counts[patternLength - 2] = 0;
          counts[patternLength - 1] = 0;
          counterPosition--;
        } else {
          counterPosition++;
        }
        
        // A color change opens a new run that already includes this pixel.
        counts[counterPosition] = 1;
        isWhite = !isWhite;
      }
    }
    throw NoMatchException.getInstance();
  }

    /**
     * Returns the index of the pattern with the lowest variance, considering only those below
     * MAX_VARIANCE. The earliest index wins a tie.
     */
    public static int bestPatternIndex(int[] counters) throws NoMatchException {
        int bestVariance = MAX_VARIANCE; // worst variance we'll accept
        int bestMatch = -1;
        for (int j = 0, numPatterns = CHARACTER_PATTERNS.length; j < numPatterns; j++) {
            int[] pattern = CHARACTER_PATTERNS[j];
            int variance = patternMatchVariance(counters, pattern, MAX_PATTERN_VARIANCE);
            if (variance < bestVariance) {
                bestVariance = variance;
                bestMatch = j;
            }
        }
        // Throws when no pattern beats MAX_VARIANCE, which also covers having no patterns to
        // compare.
        if (bestMatch < 0) {
            throw NoMatchException.getInstance();
        }

        return bestMatch;
    }
}
