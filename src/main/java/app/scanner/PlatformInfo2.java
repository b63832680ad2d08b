/*
 * A TitledItem for the platform: getHandler reports Kind2.PLATFORM, and getTitle returns a decoded
 * name lowercased with Locale.ENGLISH. The static label is decoded once at class load from two
 * shifts based on ThetaSeed.
 */
package app.scanner;

import java.util.HashMap;
import java.util.Locale;

public class PlatformInfo2 extends TitledItem {
    public static final String label;

    static {
        int firstSeed = DeltaSeed.seed() ^ (0x701db651 ^ 0xd1b6e2be);
        int secondSeed = AlphaSeed.seed() ^ (0xba6a4a2 ^ 0x295eded6);
        label = ScanUtils.decodeOffset("", (short) (ThetaSeed.seed() ^ firstSeed), (short) (ThetaSeed.seed() ^ secondSeed));
    }

    public PlatformInfo2() {
        new HashMap<>();
    }

    @Override
    public String getTitle() {
        // Locale.ENGLISH keeps the lowercasing the same on every device, so a locale with its own
        // case rules, such as Turkish, cannot change the result.
        return "" + ApkIntegrityChecker.decodeMixed("", (short) (ZetaSeed.seed() ^ 0x3fdd), (short) (ZetaSeed.seed() ^ 0x3da2)).toLowerCase(Locale.ENGLISH);
    }

    @Override
    public void setTitle(String title) {
        short separatorShift = (short) (EpsilonSeed.seed() ^ 0x4a96);
        int[] separatorChars = new int["".length()];
        CharIterator separatorIterator = new CharIterator("");
        int separatorLength = 0;
        while (separatorIterator.hasNext()) {
            int codePoint = separatorIterator.next();
            CharCodec codec = CharCodec.forChar(codePoint);
            // Each code point of the separator gets 3*separatorShift plus its position subtracted
            // from it.
            separatorChars[separatorLength] = codec.encode(codec.decode(codePoint) - (separatorShift + separatorShift + separatorShift + separatorLength));
            separatorLength++;
        }
        // split treats its argument as a regular expression; [0] is the text before the first
        // match, or the whole title when nothing matches. A null title throws
        // NullPointerException.
        String split = title.split(new String(separatorChars, 0, separatorLength))[0];

        short innerBase = (short) (BetaSeed.seed() ^ 0x7780);
        short innerOffset = (short) (BetaSeed.seed() ^ 0x5432);
        int[] innerChars = new int["".length()];
        CharIterator innerIterator = new CharIterator("");
        int innerLength = 0;
        while (innerIterator.hasNext()) {
            int codePoint = innerIterator.next();
            CharCodec codec = CharCodec.forChar(codePoint);
            // Each code point gets innerBase + innerOffset + position added to it.
            innerChars[innerLength] = codec.encode(innerBase + innerLength + codec.decode(codePoint) + innerOffset);
            innerLength++;
        }
        split.split(new String(innerChars, 0, innerLength));
    }

    @Override
    public Kind2 getHandler() {
        return Kind2.PLATFORM;
    }
}
