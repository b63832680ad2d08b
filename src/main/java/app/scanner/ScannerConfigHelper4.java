/*
 * Both helpers ignore their arguments: matchesConfig always returns false and getConfigName always
 * returns null.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class ScannerConfigHelper4 extends BaseConfig {

    public static boolean matchesConfig(ScannerConfig conf, String outputType) {
        return false;
    }

    public static String getConfigName(ScannerConfig conf) {
        return null;
    }
}
