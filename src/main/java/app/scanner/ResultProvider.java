/*
 * Contract for a named source of items that can be reset, can process a map with an error
 * listener, and can look up entries by string.
 */
package app.scanner;

import java.util.List;
import java.util.Map;

public interface ResultProvider {
    String getName();

    List<Object> getItems();

    void reset();

    boolean process(Map<String, Object> map, ErrorListener errorListener);

    DeviceHandle findEntry(String str);
}
