/*
 * Reads and writes the EAN-8 enable flag of an EMDK ScannerConfig, with text values turned into
 * booleans by the inherited parseBoolean.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class Ean8Params extends BooleanParser3 {
  public static boolean setEan8Enabled(ScannerConfig config, String value) {
    boolean bReturn = false;
    Boolean b = parseBoolean(value);
    // A null from parseBoolean means the value wasn't accepted: the config stays unchanged and
    // false is returned.
    if( b!=null ) {
      config.decoderParams.ean8.enabled = b.booleanValue();
      bReturn = true;
    }
    return bReturn;
  }

  public static boolean isEan8Enabled(ScannerConfig config) {
    return config.decoderParams.ean8.enabled;
  }

}
