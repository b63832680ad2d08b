/*
 * Stores and reads the second Code 11 length limit in a ScannerConfig. setLength2 checks the text
 * against the 0–55 range before it stores it.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class Code11Config extends IntRanges {
    public static final int MIN_LENGTH = 0;
    public static final int MAX_LENGTH = 55;

    /**
     * This method never returns false. The assignment runs only if parseInRange returns, so an
     * argument that is rejected comes out as one of the declared exceptions instead.
     */
    public static boolean setLength2(ScannerConfig config, String arg) throws NumberFormatException, IllegalArgumentException {
        config.decoderParams.code11.length2 = parseInRange(arg, MIN_LENGTH, MAX_LENGTH);
        return true;
    }

    public static int getLength2(ScannerConfig config) {
        return config.decoderParams.code11.length2;
    }
}
