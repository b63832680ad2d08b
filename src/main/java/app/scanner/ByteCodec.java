/*
 * Declares a byte decoder with whole-array and ranged decoding, plus a size measure for input.
 */
package app.scanner;

public interface ByteCodec {
    byte[] decode(byte[] data) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException;

    byte[] decodeRange(byte[] data, int length, int offset) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException;

    int measure(byte[] data);
}
