package app.scanner;

import java.security.SecureRandom;

/**
 * Makes random key bytes (RandomBytes: a DES key) from its random source.
 */
public abstract class RandomBytesGenerator {
    public SecureRandom random = new SecureRandom();

    public abstract byte[] generateBytes();
}
