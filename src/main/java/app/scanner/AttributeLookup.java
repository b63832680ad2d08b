package app.scanner;

import org.xml.sax.Attributes;

/**
 * Finds an XML attribute's value by its qualified name, or else by its local name (without the namespace prefix).
 */
public final class AttributeLookup {

    public static String lookup(String name, Attributes attributes) {
        String value = attributes.getValue(name);
        if (value == null) {
            for (int i = 0; i < attributes.getLength(); i++) {
                if (name.equals(attributes.getLocalName(i))) {
                    return attributes.getValue(i);
                }
            }
        }
        return value;
    }
}
