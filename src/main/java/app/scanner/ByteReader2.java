/*
 * Assembles an int from the first four array bytes, least significant first.
 */
package app.scanner;

public class ByteReader2 {

    public static int readLittleEndianInt(byte[] bytes) {
        return  (((char)(bytes[3] & 0xFF)) << 24) |
                (((char)(bytes[2] & 0xFF)) << 16) |
                (((char)(bytes[1] & 0xFF)) << 8) |
                ((char)(bytes[0] & 0xFF));
    }
}
