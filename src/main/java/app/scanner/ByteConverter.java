/*
 * Copies length chars from the TextBuffer's backing array into a new byte array, reading from an
 * offset that idx selects.
 */
package app.scanner;

public class ByteConverter {
    public static byte[] toBytes(TextBuffer buffer, int length, int idx) {
        byte[] hashBytes = new byte[length];
        char[] chars = buffer.getBuffer();

        // idx 0 reads from offset 16, any other idx from offset 1
        for (int jj = 0; jj < length; jj++) {
            if (idx == 0) {
                // The cast keeps only the low 8 bits of each char, so the buffer must hold at
                // least length + 16 chars on this path.
                hashBytes[jj] = (byte) chars[jj + 16];
            } else {
                hashBytes[jj] = (byte) chars[jj + 1];
            }
        }

        return hashBytes;
    }
}
