/*
 * Reads and writes the imager's same-symbol timeout in a ScannerConfig. setSameSymbolTimeout
 * parses the text with parseInRange between 0 and 5000 and returns true whenever it does not
 * throw.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class ScanTimeoutSettings extends IntRanges {
    public static final int MIN_TIMEOUT = 0;
    public static final int MAX_TIMEOUT = 5000;

    public static boolean setSameSymbolTimeout(ScannerConfig config, String data) throws NumberFormatException, IllegalArgumentException {
        config.readerParams.readerSpecific.imagerSpecific.sameSymbolTimeout = parseInRange(data, MIN_TIMEOUT, MAX_TIMEOUT);
        return true;
    }

    public static int getSameSymbolTimeout(ScannerConfig config) {
        return config.readerParams.readerSpecific.imagerSpecific.sameSymbolTimeout;
    }
}
