/*
 * Reads and writes the imager illumination brightness in an EMDK ScannerConfig, taking the new
 * level as text bounded by 0 and 10.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class BrightnessConfig extends ScannerConfigBase
{
    public static final int maxBrightness = 10;
    public static final int minBrightness = 0;
    
    /**
     * parseInRange runs before the store happens, so if it throws, the field keeps its old value.
     * When the assignment completes, true is returned.
     */
    public static boolean setBrightness(final ScannerConfig config, final String level) throws NumberFormatException, IllegalArgumentException {
        config.readerParams.readerSpecific.imagerSpecific.illuminationBrightness = ScannerConfigBase.parseInRange(level, minBrightness, maxBrightness);
        return true;
    }
    
    public static int getBrightness(final ScannerConfig config) {
        return config.readerParams.readerSpecific.imagerSpecific.illuminationBrightness;
    }
}
