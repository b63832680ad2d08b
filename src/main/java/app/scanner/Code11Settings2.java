/*
 * Gets and sets the Code 11 length1 decoder parameter of a ScannerConfig.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class Code11Settings2 extends IntRanges {

	/**
	 * The value goes through parseInRange with bounds 0 and 55 before the assignment, so any
	 * exception it throws leaves length1 unchanged.
	 */
	public static boolean setCode11Length(ScannerConfig config, String value) throws NumberFormatException, IllegalArgumentException {
		config.decoderParams.code11.length1 = parseInRange(value, MIN_LENGTH, MAX_LENGTH);
		return true;
	}

	public static int getCode11Length(ScannerConfig config) {
		return config.decoderParams.code11.length1;
	}
	
	
		public static final int MIN_LENGTH = 0;
		public static final int MAX_LENGTH = 55;

}
