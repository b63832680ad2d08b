/*
 * Reads and writes the Discrete 2 of 5 decoder's enabled flag on an EMDK ScannerConfig, parsing
 * the new value from text.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class Discrete2of5Settings extends BooleanParser3 {

    /**
     * Returns false and leaves the config untouched when parseBoolean yields null; otherwise it
     * stores the flag and returns true.
     */
    public static boolean setDiscrete2of5Enabled(ScannerConfig config, String raw) {
        Boolean enabled = BooleanParser3.parseBoolean(raw);
        if (enabled != null) {
            config.decoderParams.d2of5.enabled = enabled;
            return true;
        } else {
            return  false;
        }
    }

    public static boolean isDiscrete2of5Enabled(ScannerConfig config) {
        return config.decoderParams.d2of5.enabled;
    }
}
