/*
 * Maps a textual flag onto the laser adaptive-scanning setting of an EMDK ScannerConfig, and reads
 * that setting back as a boolean.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class AdaptiveScanConfig extends BooleanParser2 {

    public static boolean applyAdaptiveScanning(ScannerConfig cfg, String value) {
        // A null result leaves cfg untouched and makes the method return false; true means the
        // setting was written.
        Boolean enabled = BooleanParser2.parse(value);
        if (enabled != null) {
            if (enabled) {
                cfg.readerParams.readerSpecific.laserSpecific.adaptiveScanning = ScannerConfig.AdaptiveScanning.ENABLE;
            } else {
                cfg.readerParams.readerSpecific.laserSpecific.adaptiveScanning = ScannerConfig.AdaptiveScanning.DISABLE;
            }
            return true;
        }
        return false;
    }

    public static boolean isAdaptiveScanning(ScannerConfig cfg) {
        // Any value other than ENABLE, DISABLE included, reads as false.
        switch (cfg.readerParams.readerSpecific.laserSpecific.adaptiveScanning) {
            case ENABLE:
                return true;
            case DISABLE:
            default:
                return false;
        }
    }
}
