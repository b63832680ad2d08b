/*
 * Reads and writes the QR code decoder switch on an EMDK ScannerConfig. setQrEnabled changes the
 * switch only when the text parses as a boolean, and returns whether it did.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class QrCodeSettings extends BooleanParser3 {
    public static boolean setQrEnabled(ScannerConfig scannerConfig, String str) {
        Boolean parseBoolean = BooleanParser3.parseBoolean(str);
        if (parseBoolean != null) {
            scannerConfig.decoderParams.qrCode.enabled = parseBoolean;
            return true;
        }
        return false;
    }

    public static boolean isQrEnabled(ScannerConfig scannerConfig) {
        return scannerConfig.decoderParams.qrCode.enabled;
    }
}
