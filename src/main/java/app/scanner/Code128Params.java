/*
 * Reads and writes the Code 128 length2 decoder setting of a ScannerConfig. Writes take a text
 * value that is checked against MIN_LENGTH to MAX_LENGTH, which is 0 to 55.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class Code128Params extends IntRanges {

      public static final int MIN_LENGTH = 0;
   public static final int MAX_LENGTH = 55;

   public static boolean setCode128Length(ScannerConfig config, String value) throws NumberFormatException, IllegalArgumentException {
      // IntRanges.parseInRange converts the text. The config is changed only if that call returns
      // normally, and the method then always returns true.
      int length = parseInRange(value, MIN_LENGTH, MAX_LENGTH);
      config.decoderParams.code128.length2 = length;
      return true;
   }

   public static int getCode128Length(ScannerConfig config) {
      return config.decoderParams.code128.length2;
   }
}
