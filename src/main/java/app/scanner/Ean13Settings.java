/*
 * Sets the EAN-13 decoder's enabled flag in a scanner config from an option string using the
 * inherited parseBoolean, and reads that flag back. When the string does not parse, the config is
 * left unchanged and false is returned.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class Ean13Settings extends BooleanParser3 {

    public static boolean applyEan13Setting(ScannerConfig config, String option) {
        Boolean value = parseBoolean(option);
        boolean applied = (value != null);
        if (applied)
            config.decoderParams.ean13.enabled = value;
        return applied;
    }

    public static boolean isEan13Enabled(ScannerConfig config) {
        return config.decoderParams.ean13.enabled;
    }

}
