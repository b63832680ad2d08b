/*
 * Holds a name and an on/off flag in final fields; the static accessors read either field from a
 * given instance and throw NullPointerException on null.
 */
package app.scanner;

public class NamedFlag {
    public static boolean isEnabled(NamedFlag t) {
        return t.enabled;
    }

    public static String getName(NamedFlag t) {
        return t.name;
    }

    public final String name;

    public final boolean enabled;

    public NamedFlag(String name, boolean enabled)
    {
        this.name = name;
        this.enabled = enabled;
    }
}
