/*
 * Sets and reads the Interleaved 2 of 5 convert-to-EAN-13 flag of a ScannerConfig. The setter
 * writes the flag only when BooleanParser2.parse returns non-null, and it returns whether it
 * wrote.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class I2of5ConvertToEan13 extends BooleanParser2 {

	static public boolean setConvertToEan13(ScannerConfig cfg, String as_value) {
		Boolean wrapped = BooleanParser2.parse(as_value);
		if (wrapped != null) {
			cfg.decoderParams.i2of5.convertToEan13 = wrapped;
			return true;
		}
		return false;
	}

	static public boolean getConvertToEan13(ScannerConfig cfg) {
		return cfg.decoderParams.i2of5.convertToEan13;
	}

}
