/*
 * Sets and reads the enabled flag of the MailMark decoder on an EMDK ScannerConfig, taking the new
 * value as text.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class MailMarkConfig extends BooleanParser3 {

    public MailMarkConfig() {
    }

    public static boolean setMailMarkEnabled(ScannerConfig scannerconfig, String s) {
        Boolean boolean1 = BooleanParser3.parseBoolean(s);
        boolean flag = false;
        // Text that BooleanParser3 cannot turn into a Boolean leaves the config untouched and
        // returns false, and a parsed value returns true.
        if (boolean1 != null) {
            scannerconfig.decoderParams.mailMark.enabled = boolean1.booleanValue();
            flag = true;
        }
        return flag;
    }

    public static boolean isMailMarkEnabled(ScannerConfig scannerconfig) {
        return scannerconfig.decoderParams.mailMark.enabled;
    }
}
