/*
 * Sets the Code 39 verify-check-digit flag of a scanner config from text and reads it back. The
 * setter returns false and leaves config unchanged when BooleanParser2.parse gives null. It
 * returns true once the flag is written.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class Code39CheckDigitParams extends BooleanParser2 {

    public static boolean setVerifyCheckDigit(ScannerConfig config, String value) {
        boolean hasSettingBeenChanged = false;
        Boolean linearCode39 = BooleanParser2.parse(value);
        if (linearCode39 != null) {
            config.decoderParams.code39.verifyCheckDigit = linearCode39.booleanValue();
            hasSettingBeenChanged = true;
        }
        return hasSettingBeenChanged;
    }

    public static boolean getVerifyCheckDigit(ScannerConfig config) {
        return config.decoderParams.code39.verifyCheckDigit;
    }
}
