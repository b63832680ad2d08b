package app.scanner;

/**
 * A block cipher of the app's own (ScrambledCipher), or a buffer that runs one (ReflectiveStream):
 * each call processes one block from input to output and returns its length.
 */
public interface BlockCipher2 {
    int encryptBlock(byte[] in, int inOff, byte[] out, int outOff)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException;

    int decryptBlock(byte[] in, int inOff, byte[] out, int outOff)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException;

    int blockSize();

    void reset() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException;
}
