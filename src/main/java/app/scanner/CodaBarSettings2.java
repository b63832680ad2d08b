/*
 * Reads and writes the CodaBar notisEditing flag of an EMDK ScannerConfig, turning the text value
 * into a boolean with the inherited parse.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class CodaBarSettings2 extends BooleanParser2 {
  public static boolean setCodaBarEditing(ScannerConfig scannerConfig, String value) {
    final Boolean parseResult = parse(value);
    // A null result means the text was not a recognized boolean, so the config stays unchanged and
    // false is returned.
    if(parseResult != null) {
      scannerConfig.decoderParams.codaBar.notisEditing = parseResult.booleanValue();
      return true;
    }
    return false;
  }

  public static boolean getCodaBarEditing(ScannerConfig scannerConfig) {
    return scannerConfig.decoderParams.codaBar.notisEditing;
  }
}
