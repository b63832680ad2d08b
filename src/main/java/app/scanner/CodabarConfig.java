/*
 * Reads and writes the Codabar decoder's length2 setting on an EMDK ScannerConfig, limited to
 * values from 0 to 55.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class CodabarConfig extends IntRanges
{
    public static final int MAX_LENGTH = 55;
    public static final int MIN_LENGTH = 0;
    
    public static int getCodabarLength2(final ScannerConfig scannerConfig) {
        return scannerConfig.decoderParams.codaBar.length2;
    }
    
    public static boolean setCodabarLength2(final ScannerConfig scannerConfig, final String s) throws NumberFormatException, IllegalArgumentException {
        // Parsing and the range check happen in IntRanges.parseInRange; if it throws, the
        // assignment does not happen, so true is returned only after a successful store.
        scannerConfig.decoderParams.codaBar.length2 = IntRanges.parseInRange(s, MIN_LENGTH, MAX_LENGTH);
        return true;
    }
}
