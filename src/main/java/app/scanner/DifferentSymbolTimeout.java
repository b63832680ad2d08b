/*
 * Sets and reads the camera reader's different-symbol timeout in a scanner configuration. The
 * setter passes the bounds 0 and 5000 to IntRanges.parseInRange and lets its exceptions propagate,
 * so it returns true only after storing a value.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class DifferentSymbolTimeout extends IntRanges {
   public static final int MIN_TIMEOUT = 0;
   public static final int MAX_TIMEOUT = 5000;

   public static boolean setDifferentSymbolTimeout(ScannerConfig config, String value) throws NumberFormatException, IllegalArgumentException {
      config.readerParams.readerSpecific.cameraSpecific.differentSymbolTimeout = IntRanges.parseInRange(value, MIN_TIMEOUT, MAX_TIMEOUT);
      return true;
   }

   public static int getDifferentSymbolTimeout(ScannerConfig config) {
      return config.readerParams.readerSpecific.cameraSpecific.differentSymbolTimeout;
   }
}
