/*
 * Copies length characters out of a TextBuffer's array, starting at index 6 when kind is 0 and at
 * index 1 otherwise, keeping each char's low eight bits.
 */
package app.scanner;

public class CharArrayBytes2 {
    public static byte[] toBytes(TextBuffer tb, int length, int kind) {
        byte[] uttBytes = new byte[length];
        char[] text = tb.getBuffer();
        for (int i = 0; i < length; i++) {
            if (kind == 0)
                uttBytes[i] = (byte) text[i + 6];
            else
                uttBytes[i] = (byte) text[i + 1];
        }
        return uttBytes;

    }
}
