package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class SameSymbolTimeouts extends IntRanges {

	/**
	 * Lower end of the accepted range: 0.
	 */
	public static final int NO_TIMEOUT = 0;
	
	/**
	 * Upper end of the accepted range: 5000.
	 */
	public static final int DEFAULT_SAME_SYMBOL_TIMEOUT = 5000;
	
	/**
	 * Sets the same symbol timeout.
	 * 
	 * @param scannerConfig
	 *            the configuration for the scanner.
	 * @param timeout
	 *            the timeout value, parsed within the range 0 to 5000.
	 * @return always {@code true}.
	 * @throws NumberFormatException
	 *             If {@code timeout} cannot be parsed to a number
	 * @throws IllegalArgumentException
	 *             if {@code timeout} is not accepted for the range.
	 */
	public static boolean setSameSymbolTimeout(ScannerConfig scannerConfig, String timeout)
			throws NumberFormatException, IllegalArgumentException {
		scannerConfig.readerParams.readerSpecific.laserSpecific.sameSymbolTimeout = parseInRange(timeout, NO_TIMEOUT,
				DEFAULT_SAME_SYMBOL_TIMEOUT);
		return true;
	}

	/**
	 * Returns the current same symbol timeout.
	 * 
	 * @param scannerConfig
	 *            the configuration for the scanner.
	 * @return {@code timeout}
	 */
	public static int getSameSymbolTimeout(ScannerConfig scannerConfig) {
		return scannerConfig.readerParams.readerSpecific.laserSpecific.sameSymbolTimeout;
	}
}
