/*
 * Acts as a handler of PROVIDER kind whose title is computed on each call instead of being stored.
 * NAME is decoded once at class load from a key table and two seed-derived keys. setTitle cuts the
 * input at separators it decodes itself.
 */
package app.scanner;

import java.util.HashMap;
import java.util.Locale;

public class ProviderName extends TitledItem {
    public static final String NAME;

    public ProviderName() {
        new HashMap<>();
    }

    @Override
    public String getTitle() {
        Locale locale = Locale.ENGLISH;
        // The title is decoded on each call and lowercased with the English locale, so the result
        // does not depend on the device's default locale.
        return "" + ScannerHelpers.decodeXorIndex("", (short) (PseudoRandom.getSeed() ^ 0xffff9700)).toLowerCase(locale);
    }

    @Override
    public Kind2 getHandler() {
        return Kind2.PROVIDER;
    }

    @Override
    public void setTitle(String title) {
        // Keeps the text before the first match of the decoded pattern. String.split treats that
        // pattern as a regular expression.
        String firstPart = title.split(CryptoUtil.decodeShifted("", (short) (SeedSource.getSeedInt() ^ 0x7611)))[0];
        short key1 = (short) (XorKeyD.getSeedInt() ^ 0x7718);
        short key2 = (short) (XorKeyD.getSeedInt() ^ 0x449f);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharKind kind = CharKind.kindOf(codePoint);
            // Shifts each code point by (i * key2 ^ key1), where i is its position.
            codePoints[i] = kind.encode((i * key2 ^ key1) + kind.decode(codePoint));
            i++;
        }
        firstPart.split(new String(codePoints, 0, i));
    }

    // Decode the obfuscated constant at class load
    static {
        // The XOR chains fold into fixed masks. In the expression below, + binds tighter than ^,
        // so each offset is keys[i % keys.length] ^ (2 * key1 + i * key2).
        short key1 = (short) (ScrambledRandom.getSeedInt() ^ (0x4f05eeb9 ^ 0xd5aa615 ^ 0x425f6116));
        short key2 = (short) (ScrambledRandom.getSeedInt() ^ (0x607e3f8 ^ 0x5c1d2f09 ^ 0x5a1af39f));
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharKind kind = CharKind.kindOf(codePoint);
            int decoded = kind.decode(codePoint);
            short[] keys = KeyTable.keys;
            codePoints[i] = kind.encode((keys[i % keys.length] ^ key1 + key1 + i * key2) + decoded);
            i++;
        }

        NAME = new String(codePoints, 0, i);
    }
}
