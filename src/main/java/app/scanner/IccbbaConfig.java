/*
 * Reads and writes the ICCBBA flag in a ScannerConfig's UDI parameters, using the inherited
 * boolean parser for text input.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class IccbbaConfig extends BooleanParser2
{

    public static boolean setIccbbaEnabled(final ScannerConfig scannerConfig, final String s)
    {
        final Boolean parse = parse(s);
        // Unparsable text leaves the config unchanged and returns false.
        if (parse != null)
        {
            scannerConfig.udiParams.enableICCBBA = parse;
            return true;
        }
        return false;
    }

    public static boolean isIccbbaEnabled(final ScannerConfig scannerConfig)
    {
        return scannerConfig.udiParams.enableICCBBA;
    }
}
