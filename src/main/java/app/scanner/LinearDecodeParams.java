/*
 * Sets or reads the UPC/EAN linearDecode flag on a scanner config.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class LinearDecodeParams extends BooleanParser2 {

   public static boolean setLinearDecode(ScannerConfig config, String value) {
      boolean applied = false;
      // The value is converted with BooleanParser2.parse. On null the config is left unchanged and
      // false is returned; otherwise the flag is stored and true is returned.
      Boolean parsed = BooleanParser2.parse(value);
      if(parsed != null) {
         boolean enabled = parsed.booleanValue();
         config.decoderParams.upcEanParams.linearDecode = enabled;
         applied = true;
      }

      return applied;
   }

   public static boolean getLinearDecode(ScannerConfig config) {
      return config.decoderParams.upcEanParams.linearDecode;
   }
}
