package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

// --------------------------- Matrix2of5 ---------------------------
public class Matrix2of5Settings extends BooleanParser2 {

  // ---------------------- Matrix - 2 of 5 -----------------------
  // MATRIX 2 of 5 (.verifyCheckDigit)
  // Set, if checkDigit verification should be done
  public static boolean setVerifyCheckDigit(ScannerConfig c, String value) {
    Boolean flag;
    if ((flag = BooleanParser2.parse(value)) != null) {
      c.decoderParams.matrix2of5.verifyCheckDigit = flag.booleanValue();
      return true;
    } else {
      return false;
    }
  }

  // Read, if checkDigit verification should be done
  public static boolean getVerifyCheckDigit(ScannerConfig c) {
    return c.decoderParams.matrix2of5.verifyCheckDigit;
  }

}
