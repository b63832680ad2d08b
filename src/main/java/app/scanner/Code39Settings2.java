package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

/**
 * CODE39 symbology specific settings to turn on/off Full ASCII mode.
 *
 */
public class Code39Settings2 extends BooleanParser2 {
	
	/**
	 * Sets Full ASCII mode on sConfig.
	 *
	 * @param sc A {@code ScannerConfig}.
	 * @param state This is the state to be applied on sc.
	 * @return A boolean indicating whether the operation succeeded or not.
	 */
	public static boolean setFullAscii(ScannerConfig sc, String state) {
		boolean result = false;
		Boolean onOff = parse(state);
		if (onOff != null) {
			sc.decoderParams.code39.fullAscii = onOff.booleanValue();
			result = true;
		}
		return result;
	}
	
	/**
	 * Retrieves the current Full ASCII state from sConfig.
	 *
	 * @param sc A {@code ScannerConfig}.
	 * @return 	A boolean representing whether the Full ASCII setting is used.
	 */
	public static boolean isFullAscii(ScannerConfig sc) {
		return sc.decoderParams.code39.fullAscii;
	}

}
