package app.scanner;

import java.security.InvalidKeyException;

import javax.crypto.spec.DESKeySpec;

/**
 * The rules of DES key bytes: each byte has odd parity, and weak keys are refused.
 */
public final class ByteValidator {

    private ByteValidator() {
    }

    /** Sets the low bit of each byte so that the byte has an odd number of one bits. */
    public static void normalize(byte[] bytes) {
        for (int i = 0; i < bytes.length; i++) {
            int high = (bytes[i] & 0xfe);
            bytes[i] = (byte) (Integer.bitCount(high) % 2 == 0 ? high | 1 : high);
        }
    }

    /** True when the eight bytes from offset are a weak or semi-weak DES key. */
    public static boolean isWeak(byte[] bytes, int offset) {
        try {
            return DESKeySpec.isWeak(bytes, offset);
        } catch (InvalidKeyException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
