/*
 * Pairs a name with a list of strings, and keeps the given list reference.
 */
package app.scanner;

import java.util.List;

public class LabeledList {
    final public String name;
    final public List<String> values;

    public LabeledList(String name, List<String> values) {
        this.name = name;
        this.values = values;
    }
}
