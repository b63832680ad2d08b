/*
 * Byte helpers for a message with an eight-byte header.
 */
package app.scanner;

import java.util.Arrays;

public class SnmpBytes {

    public static byte[] stripHeader(byte[] bArr) {
        // Inputs under eight bytes give a one-byte zero array instead of throwing.
        return bArr.length >= 8 ? Arrays.copyOfRange(bArr, 8, bArr.length) : new byte[1];
    }

    public static short readShortField(byte[] bArr) {
        // Reads bytes 4 and 5 big-endian, e.g. 0x01,0x02 gives 258.
        return (short) ((((char) (bArr[4] & 255)) << '\b') | ((char) (bArr[5] & 255)));
    }
}
