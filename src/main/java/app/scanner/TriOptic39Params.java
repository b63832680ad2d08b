/*
 * Sets and reads the TriOptic39 decoder's enabled flag on an EMDK ScannerConfig from a text value.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class TriOptic39Params extends BooleanParser3 {
    public static boolean setTriOptic39Enabled(ScannerConfig scannerConfig, String strValue) {
        boolean success = false;
        // A null result means the text was not recognised. The flag is then left unchanged and
        // false is returned.
        Boolean enable = parseBoolean(strValue);
        if (null != enable) {
            scannerConfig.decoderParams.triOptic39.enabled = enable;
            success = true;
        }
        return success;
    }

    public static boolean isTriOptic39Enabled(ScannerConfig scannerConfig) {
        return scannerConfig.decoderParams.triOptic39.enabled;
    }
}
