/*
 * Writes and reads the decode screen notification time of a scanner config as an int.
 * Integer.parseInt throws NumberFormatException for null or non-numeric text, and config then
 * stays unchanged. Otherwise the setter returns true.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class ScreenNotificationParams extends ScannerConfigBase {

    public static boolean setScreenNotificationTime(ScannerConfig config, String value) throws NumberFormatException, IllegalArgumentException {
        config.scanParams.decodeScreenNotificationTime = Integer.parseInt(value);
        return true;
    }

    public static int getScreenNotificationTime(ScannerConfig config) {
        return config.scanParams.decodeScreenNotificationTime;
    }
}
