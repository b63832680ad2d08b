/*
 * Accepts an item only when it is non-null and reports itself as a directory.
 */
package app.scanner;

public class ActiveChecker implements ItemFilter {

    @Override
    public boolean accept(FileInfo pathname) {
        return pathname != null && pathname.isDirectory();
    }
}
