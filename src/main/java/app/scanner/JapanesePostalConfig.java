package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class JapanesePostalConfig extends BooleanParser3 {

    /**
     * Set whether Japanese Postal is enabled.
     *
     * @param config The ScannerConfig to use for this operation.
     * @param value  The string value corresponding to "true" or "false".
     * @return True if the setting was applied successfully, false if the value string was invalid.
     */
    public static boolean setJapanesePostalEnabled(ScannerConfig config, String value) {
        Boolean valueBool = BooleanParser3.parseBoolean(value);
        if (valueBool != null) {
            config.decoderParams.japanesePostal.enabled = valueBool;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Get whether Japanese Postal is enabled.
     *
     * @param config The ScannerConfig to use for this operation.
     * @return True or false.
     */
    public static boolean isJapanesePostalEnabled(ScannerConfig config) {
        return config.decoderParams.japanesePostal.enabled;
    }

}
