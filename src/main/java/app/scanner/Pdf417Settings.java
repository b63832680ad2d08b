/*
 * Reads and sets the PDF417 enabled flag of an EMDK ScannerConfig. The setter parses the text with
 * BooleanParser3 and, when that yields null, leaves the config untouched and returns false.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class Pdf417Settings extends BooleanParser3 {
    public static boolean setPdf417Enabled(ScannerConfig config, String property) {
        Boolean value = BooleanParser3.parseBoolean(property);
        if (value == null) return false;
        config.decoderParams.pdf417.enabled = value;
        return true;
    }

    public static boolean isPdf417Enabled(ScannerConfig config) {
        return config.decoderParams.pdf417.enabled;
    }
}
