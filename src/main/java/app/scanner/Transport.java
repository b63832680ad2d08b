/*
 * Contract for a byte link that is opened and closed, written to whole or by offset and length,
 * and read as byte arrays, with first-byte and more-data timeouts; the calls that touch the link
 * declare ConfigException3.
 */
package app.scanner;

public interface Transport {
    void close() throws ConfigException3;

    void open() throws ConfigException3;

    int getMoreDataTimeout();

    byte[] receive() throws ConfigException3;

    Transport3 getDescriptor();

    int bytesAvailable() throws ConfigException3;

    void setFirstByteTimeout(int timeout) throws ConfigException3;

    int getFirstByteTimeout();

    boolean isConnected();

    @Override
    String toString();

    void write(byte[] data) throws ConfigException3;

    void write(byte[] data, int offset, int length) throws ConfigException3;
}
