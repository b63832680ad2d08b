/*
 * Sets and reads the signature decoder width in an EMDK ScannerConfig, taking the new width as a
 * string.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class SignatureWidthConfig {
	
	public static boolean setSignatureWidth(ScannerConfig config, String value) {
		// Integer.parseInt throws NumberFormatException on null or non-numeric text, so the method
		// either stores the width and returns true or throws.
		Integer i = Integer.parseInt(value);
		
	    if(i != null) {
	        config.decoderParams.signature.width = i.intValue();
	    }
		
		return true;
		
	}
	
	public static int getSignatureWidth(ScannerConfig config) {
		return config.decoderParams.signature.width;
	}
}
