/*
 * Reads and writes the imager connection idle time held in an EMDK ScannerConfig's reader
 * parameters.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class ScannerIdleConfig extends ScannerConfigBase{

    public static final int DEFAULT_IDLE_TIME = 15000;
    public static final int NO_IDLE_TIME = 0;

    public static boolean setConnectionIdleTime(ScannerConfig aScannerConfig, String aConnectionIdle) throws NumberFormatException, IllegalArgumentException {
        // The text is passed to parseInRange with 0 and 15000 as bounds, so the default is also
        // the maximum. Bad input surfaces as one of the declared exceptions rather than as a false
        // return.
        aScannerConfig.readerParams.readerSpecific.imagerSpecific.connectionIdleTime = ScannerConfigBase.parseInRange(aConnectionIdle, NO_IDLE_TIME, DEFAULT_IDLE_TIME);
        return true;
    }

    public static int getConnectionIdleTime(ScannerConfig aScannerConfig) {
        return aScannerConfig.readerParams.readerSpecific.imagerSpecific.connectionIdleTime;
    }
}
