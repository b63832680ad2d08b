/*
 * Reads and writes the HIBCC flag in a scanner config's UDI parameters.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class ScannerUdiConfig extends BooleanParser2
{
	public static boolean setHibccEnabled(final ScannerConfig config, final String valueStr) {
		final Boolean value = BooleanParser2.parse(valueStr);
		// A null parse result means the text was not recognised as a boolean: the config is left
		// unchanged and false is returned.
		if (value != null) {
			config.udiParams.enableHIBCC = value;
			return true;
		}
		return false;
	}
	
	public static boolean isHibccEnabled(final ScannerConfig config) {
		return config.udiParams.enableHIBCC;
	}
}
