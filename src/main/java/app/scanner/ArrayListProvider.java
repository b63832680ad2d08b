/*
 * Supplier that hands out a new, empty ArrayList on each getValue call, so no two callers ever
 * share a list instance.
 */
package app.scanner;

import java.util.ArrayList;

public class ArrayListProvider implements Supplier {
    public final ConstructorFactory factory;

    public ArrayListProvider(ConstructorFactory factory) {
        this.factory = factory;
    }

    @Override
    public Object getValue() {
        return new ArrayList<>();
    }
}
