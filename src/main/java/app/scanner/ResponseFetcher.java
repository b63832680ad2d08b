/*
 * Declares how bytes are read from a Transport3: a chunk under first-byte and follow-up timeouts,
 * a segment up to a terminator, or all data.
 */
package app.scanner;

public interface ResponseFetcher {
    byte[] fetchChunk(final Transport3 transport, final int firstByteTimeout, final int moreDataTimeout) throws ReaderException;

    byte[] fetchSegment(final Transport3 transport, final int firstByteTimeout, final int moreDataTimeout, final String terminator) throws ReaderException;

    byte[] fetchAll(final Transport3 transport) throws ReaderException;
}
