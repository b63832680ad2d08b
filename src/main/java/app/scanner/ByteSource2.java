/*
 * Declares a byte source that reads named or complete contents and closes.
 */
package app.scanner;

public interface ByteSource2 {

    byte[] readBytes(String name) throws ReaderException;

    byte[] readAllBytes() throws ReaderException;

    void close() throws ReaderException;
}
