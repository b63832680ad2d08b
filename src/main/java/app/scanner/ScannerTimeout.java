/*
 * ScannerTimeout reads and writes the imager-specific differentSymbolTimeout of an EMDK
 * ScannerConfig, parsing new values from text through ScannerConfigBase.parseInRange.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

/**
 * Access to
 * {@link com.symbol.emdk.barcode.ScannerConfig.ReaderParams.ReaderSpecific.ImagerSpecific#differentSymbolTimeout}.
 */
public class ScannerTimeout extends ScannerConfigBase {

    public static final int MIN_TIMEOUT = 0;
    public static final int DEFAULT_TIMEOUT = 5000;

    /**
     * Range-checked by parseInRange with MIN_TIMEOUT 0 and DEFAULT_TIMEOUT 5000 as bounds. The
     * config is written only after parsing succeeds, so a thrown exception leaves it unchanged;
     * otherwise it returns true.
     */
    public static boolean setDifferentSymbolTimeout(ScannerConfig config, String value) throws NumberFormatException, IllegalArgumentException {
        int timeout = ScannerConfigBase.parseInRange(value, MIN_TIMEOUT, DEFAULT_TIMEOUT);
        config.readerParams.readerSpecific.imagerSpecific.differentSymbolTimeout = timeout;
        return true;
    }

    public static int getDifferentSymbolTimeout(ScannerConfig config) {
        return config.readerParams.readerSpecific.imagerSpecific.differentSymbolTimeout;
    }

}
