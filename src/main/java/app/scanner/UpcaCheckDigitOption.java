/*
 * Parses text as a boolean and stores it as the UPC-A report-check-digit setting in the EMDK
 * ScannerConfig. It returns false and leaves the config unchanged when parsing yields null; the
 * getter reads the same field back.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class UpcaCheckDigitOption extends BooleanParser2 {
   public static boolean setReportCheckDigit(ScannerConfig config, String text) {
      Boolean parsed = BooleanParser2.parse(text);
      boolean applied;
      if (parsed != null) {
         config.decoderParams.upca.reportCheckDigit = parsed;
         applied = true;
      } else {
         applied = false;
      }

      return applied;
   }

   public static boolean getReportCheckDigit(ScannerConfig config) {
      return config.decoderParams.upca.reportCheckDigit;
   }
}
