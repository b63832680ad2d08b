/*
 * Parses text as a boolean and, if it parses, stores it as the MSI redundancy flag in the EMDK
 * ScannerConfig. It returns whether the value was applied and leaves the config unchanged when
 * parsing yields null.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class MsiRedundancyOption extends BooleanParser2 {
   public static boolean setRedundancy(ScannerConfig config, String text) {
      Boolean parsed = BooleanParser2.parse(text);
      boolean applied;
      if (parsed != null) {
         config.decoderParams.msi.redundancy = parsed;
         applied = true;
      } else {
         applied = false;
      }

      return applied;
   }

   public static boolean getRedundancy(ScannerConfig config) {
      return config.decoderParams.msi.redundancy;
   }
}
