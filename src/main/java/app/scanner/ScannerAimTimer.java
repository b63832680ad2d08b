/*
 * Reads and writes the imager aim timer in an EMDK ScannerConfig. The setter parses the text with
 * Integer.parseInt, so non-numeric input throws NumberFormatException; otherwise it returns true.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class ScannerAimTimer {
    public static boolean setAimTimer(ScannerConfig config, String aimTimerValue) throws NumberFormatException, IllegalArgumentException{
        config.readerParams.readerSpecific.imagerSpecific.aimTimer = Integer.parseInt(aimTimerValue);
        return true;
    }

    public static int getAimTimer(ScannerConfig config){
        return config.readerParams.readerSpecific.imagerSpecific.aimTimer;
    }
}
