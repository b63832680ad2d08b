/*
 * Parses text with parseBoolean and stores it as the MaxiCode enable flag, returning whether the
 * value was accepted. Unparsable text changes nothing.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class MaxiCodeConfig extends BooleanParser3 {
    public static boolean setMaxiCodeEnabled(ScannerConfig config, String value) {
        Boolean booleanValue = parseBoolean(value);
        boolean valid = false;
        if (booleanValue != null) {
            config.decoderParams.maxiCode.enabled = booleanValue;
            valid = true;
        }
        return valid;
    }

    public static boolean isMaxiCodeEnabled(ScannerConfig config) {
        return config.decoderParams.maxiCode.enabled;
    }
}
