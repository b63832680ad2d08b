/*
 * Sets and reads the same-symbol timeout of the camera reader on an EMDK ScannerConfig, from text
 * bounded by the range 0 to 5000 declared below.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class SameSymbolTimeoutConfig extends ScannerConfigBase {

    public SameSymbolTimeoutConfig() {
    }

    public static boolean setSameSymbolTimeout(ScannerConfig scannerconfig, String s)
            throws NumberFormatException, IllegalArgumentException {
        // An exception from parseInRange propagates before the field is assigned, so a true result
        // means the value was stored.
        scannerconfig.readerParams.readerSpecific.cameraSpecific.sameSymbolTimeout = parseInRange(s, MIN_SAME_SYMBOL_TIMEOUT, MAX_SAME_SYMBOL_TIMEOUT);
        return true;
    }

    public static int getSameSymbolTimeout(ScannerConfig scannerconfig) {
        return scannerconfig.readerParams.readerSpecific.cameraSpecific.sameSymbolTimeout;
    }

    public static final int MIN_SAME_SYMBOL_TIMEOUT = 0;
    public static final int MAX_SAME_SYMBOL_TIMEOUT = 5000;
}
