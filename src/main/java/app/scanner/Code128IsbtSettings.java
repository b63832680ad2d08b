/*
 * Reads and writes the ISBT 128 flag of the Code 128 decoder in an EMDK ScannerConfig, taking the
 * new value as text that BooleanParser2 parses.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class Code128IsbtSettings extends BooleanParser2 {
    public static boolean setCode128IsbtEnabled(ScannerConfig scannerConfig, String str) {
        Boolean parse = BooleanParser2.parse(str);
        // When the text does not parse, parse gives null, so the config is left unchanged and
        // false is returned.
        if (parse != null) {
            scannerConfig.decoderParams.code128.enableIsbt128 = parse.booleanValue();
            return true;
        }
        return false;
    }

    public static boolean isCode128IsbtEnabled(ScannerConfig scannerConfig) {
        return scannerConfig.decoderParams.code128.enableIsbt128;
    }
}
