/*
 * Sets or reads the upce0 convertToUpca flag of an EMDK ScannerConfig. Text for which
 * BooleanParser2.parse returns null leaves config unchanged and makes the setter return false.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class Upce0Config extends BooleanParser2 {
	public static boolean setConvertToUpca(ScannerConfig config, String convertToUpca) {
		boolean valid = true;
		Boolean v2 = BooleanParser2.parse(convertToUpca);
		
		if(v2 != null) {
			config.decoderParams.upce0.convertToUpca = v2.booleanValue();
		}
		else {
			valid = false;
		}
		
		return valid;
	}
	
	public static boolean getConvertToUpca(ScannerConfig config) {
		return config.decoderParams.upce0.convertToUpca;
	}
}
