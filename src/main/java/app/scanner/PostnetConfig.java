/*
 * Reads and writes whether the US Postnet decoder reports its check digit on an EMDK
 * ScannerConfig.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class PostnetConfig extends BooleanParser2
{
    public static boolean getUsPostnetCheckDigit(final ScannerConfig scannerConfig) {
        return scannerConfig.decoderParams.usPostNet.reportCheckDigit;
    }
    
    public static boolean setUsPostnetCheckDigit(final ScannerConfig scannerConfig, final String s) {
        final Boolean parse = BooleanParser2.parse(s);
        // A null parse result means the text was not recognized; the config is then left as it is
        // and false is returned instead of an exception.
        if (parse != null) {
            scannerConfig.decoderParams.usPostNet.reportCheckDigit = parse;
            return true;
        }
        return false;
    }
}
