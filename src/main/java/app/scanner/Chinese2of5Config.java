/*
 * Reads and writes the enabled flag of the Chinese 2 of 5 decoder inside a scanner configuration.
 * The new value is parsed from text before it is stored.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class Chinese2of5Config extends BooleanParser3 {

    public static boolean isChinese2of5Enabled(ScannerConfig config) { return config.decoderParams.chinese2of5.enabled.booleanValue(); }

    /**
     * Returns false and leaves the config untouched when the text does not parse to a boolean.
     * Returns true once the flag has been stored.
     */
    public static boolean setChinese2of5Enabled(ScannerConfig config, String value) {
        Boolean bool = BooleanParser3.parseBoolean(value);
        if (bool == null) {
            return false;
        }
        config.decoderParams.chinese2of5.enabled = bool;
        return true;
    }

}
