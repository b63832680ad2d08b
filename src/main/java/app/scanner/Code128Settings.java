/*
 * Reads and writes the enabled flag of the Code 128 decoder in an EMDK ScannerConfig, taking the
 * new value as text that BooleanParser3 parses.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class Code128Settings extends BooleanParser3 {
    public static boolean setCode128Enabled(ScannerConfig scannerConfig, String str) {
        Boolean parseBoolean = BooleanParser3.parseBoolean(str);
        // When the text does not parse, the result is null, so the config is left unchanged and
        // false is returned.
        if (parseBoolean != null) {
            scannerConfig.decoderParams.code128.enabled = parseBoolean.booleanValue();
            return true;
        }
        return false;
    }

    public static boolean isCode128Enabled(ScannerConfig scannerConfig) {
        return scannerConfig.decoderParams.code128.enabled;
    }
}
