/*
 * Parses a text value as a boolean and, if parsing succeeds, stores it as the Codabar CLSI editing
 * flag of an EMDK scanner config; a getter reads the flag back.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class CodaBarSettings extends BooleanParser2 {

    public static boolean setClsiEditing(ScannerConfig config, String value) {
        Boolean flag = BooleanParser2.parse(value);
        // A null parse result leaves the config unchanged and returns false.
        if (flag != null) {
            config.decoderParams.codaBar.clsiEditing = flag;
            return true;
        }
        return false;
    }

    public static boolean getClsiEditing(ScannerConfig config) {
        return config.decoderParams.codaBar.clsiEditing;
    }

}
