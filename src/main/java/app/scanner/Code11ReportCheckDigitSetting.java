/*
 * Writes and reads the Code 11 report-check-digit flag on an EMDK ScannerConfig, taking a text
 * value that ScannerSetting.parseBoolean turns into a Boolean.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class Code11ReportCheckDigitSetting extends ScannerSetting {
    public static boolean apply(ScannerConfig config, String value) {
        Boolean parsed = ScannerSetting.parseBoolean(value);
        boolean applied;
        // A null parse leaves the config untouched and makes apply return false.
        if (parsed != null) {
            config.decoderParams.code11.reportCheckDigit = parsed;
            applied = true;
        } else {
            applied = false;
        }
        return applied;
    }

    public static boolean isEnabled(ScannerConfig config) {
        return config.decoderParams.code11.reportCheckDigit;
    }
}
