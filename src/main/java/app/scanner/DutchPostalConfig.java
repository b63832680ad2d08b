/*
 * Sets or reads the Dutch Postal decoder's enabled flag in a ScannerConfig, taking the new value
 * from text.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class DutchPostalConfig extends BooleanParser3 {
	
	
	public static boolean setDutchPostal(ScannerConfig config, String paramValue) {
		
		Boolean value = parseBoolean(paramValue);
		
		// When parseBoolean yields null, the config is left untouched and false tells the caller
		// nothing was applied.
		if (value != null) {
			config.decoderParams.dutchPostal.enabled = value;
			return true;
		}
		
		
		return false;
		
	}
	
	public static boolean isDutchPostalEnabled(ScannerConfig config) {
		return config.decoderParams.dutchPostal.enabled;
	}

}
