/*
 * Reads and writes the Korean 3 of 5 decoder flag on an EMDK ScannerConfig, applying option text
 * only when it parses to a boolean.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class Korean3of5Config extends BooleanParser3 {

    public static boolean setKorean3of5Enabled(ScannerConfig scannerConfig, String options) {
        final Boolean enabled = parseBoolean(options);
        boolean result = false;
        // When parseBoolean gives null, the config stays unchanged and false is returned.
        if (enabled != null) {
            scannerConfig.decoderParams.korean3of5.enabled = enabled;
            result = true;
        }
        return result;
    }

    public static boolean isKorean3of5Enabled(ScannerConfig scannerConfig) {
        return scannerConfig.decoderParams.korean3of5.enabled;
    }

}
