/*
 * Reads and writes the report-check-digit setting for UK Postal decoding on an EMDK ScannerConfig.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class UkPostalConfig  extends BooleanParser2 {

    public static boolean setUkPostalCheckDigit(ScannerConfig config, String value) {
        boolean applied = false;
        Boolean available = BooleanParser2.parse(value);
        // When BooleanParser2.parse returns null, config is left untouched and false is returned;
        // otherwise the parsed value is unboxed into the setting and true is returned.
        if (available != null) {
            config.decoderParams.ukPostal.reportCheckDigit = available;
            applied = true;
        }
        return applied;
    }

    public static boolean getUkPostalCheckDigit(ScannerConfig config) {
        return config.decoderParams.ukPostal.reportCheckDigit;
    }

}
