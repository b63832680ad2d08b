/*
 * Sets and reads the Code 93 length2 decoder setting on a ScannerConfig, accepting only values
 * from 0 to 55.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class ScannerLengthConfig2 extends IntRanges {
    public static final int minLength = 0;
    public static final int maxLength = 55;

    public static boolean setCode93Length(ScannerConfig scannerConfig, String str) throws NumberFormatException, IllegalArgumentException {
        // Out-of-range or non-numeric input throws from parseInRange, so true comes back only
        // after the value is stored.
        scannerConfig.decoderParams.code93.length2 = IntRanges.parseInRange(str, minLength, maxLength);
        return true;
    }

    public static int getCode93Length(ScannerConfig scannerConfig) {
        return scannerConfig.decoderParams.code93.length2;
    }
}
