/*
 * Sets the Code 128 redundancy flag of an EMDK ScannerConfig from a text value and reads it back.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class Code128Config extends BooleanSettingParser
{
    public static boolean setCode128Redundancy(ScannerConfig config, String value) {
        Boolean parsed = parse(value);
        boolean result;
        // A null result from parse means the text was not recognised; the config is then left
        // unchanged and false is returned.
        if (parsed != null)
        {
            config.decoderParams.code128.redundancy = parsed.booleanValue();
            result = true;
        }
        else
        {
            result = false;
        }
        return result;
    }

    public static boolean getCode128Redundancy(ScannerConfig config) {
        return config.decoderParams.code128.redundancy;
    }
}
