/*
 * Holds per-locale text in three lookup tables, all filled once when the class loads, and returns
 * the entry for the JVM's default locale. Each text is produced by walking an input string
 * character by character, shifting each code by a key from one of several seed sources and
 * re-encoding it by CharKind, or by a decoder helper. primary, secondary and fallback all go
 * through lookupLocalized, which computes a default text when the locale has no entry.
 */
package app.scanner;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class LocalizedText {
    public static final String EMPTY;
    /**
     * Entries for nine locales: CANADA, CHINA, FRANCE, GERMANY, ITALY, JAPAN, KOREA, TAIWAN and
     * UK.
     */
    public static final Map<Locale, String> PRIMARY_TEXTS;
    /**
     * Only UK and GERMANY entries, so every other locale gets the computed default.
     */
    public static final Map<Locale, String> SECONDARY_TEXTS;
    /**
     * Filled last, as a copy of PRIMARY_TEXTS minus CHINA, so it has eight entries.
     */
    public static final Map<Locale, String> FALLBACK_TEXTS;

    static {
        short key = (short) (XorKeyD.getKey() ^ 0x23f3);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int c = cursor.nextChar();
            CharKind kind = CharKind.kindOf(c);
            // The shift for position i is key + i, added to the character's CharKind value.
            codes[i] = kind.encode(key + i + kind.decode(c));
            i++;
        }
        EMPTY = new String(codes, 0, i);

        PRIMARY_TEXTS = new HashMap<>();

        short canadaKey = (short) (XorKeyD.getKey() ^ 0x4171);
        int[] canadaCodes = new int["".length()];
        CharCursor canadaCursor = new CharCursor("");
        int canadaIndex = 0;
        while (canadaCursor.hasNext()) {
            int c = canadaCursor.nextChar();
            CharKind kind = CharKind.kindOf(c);
            // The Canada shift doubles the key: canadaKey + canadaKey + index.
            canadaCodes[canadaIndex] = kind.encode(canadaKey + canadaKey + canadaIndex + kind.decode(c));
            canadaIndex++;
        }
        PRIMARY_TEXTS.put(Locale.CANADA, new String(canadaCodes, 0, canadaIndex));

        PRIMARY_TEXTS.put(Locale.CHINA, StringDecoder.decode("", (short) (XorShiftRandom.getSeedInt() ^ 0x6a79)));

        short franceKey = (short) (SeedSource.getSeedInt() ^ 0x40f6);
        short franceOffset = (short) (SeedSource.getSeedInt() ^ 0x1652);
        int[] franceCodes = new int["".length()];
        CharCursor franceCursor = new CharCursor("");
        int franceIndex = 0;
        while (franceCursor.hasNext()) {
            int c = franceCursor.nextChar();
            CharKind kind = CharKind.kindOf(c);
            // Subtracts (franceKey + index) and then franceOffset, so position 2 is lowered by
            // franceKey + 2 + franceOffset.
            franceCodes[franceIndex] = kind.encode(kind.decode(c) - (franceKey + franceIndex) - franceOffset);
            franceIndex++;
        }
        PRIMARY_TEXTS.put(Locale.FRANCE, new String(franceCodes, 0, franceIndex));

        short germanyKey = (short) (PcgRandom.getSalt() ^ 0x1aa7);
        int[] germanyCodes = new int["".length()];
        CharCursor germanyCursor = new CharCursor("");
        int germanyIndex = 0;
        while (germanyCursor.hasNext()) {
            int c = germanyCursor.nextChar();
            CharKind kind = CharKind.kindOf(c);
            germanyCodes[germanyIndex] = kind.encode(kind.decode(c) - (germanyKey + germanyIndex));
            germanyIndex++;
        }
        PRIMARY_TEXTS.put(Locale.GERMANY, new String(germanyCodes, 0, germanyIndex));

        PRIMARY_TEXTS.put(Locale.ITALY, TextDecoder.decodeKeyed("", (short) (SeedSource.getSeedInt() ^ 0x60b2), (short) (SeedSource.getSeedInt() ^ 0x6f30)));

        short japanKey = (short) (ScrambledRandom.getSeedInt() ^ 0x1dae);
        short japanStep = (short) (ScrambledRandom.getSeedInt() ^ 0x63bf);
        int[] japanCodes = new int["".length()];
        CharCursor japanCursor = new CharCursor("");
        int japanIndex = 0;
        while (japanCursor.hasNext()) {
            int c = japanCursor.nextChar();
            CharKind kind = CharKind.kindOf(c);
            int decoded = kind.decode(c);
            // KeyTable.KEYS is indexed modulo its length, so input longer than the table reuses
            // its keys from the start; because ^ binds looser than + and *, the amount subtracted
            // is table[i % len] ^ (i * japanStep + japanKey).
            short[] table = KeyTable.KEYS;
            japanCodes[japanIndex] = kind.encode(decoded - (table[japanIndex % table.length] ^ japanIndex * japanStep + japanKey));
            japanIndex++;
        }
        PRIMARY_TEXTS.put(Locale.JAPAN, new String(japanCodes, 0, japanIndex));

        short koreaKey = (short) (PcgRandom.getSalt() ^ 0x417);
        int[] koreaCodes = new int["".length()];
        CharCursor koreaCursor = new CharCursor("");
        int koreaIndex = 0;
        while (koreaCursor.hasNext()) {
            int c = koreaCursor.nextChar();
            CharKind kind = CharKind.kindOf(c);
            int decoded = kind.decode(c);
            short[] table = KeyTable.KEYS;
            // By the same precedence, the added amount is table[i % len] ^ (koreaKey + koreaKey +
            // koreaIndex).
            koreaCodes[koreaIndex] = kind.encode((table[koreaIndex % table.length] ^ koreaKey + koreaKey + koreaIndex) + decoded);
            koreaIndex++;
        }
        PRIMARY_TEXTS.put(Locale.KOREA, new String(koreaCodes, 0, koreaIndex));

        short taiwanKey = (short) (XorKeyD.getKey() ^ 0xa4c);
        short taiwanStep = (short) (XorKeyD.getKey() ^ 0x246c);
        int[] taiwanCodes = new int["".length()];
        CharCursor taiwanCursor = new CharCursor("");
        int taiwanIndex = 0;
        while (taiwanCursor.hasNext()) {
            int c = taiwanCursor.nextChar();
            CharKind kind = CharKind.kindOf(c);
            // The subtracted amount is (taiwanIndex * taiwanStep) ^ taiwanKey, since * binds
            // tighter than ^.
            taiwanCodes[taiwanIndex] = kind.encode(kind.decode(c) - (taiwanIndex * taiwanStep ^ taiwanKey));
            taiwanIndex++;
        }
        PRIMARY_TEXTS.put(Locale.TAIWAN, new String(taiwanCodes, 0, taiwanIndex));

        PRIMARY_TEXTS.put(Locale.UK, StringUnmasker.decode("", (short) (SeedSource.getSeedInt() ^ 0x46e), (short) (SeedSource.getSeedInt() ^ 0xde2)));

        SECONDARY_TEXTS = new HashMap<>();

        short ukKey = (short) (RandomSource2.getSeedValue() ^ 0x7f21);
        int[] ukCodes = new int["".length()];
        CharCursor ukCursor = new CharCursor("");
        int ukIndex = 0;
        while (ukCursor.hasNext()) {
            int c = ukCursor.nextChar();
            CharKind kind = CharKind.kindOf(c);
            // ukKey is added three times before the index.
            ukCodes[ukIndex] = kind.encode(kind.decode(c) - (ukKey + ukKey + ukKey + ukIndex));
            ukIndex++;
        }
        SECONDARY_TEXTS.put(Locale.UK, new String(ukCodes, 0, ukIndex));

        SECONDARY_TEXTS.put(Locale.GERMANY, StringCipher.decodeKeyed("", (short) (XorKeyD.getKey() ^ 0x787f), (short) (XorKeyD.getKey() ^ 0x7ed9)));

        // Same texts as the primary map, without the Chinese entry
        FALLBACK_TEXTS = new HashMap<>();
        // Must run after every PRIMARY_TEXTS put, because putAll copies only the entries present
        // at this point.
        FALLBACK_TEXTS.putAll(PRIMARY_TEXTS);
        FALLBACK_TEXTS.remove(Locale.CHINA);
    }

    public static String primary() {
        return lookupLocalized(PRIMARY_TEXTS);
    }

    public static String secondary() {
        return lookupLocalized(SECONDARY_TEXTS);
    }

    public static String fallback() {
        return lookupLocalized(FALLBACK_TEXTS);
    }

    public static String lookupLocalized(Map<Locale, String> texts) {
        // Lookup uses exact Locale equality, so a default locale with the right language but a
        // different or absent country, such as plain French instead of FRANCE, finds no entry.
        Locale locale = Locale.getDefault();
        String text;
        // A null default locale gets its own computed text instead of a map lookup.
        if (locale == null) {
            String encoded = "";
            short key = (short) (RandomSource2.getSeedValue() ^ 0x6d98);
            short step = (short) (RandomSource2.getSeedValue() ^ 0x2ec5);
            int[] codes = new int[encoded.length()];
            CharCursor cursor = new CharCursor(encoded);
            int i = 0;
            while (cursor.hasNext()) {
                int c = cursor.nextChar();
                CharKind kind = CharKind.kindOf(c);
                int decoded = kind.decode(c);
                short[] table = KeyTable.KEYS;
                // ^ again binds last: table[i % len] ^ (key + key + i * step) is added to each
                // code.
                codes[i] = kind.encode((table[i % table.length] ^ key + key + i * step) + decoded);
                i++;
            }
            text = new String(codes, 0, i);
        } else {
            text = texts.get(locale);
            // With no entry for the locale, a default text is computed on every such call, not
            // cached.
            if (text == null) {
                short key = (short) (XorShiftRandom.getSeedInt() ^ 0x7f00);
                int[] codes = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int i = 0;
                while (cursor.hasNext()) {
                    int c = cursor.nextChar();
                    CharKind kind = CharKind.kindOf(c);
                    // The shift for position i is (key ^ i).
                    codes[i] = kind.encode((key ^ i) + kind.decode(c));
                    i++;
                }
                text = new String(codes, 0, i);
            }
        }
        return text;
    }
}
