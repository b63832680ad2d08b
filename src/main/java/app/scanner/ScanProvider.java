/*
 * TitledItem whose label is built once in a static block and whose getTitle builds its text on
 * each call from seeded per-character shifts; getHandler always reports Kind2.PRIMARY.
 */
package app.scanner;

import java.util.HashMap;
import java.util.Locale;

public class ScanProvider extends TitledItem {

    static {
        label = Mixer.decodeStringTable("", (short) (ScrambledRandom.getSeed() ^ (0x3c0ee8cf ^ 0x3c0e8d99)));
    }

    public ScanProvider() {
        new HashMap<>();
    }

    @Override
    public String getTitle() {
        StringBuilder result = new StringBuilder();
        final Locale locale = Locale.ENGLISH;

        // The seed is a runtime value narrowed to short, so the shift is computed fresh on every
        // call.
        final short seedInt = (short) (SeedSource.getSeedInt() ^ 0x61e3);

        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            final int next = cursor.next();
            final CharKind kind = CharKind.kindOf(next);
            // Each code point is decoded by its CharKind, lowered by three times the seed plus its
            // position, and re-encoded; index doubles as the count of filled entries for new
            // String.
            codes[index] = kind.encode(kind.decode(next) - (seedInt + seedInt + seedInt + index));
            index++;
        }
        // Lower-casing with Locale.ENGLISH keeps the result the same whatever the device locale.
        return result.append(new String(codes, 0, index).toLowerCase(locale)).toString();
    }

    @Override
    public Kind2 getHandler() {
        return Kind2.PRIMARY;
    }

    @Override
    public void setTitle(String title) {
        final short key = (short) (PseudoRandom.getSeed() ^ 0xffffd2ff);
        final short step = (short) (PseudoRandom.getSeed() ^ 0xffff9ea4);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            final int next = cursor.next();
            final CharKind kind = CharKind.kindOf(next);
            codes[index] = kind.encode(kind.decode(next) - (index * step ^ key));
            index++;
        }

        title.split(new String(codes, 0, index))[0].split(ScanUtils.decodeOffset("",
                (short) (NumberGenerator.getSeedInt() ^ 0x604d), (short) (NumberGenerator.getSeedInt() ^ 0x5862)));
    }

    public static final String label;
}
