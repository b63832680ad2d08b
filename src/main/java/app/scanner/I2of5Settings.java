/*
 * Reads and writes the I2of5 febraban flag of an EMDK ScannerConfig. The setter returns false and
 * leaves the config untouched when the text does not parse as a boolean.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class I2of5Settings extends BooleanParser2 {
  public static boolean setFebraban(ScannerConfig scannerConfig, String value) {
    final Boolean parseResult = parse(value);
    if(parseResult != null) {
      scannerConfig.decoderParams.i2of5.febraban = parseResult.booleanValue();
      return true;
    }
    return false;
  }

  public static boolean getFebraban(ScannerConfig scannerConfig) {
    return scannerConfig.decoderParams.i2of5.febraban;
  }
}
