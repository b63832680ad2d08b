package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

/**
 * Reads and writes the Codabar redundancy setting of a scanner configuration.
 */
public class CodaBarConfig extends BooleanParser2 {
 
	public static boolean setRedundancy(ScannerConfig scannerConfig, String value) {
		Boolean aBoolean = BooleanParser2.parse(value);
		if(aBoolean != null) {
			scannerConfig.decoderParams.codaBar.redundancy = aBoolean;
			return true;
		}
		return false;
	}

	/**
	 * Returns the Codabar redundancy value of the given scanner configuration.
	 */
	public static boolean getRedundancy(ScannerConfig scannerConfig) {
		return scannerConfig.decoderParams.codaBar.redundancy;
	}
}
