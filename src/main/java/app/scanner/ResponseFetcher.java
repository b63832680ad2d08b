package app.scanner;

public interface ResponseFetcher {
    byte[] fetchChunk(final Transport3 transport, final int offset, final int count) throws ReaderException;

    byte[] fetchSegment(final Transport3 transport, final int offset, final int count, final String text) throws ReaderException;

    byte[] fetchAll(final Transport3 transport) throws ReaderException;
}
