package app.scanner;

/**
 * The zip entry that ConfigFileUtil.writePatternToZip replaces: it matches the pattern entry's
 * name and gives the pattern's text as that entry's new content.
 */
public class PatternMatcher implements ByteStore {
    public final String pattern;

    public PatternMatcher(String pattern) {
        this.pattern = pattern;
    }

    @Override
    public boolean hasEntry(String name) {
        return name.equals(StringUnmasker.unmask("", (short) (PcgRandom.getSalt() ^ 0x1d52)));
    }

    @Override
    public byte[] getBytes() {
        return pattern.getBytes();
    }

    /** Whether the file name matches the wildcard pattern ('?' one character, '*' any run), compared as the mode says. */
    public static boolean matches(String name, String pattern, FilterMode mode) {
        if (name == null || pattern == null) {
            return name == pattern;
        }
        if (!mode.isCaseSensitive()) {
            name = name.toLowerCase();
            pattern = pattern.toLowerCase();
        }
        int n = 0;
        int p = 0;
        int starP = -1;
        int starN = 0;
        while (n < name.length()) {
            if (p < pattern.length() && (pattern.charAt(p) == '?' || pattern.charAt(p) == name.charAt(n))) {
                n++;
                p++;
            } else if (p < pattern.length() && pattern.charAt(p) == '*') {
                starP = p++;
                starN = n;
            } else if (starP >= 0) {
                p = starP + 1;
                n = ++starN;
            } else {
                return false;
            }
        }
        while (p < pattern.length() && pattern.charAt(p) == '*') {
            p++;
        }
        return p == pattern.length();
    }
}
