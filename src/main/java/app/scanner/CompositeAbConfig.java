package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class CompositeAbConfig extends BooleanParser3 {

    /**
     * Enable / disable Composite AB decoder.
     * @return false if the value could not be parsed
     */
    public static boolean setCompositeAbEnabled(ScannerConfig config, String enable) {
        Boolean value = parseBoolean(enable);
        if (value != null) {
            config.decoderParams.compositeAB.enabled = value;
            return true;
        } else {
            return false;
        }
    }

    public static boolean isCompositeAbEnabled(ScannerConfig config) {
        return config.decoderParams.compositeAB.enabled;
    }
}
