package app.scanner;

public abstract class SemicolonUtils extends HttpUtils {

    public static String[] splitSemicolon(String input, String key, boolean unique) {
        return extractValues(input, key, ';', unique);
    }

    public static String joinSemicolon(String input, String key, boolean unique) {
        return extractFirstValue(input, key, ';', unique);
    }

}
