/*
 * Reads and writes the MSI decoder's second length setting on an EMDK scanner configuration,
 * checking text input against the 0 to 55 range first.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class MsiLengthConfig extends ScannerConfigBase {
   public static final int MIN_LENGTH = 0;
   public static final int MAX_LENGTH = 55;

   public static boolean setMsiLength(ScannerConfig scanConfig, String length) throws NumberFormatException, IllegalArgumentException {
      // length2 is assigned only if parseInRange returns, so any exception it raises leaves the
      // config unchanged and no value is returned.
      scanConfig.decoderParams.msi.length2 = parseInRange(length, 0, 55);
      return true;
   }

   public static int getMsiLength(ScannerConfig scanConfig) {
      return scanConfig.decoderParams.msi.length2;
   }
}
