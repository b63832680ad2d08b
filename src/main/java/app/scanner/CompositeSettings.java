/*
 * Maps a text value onto the composite C decoder flag of a scanner config: the setter parses it
 * with BooleanParser3 and the getter reads the flag back.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class CompositeSettings extends BooleanParser3 {

    public static boolean setCompositeEnabled(ScannerConfig scannerconfig, String value) {
        Boolean flag = BooleanParser3.parseBoolean(value);
        // A value that does not parse leaves the config untouched and returns false.
        if(flag != null) {
            scannerconfig.decoderParams.compositeC.enabled = flag.booleanValue();
            return true;
        } else {
            return false;
        }
    }
    
    public static boolean isCompositeEnabled(ScannerConfig scannerconfig) {
        return scannerconfig.decoderParams.compositeC.enabled;
    }

}
