/*
 * Reads and writes the laser aim timer on an EMDK ScannerConfig; the setter parses the new value
 * from text before storing it.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class AimTimerConfig {
    /**
     * Integer.parseInt throws NumberFormatException on non-numeric text, so the setter either
     * stores the value and returns true or throws, and never returns false.
     */
    public static boolean setAimTimer(ScannerConfig scannerConfig, String str) throws NumberFormatException, IllegalArgumentException {
        scannerConfig.readerParams.readerSpecific.laserSpecific.aimTimer = Integer.parseInt(str);
        return true;
    }

    public static int getAimTimer(ScannerConfig scannerConfig) {
        return scannerConfig.readerParams.readerSpecific.laserSpecific.aimTimer;
    }
}
