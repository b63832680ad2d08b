/*
 * Reads and writes the Canadian Postal decoder's enabled flag on a ScannerConfig, parsing text
 * through BooleanParser3.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

/**
 * Configuration class for enabling and disabling Canadian Postal codes.
 */
public class CanadianPostalConfig extends BooleanParser3 {

	public static boolean setEnabled(ScannerConfig config, String enabled) {
		Boolean on = BooleanParser3.parseBoolean(enabled);

		// Text that is not a recognized boolean leaves config unchanged and reports false.
		if (on == null) {
			return false;
		}

		config.decoderParams.canadianPostal.enabled = on;
		return true;
	}

	public static boolean isEnabled(ScannerConfig config) {
		return config.decoderParams.canadianPostal.enabled;
	}
}
