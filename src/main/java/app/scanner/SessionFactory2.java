/*
 * Declares one factory method that opens a Connection4 and may fail with ReaderException.
 */
package app.scanner;

public interface SessionFactory2
{
  Connection4 open()
    throws ReaderException;
}
