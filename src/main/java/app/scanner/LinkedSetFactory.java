package app.scanner;

import java.util.LinkedHashSet;

public class LinkedSetFactory implements Supplier {
    public final ConstructorFactory factory;

    public LinkedSetFactory(ConstructorFactory factory) {
        this.factory = factory;
    }

    @Override
    public Object getValue() {
        return new LinkedHashSet<>();
    }
}
