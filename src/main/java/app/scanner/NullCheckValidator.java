/*
 * ItemFilter that accepts every non-null FileInfo and rejects only null.
 */
package app.scanner;

public class NullCheckValidator implements ItemFilter
{
    @Override
    public boolean accept(FileInfo ref) {return ref != null;}
}
