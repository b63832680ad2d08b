/*
 * Reads and writes the matrix 2 of 5 report-check-digit flag on a ScannerConfig.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class CheckDigitConfig extends BooleanParser2 {

    public static boolean setReportCheckDigit(final ScannerConfig config, final String key) {
        final Boolean value = BooleanParser2.parse(key);
        // A null parse leaves the config untouched and returns false.
        if (value != null) {
            config.decoderParams.matrix2of5.reportCheckDigit = value;
            return true;
        }
        return false;
    }

    public static boolean getReportCheckDigit(final ScannerConfig config) {
        return config.decoderParams.matrix2of5.reportCheckDigit;
    }

}
