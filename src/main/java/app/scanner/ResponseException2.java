/*
 * IOException that carries a code and a reason alongside its message.
 */
package app.scanner;

import java.io.IOException;

public class ResponseException2 extends IOException {

    public String code;
    public String reason;

    public ResponseException2(String message, String code, String reason) {
        super(message);
        this.code = code;
        this.reason = reason;
    }

    public String getCode() {
        return code;
    }

    public String getReason() {
        return reason;
    }

    @Override
    public String toString() {
        String superStr = super.toString();
        String key1 = ScannerHelpers.decodeXorIndex("", (short) (PseudoRandom.getSeed() ^ 0xffffbec6));
        String middle = key1 + code;
        String key2 = ApkIntegrityChecker.decodeOffset("", (short) (PcgRandom.getSalt() ^ 0x661D));
        // The result is the standard exception text, then a separator and the code, then a second
        // separator and the reason; a null code or reason appears as "null".
        return superStr + middle + key2 + reason;
    }
}
