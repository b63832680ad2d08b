package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

/**
 * DotCode Enabled Config Parser Implementation
 * 
 */
public class DotCodeConfig2 extends BooleanParser3 {

	/**
	 * Helper methods for getting and putting this attribute into a {@link ScannerConfig}
	 */
	public static boolean setDotCodeEnabled(ScannerConfig config, String value) {
		boolean result = true;
        Boolean parsed = parseBoolean(value);
		if (parsed != null) 
			config.decoderParams.dotCode.enabled = parsed.booleanValue();
	    else
           result = false;
	    return result;
	}
	
	public static boolean isDotCodeEnabled(ScannerConfig config) {
		return config.decoderParams.dotCode.enabled;
	}
}
