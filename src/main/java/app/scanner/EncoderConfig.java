/*
 * Reads and writes the Tri-Optic Code 39 redundancy flag of a scanner configuration, parsing the
 * text value with the inherited boolean parser.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class EncoderConfig extends BooleanParser2 {
	
	public static boolean setRedundancy(final ScannerConfig scannerConfig, final String value) {
		final Boolean redundancy = BooleanParser2.parse(value);
		final boolean result;
		// When parse yields null, the config is left unchanged and false is returned.
		if (redundancy != null) {
			scannerConfig.decoderParams.triOptic39.redundancy = redundancy.booleanValue();
			result = true;
		} else {
			result = false;
		}
		return result;
	}
	
	public static boolean isRedundancy(final ScannerConfig scannerConfig) {
		return scannerConfig.decoderParams.triOptic39.redundancy;
	}

}
