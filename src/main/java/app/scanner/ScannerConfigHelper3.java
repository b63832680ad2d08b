/*
 * Config helper whose isValid returns false for any config and value, and whose getDefaultValue
 * returns null for any config.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class ScannerConfigHelper3 extends ScannerConfigBase {
	public static boolean isValid(ScannerConfig config, String value) {
		return false;
	}

	public static String getDefaultValue(ScannerConfig config) {
		return null;
	}

}
