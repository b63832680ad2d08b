/*
 * Sets and reads the UPC-E0 enabled flag of a ScannerConfig. The setter writes the flag only when
 * BooleanParser3.parseBoolean returns non-null, and it returns whether it wrote.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class Upce0Enabled extends BooleanParser3 {

	static public boolean setUpceE0Enabled(ScannerConfig cfg, String as_value) {
		Boolean wrapped = BooleanParser3.parseBoolean(as_value);
		if (wrapped != null) {
			cfg.decoderParams.upce0.enabled = wrapped;
			return true;
		}
		return false;
	}

	static public boolean getUpceE0Enabled(ScannerConfig cfg) {
		return cfg.decoderParams.upce0.enabled;
	}

}
