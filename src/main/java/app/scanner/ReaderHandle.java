/*
 * Reader contract: copyable, resettable, named and addressed, taking Buffered frames as listeners;
 * addListener and checkFrame may throw CodedException2.
 */
package app.scanner;

public interface ReaderHandle {
    ReaderHandle copy();

    void setListener(Buffered frame);

    boolean isEnabled(String name);

    boolean isConnected(String name);

    String getAddress();

    void checkFrame(Buffered frame) throws CodedException2;

    String getName();

    void reset();

    @Override
    String toString();

    void addListener(Buffered frame) throws CodedException2;
}
