/*
 * Sets and reads the Code 11 redundancy flag on a scanner configuration. The setter leaves the
 * config untouched and returns false when BooleanParser2.parse yields null.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class Code11Options extends BooleanParser2 {
   public static boolean setCode11Redundancy(ScannerConfig config, String value) {
      Boolean parsed = BooleanParser2.parse(value);
      boolean applied;
      if (parsed != null) {
         config.decoderParams.code11.redundancy = parsed;
         applied = true;
      } else {
         applied = false;
      }

      return applied;
   }

   public static boolean getCode11Redundancy(ScannerConfig config) {
      return config.decoderParams.code11.redundancy;
   }
}
