/*
 * Reads and writes the US Planet decoder's enabled flag on a ScannerConfig.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class UsPlanetConfig extends BooleanParser3 {
   /**
    * Returns false and leaves the config unchanged when BooleanParser3 yields null for the value.
    */
   public static boolean setUsPlanetEnabled(ScannerConfig config, String value) {
      Boolean enabled = BooleanParser3.parseBoolean(value);
      if (enabled != null) {
         config.decoderParams.usPlanet.enabled = enabled.booleanValue();
         return true;
      } else {
         return false;
      }
   }

   public static boolean isUsPlanetEnabled(ScannerConfig config) {
      return config.decoderParams.usPlanet.enabled;
   }
}
