/*
 * Sets and reads the decode LED time of a scanner config, with the parsed text bounded by
 * DEFAULT_LED_TIME and MAX_LED_TIME.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class DecodeLedTime extends IntRanges {

	public static final int MAX_LED_TIME = 1000;
	public static final int DEFAULT_LED_TIME = 0;


    /**
     * The field is assigned only if parseInRange returns normally. A failure comes back as one of
     * the declared exceptions, never as a false result, so callers must catch rather than test the
     * return value.
     */
    public static boolean setDecodeLedTime(ScannerConfig scannerConfig, String data) throws NumberFormatException, IllegalArgumentException {
		scannerConfig.scanParams.decodeLEDTime = parseInRange(data, DEFAULT_LED_TIME, MAX_LED_TIME);
		return true;
	}

	public static int getDecodeLedTime(ScannerConfig scannerConfig) {
		return scannerConfig.scanParams.decodeLEDTime;
	}


}
