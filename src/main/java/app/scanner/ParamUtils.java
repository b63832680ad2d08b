package app.scanner;

/**
 * The parsing helpers of ConfigParser3 under the names ParsedEntry2 uses: findValue is
 * findValueAfterPrefix, hasKey is anyStartsWithIgnoreCase, convert is parseTyped.
 */
public class ParamUtils extends ConfigParser3 {

    public static String findValue(String[] parts, String prefix) {
        return findValueAfterPrefix(parts, prefix);
    }

    public static boolean hasKey(String[] parts, String prefix) {
        return anyStartsWithIgnoreCase(parts, prefix);
    }

    public static Object convert(String value, String type, String pattern) {
        return parseTyped(value, type, pattern);
    }
}
