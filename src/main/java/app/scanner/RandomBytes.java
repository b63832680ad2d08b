/*
 * Produces 8 random bytes from the inherited random source, normalizing them and drawing again
 * while ByteValidator flags them as weak.
 */
package app.scanner;

public class RandomBytes extends RandomBytesGenerator {
    @Override
    public byte[] generateBytes() {
        byte[] bytes;
        do {
            bytes = new byte[8];
            random.nextBytes(bytes);
            ByteValidator.normalize(bytes);
        } while (ByteValidator.isWeak(bytes,0));
        return bytes;
    }
}
