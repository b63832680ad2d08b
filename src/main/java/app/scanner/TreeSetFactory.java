/*
 * Supplier that returns a new empty TreeSet on each getValue call, so each caller gets its own
 * naturally ordered set.
 */
package app.scanner;

import java.util.TreeSet;

public class TreeSetFactory implements Supplier {
    public final ConstructorFactory factory;

    public TreeSetFactory(ConstructorFactory factory) {
        this.factory = factory;
    }

    @Override
    public Object getValue() {
        return new TreeSet<>();
    }
}
