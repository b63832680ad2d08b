package app.scanner;

import java.util.regex.Pattern;

/**
 * Splits a title into its parts at each occurrence of a separator taken as plain text (RecordSet.setTitle).
 */
public class TextSplitter {
    public static String[] split(String text, String separator) {
        if (text == null) {
            return null;
        }
        return text.split(Pattern.quote(separator), -1);
    }
}
