package app.scanner;

public interface Transport {
    void close() throws ConfigException3;

    void flushOutput() throws ConfigException3;

    int getMaxPacketSize();

    byte[] readPacket() throws ConfigException3;

    Transport3 getDescriptor();

    int readByte() throws ConfigException3;

    void setTimeout(int timeout) throws ConfigException3;

    int available();

    boolean isConnected();

    @Override
    String toString();

    void write(byte[] data) throws ConfigException3;

    void write(byte[] data, int offset, int length) throws ConfigException3;
}
