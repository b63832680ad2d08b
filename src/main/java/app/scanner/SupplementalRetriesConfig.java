/*
 * Reads and writes the UPC/EAN supplemental retry count in an EMDK ScannerConfig; values that are
 * set must lie between 2 and 20.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class SupplementalRetriesConfig extends ScannerConfigBase {
    public static final int MAX_SUPPLEMENTAL_RETRIES = 20;
    public static final int MIN_SUPPLEMENTAL_RETRIES = 2;

    /**
     * parseInRange runs before the assignment, so bad input throws and leaves the config
     * unchanged; whenever the method returns, it returns true.
     */
    public static boolean setSupplementalRetries(ScannerConfig scannerConfig, String str) throws NumberFormatException, IllegalArgumentException {
        scannerConfig.decoderParams.upcEanParams.supplementalRetries = ScannerConfigBase.parseInRange(str, MIN_SUPPLEMENTAL_RETRIES, MAX_SUPPLEMENTAL_RETRIES);
        return true;
    }

    public static int getSupplementalRetries(ScannerConfig scannerConfig) {
        return scannerConfig.decoderParams.upcEanParams.supplementalRetries;
    }
}
