/*
 * Reads and writes the laser scanner's different-symbol timeout inside an EMDK ScannerConfig,
 * parsing new values from text within a fixed range.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

/**
 * Controls timeout between different symbols.
 */
public class BarcodeTimeoutConfig extends AnyTypeJsonAdapter {

	public static final int DEFAULT_DIFFERENT_SYMBOL_TIMEOUT = 5000;
	public static final int MIN_DIFFERENT_SYMBOL_TIMEOUT = 0;

	public static boolean setDifferentSymbolTimeout(ScannerConfig scannerConfig, String timeout)  throws NumberFormatException, IllegalArgumentException {
		// The default constant is passed as the upper bound, so 5000 is both the default and the
		// largest accepted value; input outside 0 to 5000 is dealt with by parseInRange.
		scannerConfig.readerParams.readerSpecific.laserSpecific.differentSymbolTimeout = AnyTypeJsonAdapter.parseInRange(timeout, MIN_DIFFERENT_SYMBOL_TIMEOUT, DEFAULT_DIFFERENT_SYMBOL_TIMEOUT);
		// Returns true whenever the assignment is reached; failures show up only as exceptions.
		return true;
	}

	public static int getDifferentSymbolTimeout(ScannerConfig scannerConfig) {
		return scannerConfig.readerParams.readerSpecific.laserSpecific.differentSymbolTimeout;
	}
}
