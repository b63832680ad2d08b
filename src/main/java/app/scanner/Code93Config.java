/*
 * Reads and writes the Code 93 enable flag of an EMDK ScannerConfig; the setter changes the config
 * only when the text parses as a boolean, and reports whether it did.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class Code93Config extends BooleanParser3 {
    public static boolean setCode93Enabled(ScannerConfig config, String value) {
        boolean result = false;
        Boolean b = BooleanParser3.parseBoolean(value);
        if (b != null) {
            config.decoderParams.code93.enabled = b.booleanValue();
            result = true;
        }
        return result;
    }

    public static boolean isCode93Enabled(ScannerConfig config) {
        return config.decoderParams.code93.enabled;
    }
}
