package app.scanner;

/**
 * <p/>
 * Class: ByteExtractor <br/>
 * <p/>
 * This class contain the functionalities to extract byte data from TextBuffer
 * object.
 */
public class ByteExtractor {

    public static byte[] extractBytes(TextBuffer tb, int len, int type) {
        if (type == 0) {
            len += 3;
        }

        byte[] result = new byte[len];
        char[] chars = tb.getBuffer();

        for (int i = 0; i < len; i++) {
            if (type == 0) {
                result[i] = (byte) chars[i + 7];
            } else {
                result[i] = (byte) chars[i + 1];
            }
        }
        return result;
    }
}
