/*
 * Reads and writes the Code 39 redundancy flag of a ScannerConfig.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class Code39Settings4 extends BooleanParser2 {
	
	/**
	 * Returns false and leaves config unchanged when the value cannot be parsed.
	 */
	public static boolean setRedundancy(final ScannerConfig config, final String value) {
		boolean set = true;
		final Boolean bRed = BooleanParser2.parse(value);
		if (bRed != null) {
			config.decoderParams.code39.redundancy = bRed;
		} else {
			set = false;	
		}
		return set;
	}
	
	public static boolean isRedundancy(final ScannerConfig config) {
		return config.decoderParams.code39.redundancy;
	}
	
}
