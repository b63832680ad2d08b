/*
 * Callback contract: handle receives each response string, and separate hooks cover start, end,
 * abort and close.
 */
package app.scanner;

public interface ResponseHandler
{
    void handle(String response) throws ReaderException, ConfigException7;
    void onStart() throws ReaderException;
    void onEnd() throws ReaderException;
    void onAbort() throws ReaderException;
    void onClose() throws ReaderException;
}
