/*
 * Sets and reads the report-check-digit flag of the UPC-E decoder parameters held in an EMDK
 * ScannerConfig.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

/**
 * Represents UPC-E configuration class.
 * 
 */
public class UpcEConfig2 extends BooleanParser2 {

	/**
	 * Sets ReportCheckDigit property.
	 * 
	 */
	public static boolean setReportCheckDigit(ScannerConfig config, String value) {
		// Returns true only when BooleanParser2 accepts the text; if the parser yields null, the
		// config is left unchanged.
		boolean r = false;

		Boolean val = BooleanParser2.parse(value);
		if (val != null) {
			config.decoderParams.upce1.reportCheckDigit = val;
			r = true;
		}

		return r;
	}

	/**
	 * Gets ReportCheckDigit property.
	 * 
	 */
	public static boolean getReportCheckDigit(ScannerConfig config) {
		return config.decoderParams.upce1.reportCheckDigit;
	}

}
