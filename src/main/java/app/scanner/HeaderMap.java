/*
 * Collects name/value events into a map whose keys compare without regard to letter case, and
 * keeps only the most recent byte payload passed to onData.
 */
package app.scanner;

import java.util.Collections;
import java.util.Iterator;
import java.util.TreeMap;

/**
 * Case-insensitive string map that also retains the last raw payload.
 */
public class HeaderMap implements DataListener {

    public TreeMap<String, String> headers = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);

    public byte[] bytes;

    public Iterator<String> keys() {
        // Wrapping the key set as unmodifiable stops callers from removing entries through the
        // returned iterator.
        return Collections.unmodifiableSet(headers.keySet()).iterator();
    }

    public String getValue(String key) {
        String value = headers.get(key);
        // An absent key reads as the empty string rather than null; use containsKey to tell a
        // missing key from an empty value.
        return value == null ? "" : value;
    }

    public byte[] toBytes() {
        return bytes;
    }

    @Override
    public void onData(byte[] result) {
        bytes = result;
    }

    @Override
    public void onEvent(String event, String value) {
        // A repeated event name in any letter case replaces the earlier value.
        headers.put(event, value);

    }

    public boolean containsKey(String key) {
        return headers.containsKey(key);
    }
}
