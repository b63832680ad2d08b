package app.scanner;

public interface ByteSource2 {

    byte[] read(String name) throws ServiceException;

    byte[] read() throws ServiceException;

    void close() throws ServiceException;
}
