/*
 * Reads and writes the Data Matrix enabled flag on an EMDK ScannerConfig, parsing its text form
 * with BooleanParser3 first.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class DataMatrixSettings extends BooleanParser3 {
    public static boolean setDataMatrixEnabled(ScannerConfig config, String rawString) {
        boolean applied = false;
        Boolean value3 = BooleanParser3.parseBoolean(rawString);
        // A null parse leaves the config unchanged, and the method returns false.
        if (value3 != null) {
            config.decoderParams.dataMatrix.enabled = value3;
            applied = true;
        }

        return applied;
    }

    public static boolean isDataMatrixEnabled(ScannerConfig config) {
        return config.decoderParams.dataMatrix.enabled;
    }
}
