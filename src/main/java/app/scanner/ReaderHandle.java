package app.scanner;

public interface ReaderHandle {
    ReaderHandle copy();

    void setListener(Buffered processor);

    boolean isEnabled(String name);

    boolean isConnected(String name);

    String getAddress();

    void removeListener(Buffered processor) throws CodedException2;

    String getName();

    void reset();

    @Override
    String toString();

    void addListener(Buffered processor) throws CodedException2;
}
