package app.scanner;

/**
 * The name test of ExtensionFilter: whether a file name ends with the given suffix.
 */
public final class NameMatcher {

    public static boolean matches(String name, String suffix) {
        return name != null && suffix != null && name.endsWith(suffix);
    }
}
