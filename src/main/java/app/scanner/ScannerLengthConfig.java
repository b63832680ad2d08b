/*
 * Reads and writes the first I2of5 length in an EMDK ScannerConfig. Text is parsed into the range
 * MIN_LENGTH to MAX_LENGTH.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class ScannerLengthConfig extends IntRanges {
	
	public static final int MIN_LENGTH = 0;
	public static final int MAX_LENGTH = 55;

    /**
     * Parse failures surface through the declared exceptions, not through the return value, which
     * is always true.
     */
    public static boolean setI2of5Length(ScannerConfig scannerConfig, String val) throws NumberFormatException, IllegalArgumentException {
        scannerConfig.decoderParams.i2of5.length1 = parseInRange(val, MIN_LENGTH, MAX_LENGTH);
        return true;
    }

    public static int getI2of5Length(ScannerConfig scannerConfig) {
        return scannerConfig.decoderParams.i2of5.length1;
    }
}
