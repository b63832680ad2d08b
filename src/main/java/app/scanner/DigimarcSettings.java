/*
 * Reads and writes the Digimarc decoding flag in a scanner config's imager settings, and changes
 * it only when the given text parses as a boolean.
 */
package app.scanner;

public class DigimarcSettings extends BooleanParser2 {
    
    public static boolean setDigimarcDecoding(com.symbol.emdk.barcode.ScannerConfig config, java.lang.String value) {
        Boolean parsed = BooleanParser2.parse(value);
        // A null parse leaves the config untouched and reports false, so callers can tell a
        // rejected value from an applied one.
        if (parsed != null) {
            config.readerParams.readerSpecific.imagerSpecific.digimarcDecoding = parsed;
            return true;
        }
        return false;
    }

    public static boolean isDigimarcDecoding(com.symbol.emdk.barcode.ScannerConfig config) {
        return config.readerParams.readerSpecific.imagerSpecific.digimarcDecoding;
    }
}
