/*
 * Reads and writes the length2 setting of the Matrix 2 of 5 decoder in an EMDK ScannerConfig.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class MatrixTwoOfFiveConfig
  extends ScannerConfigBase
{
  public static final int MIN_LENGTH = 0;
  public static final int MAX_LENGTH = 55;
  
  public static boolean setLength(ScannerConfig config, String value)
    throws NumberFormatException, IllegalArgumentException
  {
    // The range passed to parseInRange is 0 to 55; true is returned whenever no exception escapes.
    config.decoderParams.matrix2of5.length2 = parseInRange(value, 0, 55);
    return true;
  }
  
  public static int getLength(ScannerConfig config)
  {
    return config.decoderParams.matrix2of5.length2;
  }
}
