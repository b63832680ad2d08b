/*
 * Reads and writes the first Code 93 length field of an EMDK ScannerConfig, accepting only values
 * that IntRanges.parseInRange allows between 0 and 55.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class Code93LengthConfig extends IntRanges {
	
	public static final int MIN_LENGTH = 0;
    public static final int MAX_LENGTH = 55;
    
    /**
     * Never returns false; if parseInRange throws, the assignment is skipped and length1 keeps its
     * old value.
     */
    public static boolean setLength(ScannerConfig config, String length) throws NumberFormatException, IllegalArgumentException {
        config.decoderParams.code93.length1 = IntRanges.parseInRange(length, MIN_LENGTH, MAX_LENGTH);
        return true;
    }

    public static int getLength(ScannerConfig config) {
        return config.decoderParams.code93.length1;
    }
}
