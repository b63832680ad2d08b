package app.scanner;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Splits a text by a pattern with groups: the whole match, then each group (null for a group that
 * took part in nothing); an empty list when the pattern is not found.
 */
public final class RegexSplitter {

    public static List<String> split(String regex, String input) {
        List<String> parts = new ArrayList<String>();
        Matcher matcher = Pattern.compile(regex).matcher(input);
        if (matcher.find()) {
            for (int i = 0; i <= matcher.groupCount(); i++) {
                parts.add(matcher.group(i));
            }
        }
        return parts;
    }
}
