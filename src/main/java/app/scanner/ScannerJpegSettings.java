package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

/**
 * Handle JPEG quality properties for the built-in scanner.
 */
public class ScannerJpegSettings extends IntRanges {

	public static final int maxQuality = 100;
	public static final int minQuality = 5;

	/**
	 * Apply the given quality setting.
	 * @param scannerConfig A symbol scanner config, from which the jpeg decoding parameters to change are obtained
	 * @param qualityString A value in range minQuality to maxQuality in string form
	 * @return always true
	 */
	public static boolean applyQuality(ScannerConfig scannerConfig, String qualityString) {
		scannerConfig.decoderParams.signature.jpegQuality = IntRanges.parseInRange(qualityString, minQuality, maxQuality);
		return true;
	}

	/**
	 * Read the currently set quality setting.
	 * @param scannerConfig A symbol scanner config, from which the jpeg decoding parameters to read are obtained
	 * @return the current jpeg quality
	 */
	public static int readQuality(ScannerConfig scannerConfig) {
		return scannerConfig.decoderParams.signature.jpegQuality;
	}
}
