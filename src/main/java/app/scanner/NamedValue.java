/*
 * Adds a static factory that returns a new instance on every call.
 */
package app.scanner;

public class NamedValue extends NamedKey2 {
    public NamedValue(String name) {
        super(name);
    }

    public static NamedValue of(String fullName) {
        return new NamedValue(fullName);
    }
}
