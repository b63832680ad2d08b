/*
 * Writes and reads the Code 39 convert-to-Code-32 flag on an EMDK ScannerConfig, taking its value
 * from a string through the inherited parse().
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class Code39ConvertSetting extends BooleanParser2 {
    public static boolean applyConvertToCode32(ScannerConfig scannerConfig, String str) {
        Boolean parse = parse(str);
        // A null parse result leaves the config unchanged and returns false.
        if (parse != null) {
            scannerConfig.decoderParams.code39.convertToCode32 = parse.booleanValue();
            return true;
        }
        return false;
    }

    public static boolean getConvertToCode32(ScannerConfig scannerConfig) {
        return scannerConfig.decoderParams.code39.convertToCode32;
    }
}
