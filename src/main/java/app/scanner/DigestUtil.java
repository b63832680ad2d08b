package app.scanner;

import android.util.Base64;

/**
 * The Base64 encoding of the POP3 AUTH exchange.
 */
public class DigestUtil {

    public static byte[] digest(byte[] data) {
        return Base64.encode(data, Base64.NO_WRAP);
    }

    public static byte[] fromHex(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
