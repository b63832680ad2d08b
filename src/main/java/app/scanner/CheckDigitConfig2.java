/*
 * Maps a text value onto the MSI decoder's report-check-digit flag in a ScannerConfig and reads
 * that flag back.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class CheckDigitConfig2 extends BooleanParser2 {
	/**
	 * Returns false and leaves the config untouched when BooleanParser2.parse yields null.
	 */
	public static boolean setReportCheckDigit(ScannerConfig config, String value) {
		Boolean bool = BooleanParser2.parse(value);
		if (bool != null) {
			config.decoderParams.msi.reportCheckDigit = bool.booleanValue();
			return true;
		} else {
			return false;
		}
	}

	public static boolean getReportCheckDigit(ScannerConfig config) {
		return config.decoderParams.msi.reportCheckDigit;
	}
}
