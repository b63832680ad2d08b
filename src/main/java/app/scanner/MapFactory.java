/*
 * A Supplier whose getValue returns a new, empty LinkedHashMap on each call, so entries keep
 * insertion order and no map is shared between calls.
 */
package app.scanner;

import java.util.LinkedHashMap;

public class MapFactory implements Supplier
{
    public final ConstructorFactory owner;
    
    public MapFactory(final ConstructorFactory owner) {
        this.owner = owner;
    }
    
    @Override
    public Object getValue() {
        return new LinkedHashMap();
    }
}
