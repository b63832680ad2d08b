/*
 * Maps a text flag onto the GS1 Datamatrix decoder's enabled switch in an EMDK scanner config, and
 * reads that switch back.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

/**
 * Utility for toggling GS1 Datamatrix symbology configuration.
 */

public class Gs1DatamatrixConfig extends BooleanParser3 {

    public static boolean setEnabled(ScannerConfig config, String enabled) {
        Boolean value = BooleanParser3.parseBoolean(enabled);
        // A null parse result leaves the config unchanged and returns false, so callers can tell
        // unrecognised text from an applied change.
        if (value != null) {
            config.decoderParams.gs1Datamatrix.enabled = value.booleanValue();
            return true;
        }

        return false;
    }

    public static boolean isEnabled(ScannerConfig config) {
        return config.decoderParams.gs1Datamatrix.enabled;
    }
}
