/*
 * Reads and writes the MicroPDF decoder's enabled flag on an EMDK ScannerConfig, taking the new
 * value as a string parsed by BooleanParser3.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class MicroPdfConfig extends BooleanParser3 {

  /**
   * Returns false and leaves the config unchanged when parseBoolean yields null.
   */
  public static boolean setMicroPdfEnabled(ScannerConfig config, String value) {
    Boolean enabled = BooleanParser3.parseBoolean(value);
    if (enabled != null) {
      config.decoderParams.microPDF.enabled = enabled;
      return true;
    }
    return false;
  }

  public static boolean isMicroPdfEnabled(ScannerConfig config) {
    return config.decoderParams.microPDF.enabled;
  }
}
