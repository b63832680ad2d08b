/*
 * Holds a major and a minor level, each of which must lie between 0 and MAX inclusive, together
 * with a code passed to the superclass. The constructor rejects an out-of-range level with an
 * IllegalArgumentException whose message ends with the bad value. The getters and max checks read
 * the stored levels.
 */
package app.scanner;

public final class LevelPair extends CodeHolder {
    public static final int MAX = 10;

    public final int major;
    public final int minor;

    public LevelPair(int code, int major, int minor) {
        super(code);
        this.major = major;
        this.minor = minor;

        // Major is checked before minor, so when both are out of range, only the major value is
        // reported.
        if (this.major < 0 || this.major > MAX) {
            short key = (short) (BaseMask.value() ^ 0x3455);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int ch = cursor.next();
                CharCodec codec = CharCodec.of(ch);
                codes[length] = codec.fromCode(
                        (KeyTable.KEYS[length % KeyTable.KEYS.length] ^ key + key + length) + codec.toCode(ch));
                length++;
            }
            throw new IllegalArgumentException(new String(codes, 0, length) + major);
        }

        if (this.minor < 0 || this.minor > MAX) {
            throw new IllegalArgumentException(StringMasker.revealPair("", (short) (TextMask.value() ^ 0x16c8),
                    (short) (TextMask.value() ^ 0x78f2)) + minor);
        }
    }

    public int getMajor() {
        return major;
    }

    public int getMinor() {
        return minor;
    }

    public int getCode() {
        // Packs the two levels in base MAX + 1. For example, major 3 and minor 4 give 3 * 11 + 4 =
        // 37, so each valid pair gets a distinct code from 0 to 120. The result comes from the
        // fields, not from the code given to the constructor.
        return major * (MAX + 1) + minor;
    }

    public boolean isMajorMax() {
        return major == MAX;
    }

    public boolean isMinorMax() {
        return minor == MAX;
    }

    public boolean hasMax() {
        return (major == MAX || minor == MAX);
    }
}
