/*
 * Final checked exception that carries only a message string.
 */
package app.scanner;

public final class ScanException6 extends Exception
{
    public ScanException6(String s)
    {
        super(s);
    }
}
