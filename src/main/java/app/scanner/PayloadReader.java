/*
 * Extracts raw bytes and the first character from a TextBuffer.
 */
package app.scanner;

public class PayloadReader {
    public static byte[] toBytes(TextBuffer buf) {
        // Copies indices 1 through mark - 5 and keeps the low 8 bits of each; a mark of 10 gives 5
        // bytes, from indices 1 to 5.
        byte[] buffer = new byte[(buf.getMark() - 4) - 1];
        char[] internal = buf.getBuffer();
        for (int a = 1; a <= buffer.length; a++) {
            buffer[a - 1] = (byte) ((char) ((byte) internal[a]));
        }
        return buffer;
    }

    public static int firstChar(TextBuffer buf) {
        return buf.getBuffer()[0];
    }
}
