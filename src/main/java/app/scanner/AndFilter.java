package app.scanner;

import java.util.Collection;

/**
 * Matches an element that every one of its tests matches.
 */
public final class AndFilter extends ComparerStack {

    public AndFilter(Collection<Comparer> filters) {
        super(filters);
    }

    @Override
    public boolean matches(ElementNode root, ElementNode element) {
        for (int i = 0; i < count; i++) {
            if (!items.get(i).matches(root, element)) {
                return false;
            }
        }
        return true;
    }
}
