/*
 * Plain holder whose two public fields callers set and read directly.
 */
package app.scanner;

public class ResultHolder5
{
    public CodeType2 first;
    public TypeTag second;
}
