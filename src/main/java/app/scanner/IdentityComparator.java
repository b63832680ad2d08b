/*
 * Two ElementNode values match only when they are the same reference.
 */
package app.scanner;

public class IdentityComparator extends Comparer {

    @Override
    public boolean matches(ElementNode first, ElementNode second) {
        return first == second;
    }
}
