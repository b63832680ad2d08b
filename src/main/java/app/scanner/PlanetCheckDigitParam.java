/*
 * Maps text to the US Planet report-check-digit flag of an EMDK ScannerConfig. Unparsable text
 * leaves the config unchanged and returns false.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class PlanetCheckDigitParam
  extends BooleanParser2
{
  public static boolean setCheckDigitReporting(ScannerConfig paramScannerConfig, String paramString)
  {
    Boolean localBoolean = BooleanParser2.parse(paramString);
    if (localBoolean != null)
    {
      paramScannerConfig.decoderParams.usPlanet.reportCheckDigit = localBoolean.booleanValue();
      return true;
    }
    return false;
  }
  
  public static boolean isCheckDigitReporting(ScannerConfig paramScannerConfig)
  {
    return paramScannerConfig.decoderParams.usPlanet.reportCheckDigit;
  }
}
