/*
 * Copies a parsed boolean into the Code 39 report-check-digit setting and returns true. Text that
 * does not parse leaves the config untouched and returns false.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class Code39Config2 extends BooleanParser2 {
    public static boolean setReportCheckDigit(ScannerConfig config, String value) {
        Boolean booleanValue = parse(value);
        boolean valid = false;
        if (booleanValue != null) {
            config.decoderParams.code39.reportCheckDigit = booleanValue;
            valid = true;
        }
        return valid;
    }

    public static boolean getReportCheckDigit(ScannerConfig config) {
        return config.decoderParams.code39.reportCheckDigit;
    }
}
