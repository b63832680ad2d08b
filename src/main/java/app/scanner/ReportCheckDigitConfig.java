/*
 * Reads and writes the UPC-E0 report-check-digit decoder flag of an EMDK ScannerConfig. The setter
 * parses the text with BooleanParser2.parse and returns false, leaving the config unchanged, when
 * that yields null.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class ReportCheckDigitConfig extends BooleanParser2 {

    public static boolean setReportCheckDigit(ScannerConfig scannerConfig, String value) {
        final Boolean bool = BooleanParser2.parse(value);
        if (null != bool) {
            scannerConfig.decoderParams.upce0.reportCheckDigit = bool;
            return true;
        }
        return false;
    }

    public static boolean getReportCheckDigit(ScannerConfig scannerConfig) {
        return scannerConfig.decoderParams.upce0.reportCheckDigit;
    }

}
