package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class CodabarConfig2 extends BooleanParser3 {

    public static boolean setCodabarEnabled(ScannerConfig scannerConfig, String value) {
        Boolean parsed = parseBoolean(value);
        if (parsed != null) {
            scannerConfig.decoderParams.codaBar.enabled = parsed;
            return true;
        }

        return false;
    }

    public static boolean isCodabarEnabled(ScannerConfig scannerConfig) {
        return scannerConfig.decoderParams.codaBar.enabled;
    }
}
