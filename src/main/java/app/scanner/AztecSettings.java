/*
 * Reads and writes the enabled flag of the Aztec decoder in a scanner config, turning text into a
 * boolean first.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class AztecSettings extends BooleanParser3 {

    /**
     * Writes the flag only when BooleanParser3 yields a non-null value and returns true. For any
     * other text it returns false and leaves the config untouched, so bad input never clears the
     * flag.
     */
    public static boolean setAztecEnabled(ScannerConfig scannerConfig, String data) {
        boolean result = false;
        Boolean val = BooleanParser3.parseBoolean(data);
        if (val != null) {
            scannerConfig.decoderParams.aztec.enabled = val;
            result = true;
        }
        return result;
    }

    public static boolean isAztecEnabled(ScannerConfig scannerConfig) {
        return scannerConfig.decoderParams.aztec.enabled;
    }

}
