/*
 * Maps a boolean text value onto the imager's LCD mode in a scanner configuration, and reports
 * whether that mode is currently enabled.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class LcdModeConfig extends BooleanParser2 {
	
	public static boolean setLcdMode(final ScannerConfig scannerConfig, final String value) {
		final Boolean enabled = BooleanParser2.parse(value);

		final boolean result;
		// A null parse result leaves the setting untouched and returns false, so the caller can
		// tell that the value was rejected.
		if (enabled != null) {
			if (enabled.booleanValue()) {
				scannerConfig.readerParams.readerSpecific.imagerSpecific.lcdMode = ScannerConfig.LcdMode.ENABLED;
			} else {
				scannerConfig.readerParams.readerSpecific.imagerSpecific.lcdMode = ScannerConfig.LcdMode.DISABLED;
			}
			result = true;
		} else {
			result = false;
		}
		return result;
	}
	
	public static boolean isLcdEnabled(final ScannerConfig scannerConfig) {
		// Any mode other than ENABLED reads as false.
		return scannerConfig.readerParams.readerSpecific.imagerSpecific.lcdMode == ScannerConfig.LcdMode.ENABLED;
	}
	
}
