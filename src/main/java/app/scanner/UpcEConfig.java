/*
 * Reads and writes the UPC-E convert-to-UPC-A flag on an EMDK ScannerConfig. The setter parses
 * text through BooleanParser2.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class UpcEConfig extends BooleanParser2 {
    public static boolean setUpcEConvertToUpca(ScannerConfig scannerConfig, String str) {
        Boolean value = BooleanParser2.parse(str);
        // A null parse result means the text was not recognized; the config is left unchanged and
        // false is returned.
        if (value == null) {
            return false;
        }

        scannerConfig.decoderParams.upce1.convertToUpca = value.booleanValue();
        return true;
    }

    public static boolean getUpcEConvertToUpca(ScannerConfig scannerConfig) {
        return scannerConfig.decoderParams.upce1.convertToUpca;
    }
}
