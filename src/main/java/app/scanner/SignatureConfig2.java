/*
 * Reads and sets the signature decoder flag on a ScannerConfig. applySignature leaves the flag
 * unchanged and returns false when parseBoolean yields null for the given text.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class SignatureConfig2 extends BooleanParser3 {

	public static boolean isSignatureEnabled(ScannerConfig cfg) {
		return cfg.decoderParams.signature.enabled;
	}	

	public static boolean applySignature(ScannerConfig cfg, String enable) {
		Boolean b = parseBoolean(enable);
		if (b != null) {
			cfg.decoderParams.signature.enabled = b;
		} else {
			return false;
		}
		return true;
	}
}
