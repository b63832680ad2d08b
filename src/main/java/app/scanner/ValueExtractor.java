package app.scanner;

/**
 * Reads a vCard / iCalendar style field: the value after "PREFIX:" or "PREFIX;params:" on a line
 * that starts with the prefix, up to the end of that line.
 */
public final class ValueExtractor {

    public static String extract(String prefix, String rawText, boolean trim) {
        int max = rawText.length();
        int i = 0;
        while (i < max) {
            i = rawText.indexOf(prefix, i);
            if (i < 0) {
                break;
            }
            if (i > 0 && rawText.charAt(i - 1) != '\n') {
                i++;
                continue;
            }
            i += prefix.length();
            if (i >= max || (rawText.charAt(i) != ':' && rawText.charAt(i) != ';')) {
                continue;
            }
            while (i < max && rawText.charAt(i) != ':') {
                i++;
            }
            i++;
            int start = i;
            int end = rawText.indexOf('\n', i);
            if (end < 0) {
                end = max;
            }
            if (end > start) {
                String element = rawText.substring(start, end);
                return trim ? element.trim() : element;
            }
            i = end + 1;
        }
        return null;
    }
}
