/*
 * Reads and sets the ScannerConfig flag that converts DataBar codes to UPC/EAN, taking the new
 * value as text.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class DataBarConfig extends BooleanParser2 {
    public static boolean setConvertDataBar(ScannerConfig config, String value) {
        Boolean flag = parse(value);
        // When parse returns null, the config keeps its old value and the method returns false.
        if (flag != null) {
            config.decoderParams.upcEanParams.convertDataBarToUpcEan = flag;
            return true;
        }
        return false;
    }

    public static boolean getConvertDataBar(ScannerConfig config) {
        return config.decoderParams.upcEanParams.convertDataBarToUpcEan;
    }
}
