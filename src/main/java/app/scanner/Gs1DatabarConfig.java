/*
 * Reads and writes the GS1 DataBar enabled flag in a ScannerConfig. The setter returns false and
 * leaves the config unchanged when the text parses to null.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

/**
 * GS1 Databar configuration utility class
 */
public class Gs1DatabarConfig extends BooleanParser3 {
    public static boolean setGs1DatabarEnabled(ScannerConfig config, String enabled) {
        Boolean value = BooleanParser3.parseBoolean(enabled);
        if (value == null)
            return false;
        config.decoderParams.gs1Databar.enabled = value;
        return true;
    }

    public static boolean isGs1DatabarEnabled(ScannerConfig config) {
        return config.decoderParams.gs1Databar.enabled;
    }
}
