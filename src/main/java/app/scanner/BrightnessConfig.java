package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class BrightnessConfig extends ScannerConfigBase
{
    public static final int maxBrightness = 10;
    public static final int minBrightness = 0;
    
    public static boolean setBrightness(final ScannerConfig originalRootGroup, final String level) throws NumberFormatException, IllegalArgumentException {
        originalRootGroup.readerParams.readerSpecific.imagerSpecific.illuminationBrightness = ScannerConfigBase.parseInRange(level, 0, 10);
        return true;
    }
    
    public static int getBrightness(final ScannerConfig value) {
        return value.readerParams.readerSpecific.imagerSpecific.illuminationBrightness;
    }
}
