/*
 * Provides two helpers for byte arrays: reading the first byte and copying everything after it.
 */
package app.scanner;

import java.util.Arrays;

public class ByteArrayUtil {

    public static byte firstByte(byte[] source) {
        return source[0];
    }

    public static byte[] dropFirstByte(byte[] source) {
        return Arrays.copyOfRange(source, 1, source.length);
    }
}
