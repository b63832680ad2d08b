/*
 * Reads and sets the enabled flag of the Web Code decoder in an EMDK ScannerConfig from text.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

// Change reading of Web Code
public class WebCodeSettings extends BooleanParser3 {

    /**
     * A null result from BooleanParser3.parseBoolean leaves config unchanged and returns false;
     * otherwise the flag is set and true is returned.
     */
    public static boolean setWebCodeEnabled(ScannerConfig config, String str) {
        Boolean istrue = BooleanParser3.parseBoolean(str);
        if (istrue != null) {
            config.decoderParams.webCode.enabled = istrue;
            return true;
        }
        return false;
    }

    public static boolean isWebCodeEnabled(ScannerConfig config) {
        return config.decoderParams.webCode.enabled;
    }
}
