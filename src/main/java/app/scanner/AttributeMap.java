package app.scanner;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Set;

/**
 * A Map view of the visible attributes of a ScanRecord2; removing through it removes from the record.
 */
public class AttributeMap extends AbstractMap<String, String> {
    public final ScanRecord2 record;

    public AttributeMap(ScanRecord2 record, AccessMarker marker) {
        this.record = record;
    }

    @Override
    public Set<Entry<String, String>> entrySet() {
        return new AbstractSet<Entry<String, String>>() {
            @Override
            public Iterator<Entry<String, String>> iterator() {
                final PairIterator pairs = new PairIterator(record);
                return new Iterator<Entry<String, String>>() {
                    public boolean hasNext() {
                        return pairs.hasNext();
                    }

                    public Entry<String, String> next() {
                        Attribute2 attribute = pairs.next();
                        return new SimpleImmutableEntry<String, String>(attribute.getKey(), attribute.getValue());
                    }

                    public void remove() {
                        pairs.remove();
                    }
                };
            }

            @Override
            public int size() {
                return record.userSize();
            }
        };
    }
}
