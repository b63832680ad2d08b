/*
 * Switches MSI decoding on or off in a scanner configuration from a text value, and reads the flag
 * back.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class MsiSettings extends BooleanParser3 {

    public static boolean setMsiEnabled(ScannerConfig config, String value) {
        Boolean isMsiEnabled = BooleanParser3.parseBoolean(value);
        boolean result;
        // A null parse means the text was not recognised. The configuration is then left unchanged
        // and false is returned.
        if (isMsiEnabled != null) {
            config.decoderParams.msi.enabled = isMsiEnabled;
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    public static boolean isMsiEnabled(ScannerConfig config) {
        return config.decoderParams.msi.enabled;
    }
}
