/*
 * Stores and reads the Code 39 decoder length2 value on a ScannerConfig, bounded by 0 to 55.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class Code39Config extends ScannerConfigBase {
  public static final int MIN_LENGTH = 0;
  public static final int MAX_LENGTH = 55;
  
  public static boolean setCode39Length(ScannerConfig config, String length) throws NumberFormatException, IllegalArgumentException {
    // Range parsing is left to ScannerConfigBase; the method declares NumberFormatException and
    // IllegalArgumentException, and returns true whenever it returns normally.
    config.decoderParams.code39.length2 = ScannerConfigBase.parseInRange(length, MIN_LENGTH, MAX_LENGTH);
    return true;
  }
  
  public static int getCode39Length(ScannerConfig config) {
    return config.decoderParams.code39.length2;
  }
}
