package app.scanner;

/**
 * Tells whether the bytes received so far make a complete, valid reply.
 */
public interface ChunkFilter {
    boolean accept(byte[] bytes);
}
