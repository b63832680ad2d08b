package app.scanner;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The header fields of a multipart body part, in the order they were added; a field is looked up by its name
 * without regard to case.
 */
public class PartBody implements Iterable<TextPair> {

    public final List<TextPair> fields = new ArrayList<TextPair>();

    public void addPart(TextPair field) {
        if (field != null) {
            fields.add(field);
        }
    }

    public TextPair getField(String name) {
        for (TextPair field : fields) {
            if (field.getFirst().equalsIgnoreCase(name)) {
                return field;
            }
        }
        return null;
    }

    @Override
    public Iterator<TextPair> iterator() {
        return fields.iterator();
    }

    @Override
    public String toString() {
        return fields.toString();
    }
}
