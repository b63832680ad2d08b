package app.scanner;

/**
 * A message authentication code with a key; MacHolder is the algorithm.
 */
public interface MacAlgorithm {
    byte[] computeMac(byte[] data);

    int getMacLength();

    void setKey(byte[] key);
}
