/*
 * Reads and writes the GS1 flag in a ScannerConfig's UDI parameters, parsing its text form through
 * BooleanParser2.parse.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class Gs1Settings extends BooleanParser2 {

    /**
     * When parse yields null, the config is left unchanged and false is returned; otherwise the
     * value is stored and true is returned.
     */
    public static boolean setGs1Enabled(ScannerConfig scannerConfig, String enabled) {
        Boolean parsed = BooleanParser2.parse(enabled);
        if (parsed != null) {
            scannerConfig.udiParams.enableGS1 = parsed;
            return true;
        }
        return false;
    }

    public static boolean isGs1Enabled(ScannerConfig scannerConfig) {
        return scannerConfig.udiParams.enableGS1;
    }

}
