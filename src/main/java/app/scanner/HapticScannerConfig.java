/*
 * Maps a text value onto the EMDK haptic-feedback-on-decode scan parameter, and reads it back.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class HapticScannerConfig extends BooleanParser2 {
    public static boolean setHapticFeedback(ScannerConfig config, String value) {
        Boolean parsed = BooleanParser2.parse(value);
        // An unparseable value returns false and leaves the config unchanged.
        if (parsed == null) {
            return false;
        }
        config.scanParams.decodeHapticFeedback = parsed;
        return true;
    }

    public static boolean getHapticFeedback(ScannerConfig config) {
        return config.scanParams.decodeHapticFeedback;
    }
}
