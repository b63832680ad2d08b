package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

/**
 * Code39 barcode symbology utilities.
 */
public class Code39Settings3 extends ScannerConfigBase {
	
	/**
	 * Minimum valid barcode length.
	 */
	public static final int DEFAULT_LENGTH_MIN = 0;

	/**
	 * Maximum valid barcode length.
	 */
	public static final int DEFAULT_LENGTH_MAX = 55;

    public static boolean setLengthRange (ScannerConfig config, String value)
                                            throws NumberFormatException, IllegalArgumentException {
    	// ScannerConfigBase.parseInRange will throw errors as
    	// specified in the function description
        int new_code39_length_1 = ScannerConfigBase.parseInRange(value,
                                                      DEFAULT_LENGTH_MIN, DEFAULT_LENGTH_MAX);
        config.decoderParams.code39.length1 = new_code39_length_1;
        return true;
    }

    public static int getLength1 (ScannerConfig config) {
        return config.decoderParams.code39.length1;
    }
}
