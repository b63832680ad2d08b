/*
 * Reads and writes the EAN-8 convert-to-EAN-13 decoder flag on a ScannerConfig, applying text
 * input only when BooleanParser2.parse returns non-null.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class Ean8Settings extends BooleanParser2 {
    /**
     * Returns true only when val parsed and the flag was written; unparseable input leaves c
     * unchanged.
     */
    public static boolean setEan8ConvertToEan13(ScannerConfig c, String val) {
        Boolean flag = BooleanParser2.parse(val);
        boolean chg = false;
        if (flag != null) {
            c.decoderParams.ean8.convertToEan13 = flag.booleanValue();
            chg = true;
        }
        return chg;
    }

    public static boolean getEan8ConvertToEan13(ScannerConfig c) {
        return c.decoderParams.ean8.convertToEan13;
    }
}
