/*
 * Narrows byteSize buffer chars into bytes by their low 8 bits, starting at index six when
 * charsProcessed is zero and at index one otherwise.
 */
package app.scanner;

public class CharToBytes {
    public static byte[] toBytes(TextBuffer textBuffer, int byteSize, int charsProcessed){
        byte[] bytes = new byte[byteSize];
        char[] buffer = textBuffer.getBuffer();
        for (int i = 0; i < byteSize; i++) {
            if (charsProcessed == 0) bytes[i] = (byte) buffer[i+6];
            else bytes[i] = (byte) buffer[i+1];
        }
        return bytes;
    }
}
