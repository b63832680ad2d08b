/*
 * Sets and reads the first MSI length limit in a scanner configuration, with the parsed value
 * limited to 0 through 55.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class MsiLengthConfig2 extends ScannerConfigBase {
    public static final int MIN_LENGTH = 0;
    public static final int MAX_LENGTH = 55;

    public static boolean setLength(ScannerConfig config, String value) throws NumberFormatException, IllegalArgumentException {
        // The bounds given here repeat MIN_LENGTH and MAX_LENGTH. The method returns true whenever
        // parseInRange returns normally.
        int length1 = ScannerConfigBase.parseInRange(value, 0, 55);
        config.decoderParams.msi.length1 = length1;
        return true;
    }

    public static int getLength(ScannerConfig config) {
        return config.decoderParams.msi.length1;
    }
}
