/*
 * Static helpers that write and read the UPC-A enabled flag in an EMDK ScannerConfig.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

/**
 * UPC-A set and get methods
 */
public class UpcaSettings extends BooleanParser3
{
	//CHECKSTYLE:OFF

	public static boolean setUpcaEnabled(ScannerConfig config, String value) {
		// A null result leaves the config untouched and reports false.
		Boolean b = BooleanParser3.parseBoolean(value);
		if(b!=null) {
			config.decoderParams.upca.enabled = b;
			return true;
		}
		return false;
	}

	public static boolean isUpcaEnabled(ScannerConfig config) {
		return config.decoderParams.upca.enabled;
	}

	//CHECKSTYLE:ON
}
