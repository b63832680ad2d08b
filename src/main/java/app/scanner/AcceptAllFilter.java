/*
 * A string predicate that accepts every input, including null, and whose string form is empty.
 */
package app.scanner;

public class AcceptAllFilter implements StringPredicate
{

    public final boolean accepting;

    public AcceptAllFilter()
    {
        this.accepting = true;
    }

    @Override
    public boolean accept(final String s)
    {
        return true;
    }

    @Override
    public String toString()
    {
        return "";
    }
}
