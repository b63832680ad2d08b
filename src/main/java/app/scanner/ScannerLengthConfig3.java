/*
 * Reads and writes the length2 decode-length setting of the d2of5 decoder parameters in a
 * ScannerConfig. The setter accepts only values from 0 to 55.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class ScannerLengthConfig3 extends IntRanges {

   public static final int MIN_LENGTH = 0;
   public static final int MAX_LENGTH = 55;

   public static boolean setDecodeLength(ScannerConfig config, String value) throws NumberFormatException, IllegalArgumentException {
      // Parsing happens before the assignment, so text that is malformed or out of range throws
      // and leaves the config unchanged.
      config.decoderParams.d2of5.length2 = IntRanges.parseInRange(value, MIN_LENGTH, MAX_LENGTH);
      return true;
   }

   public static int getDecodeLength(ScannerConfig config) {
      return config.decoderParams.d2of5.length2;
   }
}
