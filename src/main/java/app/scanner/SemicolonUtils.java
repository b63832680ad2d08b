/*
 * Semicolon shortcuts over HttpUtils' value extraction: they pass ';' as the separator along with
 * the caller's prefix and trim flag.
 */
package app.scanner;

public abstract class SemicolonUtils extends HttpUtils {

    public static String[] splitSemicolon(String prefix, String data, boolean trim) {
        return extractValues(prefix, data, ';', trim);
    }

    public static String firstSemicolonValue(String prefix, String data, boolean trim) {
        return extractFirstValue(prefix, data, ';', trim);
    }

}
