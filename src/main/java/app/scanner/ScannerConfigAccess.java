/*
 * Reads and writes the UPC/EAN supplemental-5 decoder flag of an EMDK ScannerConfig.
 * setSupplemental5 parses the value with BooleanParser2, and it returns false and leaves the
 * config untouched when parsing yields null.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class ScannerConfigAccess extends BooleanParser2 {

	public static boolean setSupplemental5(ScannerConfig scannerConfig, String value) {
		Boolean boolFlag = BooleanParser2.parse(value);
		if (boolFlag != null) {
			scannerConfig.decoderParams.upcEanParams.supplemental5 = boolFlag;
			return true;
		}
		return false;
	}

	public static boolean getSupplemental5(ScannerConfig scannerConfig) {
		return scannerConfig.decoderParams.upcEanParams.supplemental5;
	}
}
