/*
 * Maps a text value onto the Code 128 plain decoder flag of an EMDK scanner configuration, and
 * reads that flag back.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class Code128ScannerConfig extends BooleanParser2 {
    public static boolean setCode128Plain(ScannerConfig config, String value) {
        Boolean parsed = BooleanParser2.parse(value);
        // When BooleanParser2 cannot parse the value, the config is left untouched and the caller
        // gets false.
        if (parsed == null) {
            return false;
        }
        config.decoderParams.code128.enablePlain = parsed;
        return true;
    }

    public static boolean getCode128Plain(ScannerConfig config) {
        return config.decoderParams.code128.enablePlain;
    }
}
