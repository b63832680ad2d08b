/*
 * Reads and writes the Interleaved 2 of 5 reduced-quiet-zone flag of a ScannerConfig. Text is
 * turned into a boolean by the inherited parse method.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

/**
 * Configuration methods for Interleaved2of5 decoder parameters
 *
 */
public class Interleaved2of5Config  extends BooleanParser2 {

    public static boolean applyReducedQuietZone(ScannerConfig scannerConfig, String set) {
        Boolean value;
        // If parse yields null for text it cannot read, the config is left unchanged and false is
        // returned.
        boolean rc = (value = parse(set)) != null;
        if (rc) {
            scannerConfig.decoderParams.i2of5.reducedQuietZone = value;
        }
        return rc;
    }

    public static boolean getReducedQuietZone(ScannerConfig scannerConfig) {
        return scannerConfig.decoderParams.i2of5.reducedQuietZone;
    }

}
