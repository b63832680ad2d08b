package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class Code128LengthConfig extends ScannerConfigBase {
    public static final int CODE128_MAX_LENGTH = 55;
    public static final int CODE128_MIN_LENGTH = 0;

    /**
     * Sets decoderParams.code128.length1 from the given text.
     *
     * @param config reference to the ScannerConfig
     * @param text   the length as text.
     * @throws java.lang.NumberFormatException if text is not a number.
     * @throws IllegalArgumentException        if the length is out of range.
     */
    public static boolean setCode128Length(ScannerConfig config, String text) throws NumberFormatException, IllegalArgumentException {
        int ln = parseInRange(text, CODE128_MIN_LENGTH, CODE128_MAX_LENGTH);
        config.decoderParams.code128.length1 = ln;
        return true;
    }

    public static int getCode128Length(ScannerConfig config) {
        return config.decoderParams.code128.length1;
    }
}
