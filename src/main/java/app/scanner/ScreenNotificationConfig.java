/*
 * Reads and writes the scanner config's decode screen notification flag, parsing the text value
 * with ParamBase.parseBoolean.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

/**
 * ***** SCANNER PARAMETERS-RELATED FUNCTIONALITY *****
 */
public class ScreenNotificationConfig extends ParamBase {

    /**
     * Any exception from parseBoolean propagates and leaves the flag unset. Otherwise the flag is
     * set and true is returned.
     */
    public static boolean setDecodeScreenNotification(ScannerConfig config, String value) throws NumberFormatException, IllegalArgumentException {
        config.scanParams.decodeScreenNotification = ParamBase.parseBoolean(value);
        return true;
    }

    public static boolean getDecodeScreenNotification(ScannerConfig config) {
        return config.scanParams.decodeScreenNotification;
    }
}
