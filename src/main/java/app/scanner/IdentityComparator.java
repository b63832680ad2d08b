package app.scanner;

public class IdentityComparator extends Comparer {

    @Override
    public boolean isEqual(ElementNode first, ElementNode second) {
        return first == second;
    }
}
