/*
 * Reads and sets the EAN-128 flag of the Code 128 decoder in an EMDK ScannerConfig, taking the new
 * value as text.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

// Change reading of EAN 128
public class Ean128Settings extends BooleanParser2 {

    /**
     * A null result from BooleanParser2.parse leaves config untouched and returns false; otherwise
     * the parsed value is stored and true is returned.
     */
    public static boolean setEan128Enabled(ScannerConfig config, String str) {
        Boolean istrue = BooleanParser2.parse(str);
        if (istrue != null) {
            config.decoderParams.code128.enableEan128 = istrue;
            return true;
        }
        return false;
    }

    public static boolean isEan128Enabled(ScannerConfig config) {
        return config.decoderParams.code128.enableEan128;
    }
}
