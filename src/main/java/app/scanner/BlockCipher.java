/*
 * Block cipher contract: init picks the direction and parameters, then processBlock transforms one
 * block from in to out at the given offsets.
 */
package app.scanner;

public interface BlockCipher {
    String getAlgorithmName();

    int getBlockSize();

    void init(boolean forEncryption, Marker10 params) throws IllegalArgumentException;

    int processBlock(byte[] in, int inOff, byte[] out, int outOff) throws ResponseException, IllegalStateException;

    void reset();
}
