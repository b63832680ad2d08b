/*
 * Reads and writes the US 4-State FICS decoder's enabled flag on an EMDK ScannerConfig. The setter
 * returns false and changes nothing when the string does not parse.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class Us4StateFicsConfig extends BooleanParser3 {

  public static boolean setUs4StateFicsEnabled(ScannerConfig config, String value) {
    Boolean enabled = BooleanParser3.parseBoolean(value);
    if (enabled != null) {
      config.decoderParams.us4StateFics.enabled = enabled;
      return true;
    }
    return false;
  }

  public static boolean isUs4StateFicsEnabled(ScannerConfig config) {
    return config.decoderParams.us4StateFics.enabled;
  }
}
