package app.scanner;

import java.util.ArrayList;

public class ArrayListProvider implements XE {
    public final EvG factory;

    public ArrayListProvider(EvG factory) {
        this.factory = factory;
    }

    @Override
    public Object utX() {
        return new ArrayList<>();
    }
}
