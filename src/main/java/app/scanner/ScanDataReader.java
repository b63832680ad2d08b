/*
 * Returns the character at index 14 of the buffer's backing array, which is the fifteenth
 * position; a shorter array throws ArrayIndexOutOfBoundsException.
 */
package app.scanner;

public class ScanDataReader {
    public static char readFourteenthChar(TextBuffer sb) {
        return sb.getBuffer()[14];
    }
}
