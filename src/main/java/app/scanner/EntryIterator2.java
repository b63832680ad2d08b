/*
 * Walks a PropertyMap's entries and keeps the key and value of the entry most recently returned by
 * next. currentValue and the static keyOf read that cached pair after the iteration has moved on,
 * and removal through the iterator is refused.
 */
package app.scanner;

import java.util.Iterator;
import java.util.Map;

public class EntryIterator2 extends ContentIterator {
    public String key;
    public ValueKind value;

    public final Iterator<Map.Entry<String, ValueKind>> entries;

    public static String keyOf(EntryIterator2 iterator) {
        return iterator.key;
    }

    public EntryIterator2(PropertyMap map) {
        super();
        entries = map.entrySet().iterator();
    }

    @Override
    public boolean hasNext() {
        return entries.hasNext();
    }

    @Override
    public Map.Entry<String, ValueKind> next() {
        Map.Entry<String, ValueKind> e = entries.next();
        // key and value stay null until the first next call, so currentValue returns null before
        // then.
        key = e.getKey();
        value = e.getValue();
        return e;
    }

    @Override
    public void remove() {
        // Removal always throws, so the map can't be changed through this iterator.
        throw new UnsupportedOperationException();
    }

    @Override
    public ValueKind currentValue() {
        return value;
    }
}
