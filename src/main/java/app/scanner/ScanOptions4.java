/*
 * Titled item that holds a count and a map of named boolean flags, and turns them into a title
 * string or reads them back from one. The constructor stores one flag as false, and setCount or a
 * successful setTitle stores a flag as true. getTitle appends the extra text and the count only
 * when the flag it looks up is true. Every key, separator and type name is built at run time from
 * seed-derived keys, so the keys used by put and get must come out equal for a title to
 * round-trip.
 */
package app.scanner;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ScanOptions4 extends TitledItem {

    public static final String NAME;
    public int count;
    /**
     * Flag name to value; getTitle unboxes whatever it looks up here.
     */
    public Map<String, Boolean> flags;

    static  {
        // The two constants are XORed together first, and the result masks the seed before each
        // code point is shifted by that key plus its index.
        short key = (short)(SeedSource.getSeedInt() ^ (0x40ce30d4 ^ 0x40ce2dcb));
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int n = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            codes[n] = kind.encode(key + n + kind.decode(ch));
            n++;
        }
        NAME = new String(codes, 0, n);
    }

    public ScanOptions4() {
        flags = new HashMap<>();
        short key = (short)(SeedSource.getSeedInt() ^ 0x263f);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int n = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            codes[n] = kind.encode(key + key + n + kind.decode(ch));
            n++;
        }
        // A fresh instance therefore has this flag false, so its title holds only the prefix until
        // setCount or setTitle marks a flag true.
        flags.put(new String(codes, 0, n), Boolean.valueOf(false));
    }

    @Override
    public Kind2 getHandler() {
        return Kind2.SCAN_OPTIONS;
    }

    public int getCount() {
        return count;
    }

    @Override
    public String getTitle() {
        StringBuilder stringbuilder = new StringBuilder();
        // The prefix is lower-cased with the English locale, so the title does not depend on the
        // device locale.
        stringbuilder.append(Mixer.decodeStringOffset("", (short)(MersenneTwister.nextInt() ^ 0xffff9572)).toLowerCase(Locale.ENGLISH));
        // flags.get returns null for a key that was never put, and unboxing that null throws
        // NullPointerException, so the key built here must equal one stored earlier.
        if (flags.get(Mixer.decodeStringTwoKeys("", (short)(XorShiftRandom.getSeedInt() ^ 0x14f2), (short)(XorShiftRandom.getSeedInt() ^ 0x64b1))).booleanValue()) {
            StringBuilder stringbuilder1 = new StringBuilder();
            short key = (short)(SeedSource.getSeedInt() ^ 0x1936);
            short offset = (short)(SeedSource.getSeedInt() ^ 0x601d);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int n = 0;
            while (cursor.hasNext()) {
                int ch = cursor.nextChar();
                CharKind kind = CharKind.kindOf(ch);
                // This piece subtracts key plus index from each code point and then adds the
                // offset, so it uses two seed-derived values.
                codes[n] = kind.encode(kind.decode(ch) - (key + n) + offset);
                n++;
            }
            StringBuilder stringbuilder2 = stringbuilder1.append(new String(codes, 0, n));
            StringBuilder stringbuilder3 = stringbuilder2.append(ApkIntegrityChecker.decodeCipher("", (short)(PseudoRandom.getSeed() ^ 0xffff8611)).toLowerCase(Locale.ENGLISH));
            short key1 = (short)(PcgRandom.getSalt() ^ 0x1cc4);
            short offset1 = (short)(PcgRandom.getSalt() ^ 0xee);
            int[] codes1 = new int["".length()];
            CharCursor cursor1 = new CharCursor("");
            int n1 = 0;
            while (cursor1.hasNext()) {
                int ch = cursor1.nextChar();
                CharKind kind = CharKind.kindOf(ch);
                codes1[n1] = kind.encode(key1 + n1 + kind.decode(ch) + offset1);
                n1++;
            }
            // The three built pieces are joined in order in stringbuilder1 and then added after
            // the prefix.
            stringbuilder.append(stringbuilder3.append(new String(codes1, 0, n1)).toString());
            // The count comes last, directly after the joined text.
            stringbuilder.append(count);
        }
        return stringbuilder.toString();
    }

    @Override
    public void setTitle(String s) {
        // Only the text before the first match of the outer separator is kept; String.split treats
        // the separator as a regular expression.
        String first = s.split(Mixer.decodeStringKey("", (short)(PseudoRandom.getSeed() ^ 0xffffb811)))[0];
        short key = (short)(SeedSource.getSeedInt() ^ 0x39b);
        short offset = (short)(SeedSource.getSeedInt() ^ 0x42f0);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int n = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            codes[n] = kind.encode(kind.decode(ch) - (key + n) - offset);
            n++;
        }
        // The kept text is split again into fields, and the count is looked up among them by a
        // built prefix.
        String as[] = first.split(new String(codes, 0, n));
        short key1 = (short)(PcgRandom.getSalt() ^ 0x3bb3);
        int[] codes1 = new int["".length()];
        CharCursor cursor1 = new CharCursor("");
        int n1 = 0;
        while (cursor1.hasNext()) {
            int ch = cursor1.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            codes1[n1] = kind.encode(kind.decode(ch) - (key1 + n1));
            n1++;
        }
        String s2 = ConfigParser3.findValueAfterPrefix(as, new String(codes1, 0, n1));
        // When the lookup is blank, count and flags keep their previous values.
        if (!ConfigParser3.isBlank(s2)) {
            // parseTyped returns an Object that is cast to Integer, so any other runtime type
            // throws ClassCastException.
            count = ((Integer)ConfigParser3.parseTyped(s2, ScannerHelpers.decodeAddDifference("", (short)(SeedSource.getSeedInt() ^ 0x62be), (short)(SeedSource.getSeedInt() ^ 0x309)), "")).intValue();
            Map<String, Boolean> map = flags;
            Boolean boolean1 = Boolean.valueOf(true);
            short key2 = (short)(PseudoRandom.getSeed() ^ 0xffffb9ad);
            short offset2 = (short)(PseudoRandom.getSeed() ^ 0xffff8dc3);
            int[] codes2 = new int["".length()];
            CharCursor cursor2 = new CharCursor("");
            int n2 = 0;
            while (cursor2.hasNext()) {
                int ch = cursor2.nextChar();
                CharKind kind = CharKind.kindOf(ch);
                int value = kind.decode(ch);
                short[] keys = KeyTable.KEYS;
                // The shift mixes a KeyTable entry, chosen by the index modulo the table length,
                // with the index times the offset plus the key.
                codes2[n2] = kind.encode(value - (keys[n2 % keys.length] ^ n2 * offset2 + key2));
                n2++;
            }
            map.put(new String(codes2, 0, n2), boolean1);
        }
    }

    /**
     * Stores a true flag before the count so that a later getTitle includes the count, provided
     * the keys match.
     */
    public void setCount(int i) {
        Map<String, Boolean> map = flags;
        Boolean boolean1 = Boolean.valueOf(true);
        short key = (short)(PseudoRandom.getSeed() ^ 0xffff89c6);
        short offset = (short)(PseudoRandom.getSeed() ^ 0xffffd232);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int n = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            int value = kind.decode(ch);
            short[] keys = KeyTable.KEYS;
            codes[n] = kind.encode((keys[n % keys.length] ^ key + key + n * offset) + value);
            n++;
        }
        map.put(new String(codes, 0, n), boolean1);
        count = i;
    }
}
