/*
 * Reads and writes the UPC/EAN random-weight check-digit flag in a ScannerConfig. The setter
 * returns false and leaves the config unchanged when the text parses to null.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

/**
 * UPC / EAN random weight check digit setting
 */
public class UpcEanWeightConfig extends BooleanParser2 {

    public static boolean setRandomWeightCheckDigit(ScannerConfig config, String enabled) {
        Boolean value = BooleanParser2.parse(enabled);
        if (value == null)
            return false;
        config.decoderParams.upcEanParams.randomWeightCheckDigit = value;
        return true;
    }

    public static boolean isRandomWeightCheckDigit(ScannerConfig config) {
        return config.decoderParams.upcEanParams.randomWeightCheckDigit;
    }
}
