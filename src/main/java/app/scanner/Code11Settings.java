/*
 * Sets and reads the Code 11 decoder enable flag on an EMDK ScannerConfig, using text parsed by
 * BooleanParser3.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class Code11Settings extends BooleanParser3 {
    public static boolean applyCode11Setting(ScannerConfig config, String value) {
        Boolean val = BooleanParser3.parseBoolean(value);
        boolean result = false;
        // Text that does not parse leaves the flag untouched and returns false.
        if (val != null) {
            config.decoderParams.code11.enabled = val;
            result = true;
        }
        return result;
    }

    public static boolean isCode11Enabled(ScannerConfig config) {
        return config.decoderParams.code11.enabled;
    }
}
