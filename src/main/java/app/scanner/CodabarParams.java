/*
 * Checks a text length value and stores it as length1 of the Codabar decoder in an EMDK
 * ScannerConfig, and reads that value back.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class CodabarParams extends ScannerConfigBase {
    public static final int MIN_LENGTH = 0;
    public static final int MAX_LENGTH = 55;

    /**
     * Returns true whenever it returns normally. A value that parseInRange rejects throws before
     * the assignment, so length1 keeps its old value.
     */
    public static boolean setCodabarLength(ScannerConfig scannerConfig, String strValue)
            throws NumberFormatException, IllegalArgumentException {
        scannerConfig.decoderParams.codaBar.length1 = parseInRange(strValue, MIN_LENGTH, MAX_LENGTH);
        return true;
    }

    public static int getCodabarLength(ScannerConfig scannerConfig) {
        return scannerConfig.decoderParams.codaBar.length1;
    }
}
