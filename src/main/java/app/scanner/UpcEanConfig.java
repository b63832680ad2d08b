/*
 * Sets or reads the UPC/EAN supplemental2 flag in a ScannerConfig, taking the new value from text
 * through the inherited parse.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class UpcEanConfig extends BooleanParser2 {
	
	
	public static boolean setSupplemental2(ScannerConfig config, String paramValue) {
		
		Boolean value = parse(paramValue);
		
		// When parse yields null, the config is left as is and false tells the caller the value
		// was not applied.
		if (value != null) {
			config.decoderParams.upcEanParams.supplemental2 = value;
			return true;
		}
		
		
		return false;
		
	}
	
	public static boolean isSupplemental2(ScannerConfig config) {
		return config.decoderParams.upcEanParams.supplemental2;
	}

}
