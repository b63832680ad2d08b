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
}
