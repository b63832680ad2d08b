/*
 * Reads and writes the Code 39 enabled flag on an EMDK ScannerConfig. The setter returns false and
 * leaves the config unchanged when the text does not parse as a boolean.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class Code39Settings extends BooleanParser3 {
    public static boolean setCode39Enabled(ScannerConfig sc, String value) {
        Boolean bVal = BooleanParser3.parseBoolean(value);
        if (bVal == null) {
            return false;
        }
        sc.decoderParams.code39.enabled = bVal;
        return true;
    }

    public static boolean isCode39Enabled(ScannerConfig sc) {
        return sc.decoderParams.code39.enabled;
    }
}
