package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

/**
 * Config helper for barcode count limits in multi-barcode mode.
 * <p>
 * Responsible for parsing and applying barcode count settings to a
 * {@link com.symbol.emdk.barcode.ScannerConfig} instance.
 */
public class BarcodeCountConfig extends IntRanges{
	public static final int MIN_BARCODE_COUNT = 2;
	public static final int MAX_BARCODE_COUNT = 10;

	/**
	 * Parse & apply barcode count.
	 *
	 * @param config
	 *            {@link com.symbol.emdk.barcode.ScannerConfig} to modify.
	 * @param strBarcodeCount
	 *            String representation of desired count.
	 * @return {@code true} on success (method returns after assignment).
	 * @throws java.lang.NumberFormatException
	 *             if the string is not an integer.
	 * @throws java.lang.IllegalArgumentException
	 *             if the count is outside allowed range.
	 */
	public static boolean setBarcodeCount(ScannerConfig config, String strBarcodeCount)
			throws NumberFormatException, IllegalArgumentException {
		int barcodeCount = parseInRange(strBarcodeCount, MIN_BARCODE_COUNT, MAX_BARCODE_COUNT);

		config.multiBarcodeParams.barcodeCount = barcodeCount;
		return true;
	}

	/**
	 * Retrieve the current configured barcode count.
	 *
	 * @param config
	 *            {@link com.symbol.emdk.barcode.ScannerConfig} to query.
	 * @return Configured barcode count.
	 */
	public static int getBarcodeCount(ScannerConfig config) {
		return config.multiBarcodeParams.barcodeCount;
	}
}
