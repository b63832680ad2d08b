/*
 * Maps a text flag onto the UK postal decoder's enabled switch in an EMDK scanner config and reads
 * it back; when the text does not parse, setEnabled returns false and changes nothing.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

/**
 * Utility for toggling UK postal code symbology configuration.
 */

public class UkPostalConfig2 extends BooleanParser3 {

    public static boolean setEnabled(ScannerConfig config, String enabled) {
        Boolean value = BooleanParser3.parseBoolean(enabled);
        if (value != null) {
            config.decoderParams.ukPostal.enabled = value.booleanValue();
            return true;
        }

        return false;
    }

    public static boolean isEnabled(ScannerConfig config) {
        return config.decoderParams.ukPostal.enabled;
    }
}
