package app.scanner;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Walks the entries of a PropertyMap2: the attributes of its store whose keys carry the tag
 * prefix, under their keys without it.
 */
public class EntryIterator implements Iterator<Map.Entry<String, String>> {

    public final Iterator<Attribute2> attributes;

    public Attribute2 current;

    public boolean found;

    public EntryIterator(PropertyMap2 map, Object outer) {
        this.attributes = map.store.iterator();
    }

    @Override
    public boolean hasNext() {
        String prefix = ScanRecord2.withTagPrefix("");
        while (!found && attributes.hasNext()) {
            current = attributes.next();
            found = current.getKey().startsWith(prefix) && current.getKey().length() > prefix.length();
        }
        return found;
    }

    @Override
    public Map.Entry<String, String> next() {
        if (!hasNext()) {
            throw new java.util.NoSuchElementException();
        }
        found = false;
        return new AbstractMap.SimpleEntry<>(current.getKey().substring(ScanRecord2.withTagPrefix("").length()), current.getValue());
    }

    @Override
    public void remove() {
        attributes.remove();
    }
}
