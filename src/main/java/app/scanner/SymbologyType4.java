/*
 * Registry of named status codes kept in two static tables, one keyed by numeric id and one by
 * name. initTables fills both with ids 0 to 13, 15 to 18 and 20. Ids 1, 3 and 20 each get two
 * names that share one instance. forId and forName fill the tables on first use and return null
 * for keys that were never registered, and forId also rejects ids outside 0 to 899.
 */
package app.scanner;

import java.util.Hashtable;

public final class SymbologyType4 extends StatusCode7 {

    /**
     * Raw Hashtable from boxed id to instance; it is null until initTables runs, and forId and
     * forName use that null as their cue to fill it.
     */
    public static Hashtable byId;
    /**
     * Maps each registered name, aliases included, to its instance.
     */
    public static Hashtable byName;
    public final String name;

    public static void initTables() {
        // Each call replaces both tables with new ones of initial capacity 29 instead of adding to
        // the old ones.
        byId = new Hashtable(29);
        byName = new Hashtable(29);
        register(0, ScanUtils.decodeShifted("",
                (short)(XorKeyD.getKey() ^ 0x35de),
                (short)(XorKeyD.getKey() ^ 0x4e12)));
        // The two names for id 1 are built first so that registerAliases can map both to a single
        // instance.
        String[] names1 = new String[2];
        short key1 = (short)(PcgRandom.getSalt() ^ 0x47f1);
        int[] codes1 = new int["".length()];
        CharCursor cursor1 = new CharCursor("");
        int count1 = 0;
        while (cursor1.hasNext()) {
            int ch = cursor1.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            // Each code point has the key plus its index subtracted.
            codes1[count1] = kind.encode(kind.decode(ch) - (key1 + count1));
            count1++;
        }
        names1[0] = new String(codes1, 0, count1);
        short key2 = (short)(RandomSource2.getSeedValue() ^ 0x6fcc);
        short offset2 = (short)(RandomSource2.getSeedValue() ^ 0x58ef);
        int[] codes2 = new int["".length()];
        CharCursor cursor2 = new CharCursor("");
        int count2 = 0;
        while (cursor2.hasNext()) {
            int ch = cursor2.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            // Adds key plus index and then subtracts the offset, so this name depends on two
            // seed-derived values.
            codes2[count2] = kind.encode(key2 + count2 + kind.decode(ch) - offset2);
            count2++;
        }
        names1[1] = new String(codes2, 0, count2);
        registerAliases(1, names1);
        short key3 = (short)(XorKeyD.getKey() ^ 0x504c);
        short offset3 = (short)(XorKeyD.getKey() ^ 0x7e4d);
        int[] codes3 = new int["".length()];
        CharCursor cursor3 = new CharCursor("");
        int count3 = 0;
        while (cursor3.hasNext()) {
            int ch = cursor3.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            int value = kind.decode(ch);
            short[] keys = KeyTable.KEYS;
            // Subtracts a KeyTable entry, cycled by index, XORed with the index times the offset
            // plus the key.
            codes3[count3] = kind.encode(value - (keys[count3 % keys.length] ^ count3 * offset3 + key3));
            count3++;
        }
        register(2, new String(codes3, 0, count3));
        String[] names3 = new String[2];
        short key4 = (short)(MersenneTwister.nextInt() ^ 0xffffba66);
        int[] codes4 = new int["".length()];
        CharCursor cursor4 = new CharCursor("");
        int count4 = 0;
        while (cursor4.hasNext()) {
            int ch = cursor4.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            int value = kind.decode(ch);
            short[] keys = KeyTable.KEYS;
            // The KeyTable entry is XORed with twice the key plus the index and then added, the
            // reverse of the subtraction used for id 2.
            codes4[count4] = kind.encode((keys[count4 % keys.length] ^ key4 + key4 + count4) + value);
            count4++;
        }
        names3[0] = new String(codes4, 0, count4);
        short key5 = (short)(XorKeyD.getKey() ^ 0x1ad7);
        short offset5 = (short)(XorKeyD.getKey() ^ 0x4ad6);
        int[] codes5 = new int["".length()];
        CharCursor cursor5 = new CharCursor("");
        int count5 = 0;
        while (cursor5.hasNext()) {
            int ch = cursor5.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            // Subtracts the index times the offset XORed with the key.
            codes5[count5] = kind.encode(kind.decode(ch) - (count5 * offset5 ^ key5));
            count5++;
        }
        names3[1] = new String(codes5, 0, count5);
        // Both names for id 3 resolve to the instance whose getName returns names3[0].
        registerAliases(3, names3);
        // Ids 4 to 7 take their names directly from helper decoders, each masked by its own seed
        // source.
        register(4, ScanUtils.decodeOffset("",
                (short)(PseudoRandom.getSeed() ^ 0xffffd9f7),
                (short)(PseudoRandom.getSeed() ^ 0xffffe67e)));
        register(5, ApkIntegrityChecker.decodeCipher("", (short)(PseudoRandom.getSeed() ^ 0xffffa959)));
        register(6, CryptoUtil.decodeXorStringC("",
                (short)(XorKeyD.getKey() ^ 0x2a72),
                (short)(XorKeyD.getKey() ^ 0x643d)));
        register(7, ApkIntegrityChecker.decodeMixed("",
                (short)(ScrambledRandom.getSeedInt() ^ 0x555a),
                (short)(ScrambledRandom.getSeedInt() ^ 0xc81)));
        short key6 = (short)(SeedSource.getSeedInt() ^ 0xada);
        int[] codes6 = new int["".length()];
        CharCursor cursor6 = new CharCursor("");
        int count6 = 0;
        while (cursor6.hasNext()) {
            int ch = cursor6.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            // Adds the key XORed with the index to each code point.
            codes6[count6] = kind.encode((key6 ^ count6) + kind.decode(ch));
            count6++;
        }
        register(8, new String(codes6, 0, count6));
        register(9, ScannerHelpers.decodeIndexXor("",
                (short)(XorKeyD.getKey() ^ 0x10f4),
                (short)(XorKeyD.getKey() ^ 0x767e)));
        register(10, ScannerHelpers.decodeXorIndex("", (short)(RandomSource2.getSeedValue() ^ 0x3763)));
        short key7 = (short)(ScrambledRandom.getSeedInt() ^ 0x531f);
        int[] codes7 = new int["".length()];
        CharCursor cursor7 = new CharCursor("");
        int count7 = 0;
        while (cursor7.hasNext()) {
            int ch = cursor7.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            // Adds three times the key plus the index.
            codes7[count7] = kind.encode(key7 + key7 + key7 + count7 + kind.decode(ch));
            count7++;
        }
        register(11, new String(codes7, 0, count7));
        register(12, ApkIntegrityChecker.decodeRotated("", (short)(PcgRandom.getSalt() ^ 0x2f6d)));
        short key8 = (short)(MersenneTwister.nextInt() ^ 0xffff90da);
        int[] codes8 = new int["".length()];
        CharCursor cursor8 = new CharCursor("");
        int count8 = 0;
        while (cursor8.hasNext()) {
            int ch = cursor8.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            codes8[count8] = kind.encode(key8 + count8 + kind.decode(ch));
            count8++;
        }
        register(13, new String(codes8, 0, count8));
        // Id 14 is skipped, so forId(14) passes the range check and returns null.
        register(15, Mixer.decodeStringSum("", (short)(XorShiftRandom.getSeedInt() ^ 0xfcc)));
        register(16, Mixer.decodeStringKey("", (short)(PcgRandom.getSalt() ^ 0x1c81)));
        short key9 = (short)(XorKeyD.getKey() ^ 0x3c6d);
        short offset9 = (short)(XorKeyD.getKey() ^ 0x6635);
        int[] codes9 = new int["".length()];
        CharCursor cursor9 = new CharCursor("");
        int count9 = 0;
        while (cursor9.hasNext()) {
            int ch = cursor9.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            codes9[count9] = kind.encode(kind.decode(ch) - (key9 + count9) - offset9);
            count9++;
        }
        // Subtracts key plus index and then the offset.
        register(17, new String(codes9, 0, count9));
        short key10 = (short)(XorShiftRandom.getSeedInt() ^ 0xfdd);
        int[] codes10 = new int["".length()];
        CharCursor cursor10 = new CharCursor("");
        int count10 = 0;
        while (cursor10.hasNext()) {
            int ch = cursor10.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            codes10[count10] = kind.encode(kind.decode(ch) - (key10 + count10));
            count10++;
        }
        // After id 18 the next registration is 20, so id 19 also has no entry.
        register(18, new String(codes10, 0, count10));
        String[] names20 = new String[2];
        // The first alias for id 20 comes from a helper, and the second is built below with the
        // KeyTable scheme.
        names20[0] = ScannerHelpers.decodeAddDifference("", (short)(XorKeyD.getKey() ^ 0x6dbc), (short)(XorKeyD.getKey() ^ 0x6de4));
        short key11 = (short)(RandomSource2.getSeedValue() ^ 0x3a25);
        short offset11 = (short)(RandomSource2.getSeedValue() ^ 0x1206);
        int[] codes11 = new int["".length()];
        CharCursor cursor11 = new CharCursor("");
        int count11 = 0;
        while (cursor11.hasNext()) {
            int ch = cursor11.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            int value = kind.decode(ch);
            short[] keys = KeyTable.KEYS;
            codes11[count11] = kind.encode(value - (keys[count11 % keys.length] ^ count11 * offset11 + key11));
            count11++;
        }
        names20[1] = new String(codes11, 0, count11);
        // The last registration, so the tables are complete only after this line runs.
        registerAliases(20, names20);
    }

    public SymbologyType4(int i, String s) {
        // The id goes to StatusCode7, and this class keeps only the primary name.
        super(i);
        name = s;
    }

    public String getName() {
        return name;
    }

    /**
     * Hashtable.put overwrites, so a second registration with the same id or name replaces the
     * earlier entry in that table.
     */
    public static void register(int i, String s) {
        SymbologyType4 s1 = new SymbologyType4(i, s);
        // Keys are boxed Integers, which Hashtable matches by equals, so the new Integer built in
        // forId finds this entry.
        byId.put(new Integer(i), s1);
        byName.put(s, s1);
    }

    public static void registerAliases(int i, String as[]) {
        // The first name becomes the instance's name, and an empty array throws
        // ArrayIndexOutOfBoundsException here.
        SymbologyType4 s1 = new SymbologyType4(i, as[0]);
        byId.put(new Integer(i), s1);
        // Every name in the array, including the first, is mapped to the same instance.
        for (int j = 0; j < as.length; j++)
            byName.put(as[j], s1);
    }

    public static SymbologyType4 forId(int i) {
        if (byId == null)
            initTables();
        // The range is checked before the lookup: -1 or 900 throws with a message ending in the
        // id, while an unregistered id in range returns null.
        if (i < 0 || i >= 900) {
            StringBuilder stringbuilder = new StringBuilder();
            short key = (short)(XorShiftRandom.getSeedInt() ^ 0x535a);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int count = 0;
            while (cursor.hasNext()) {
                int ch = cursor.nextChar();
                CharKind kind = CharKind.kindOf(ch);
                codes[count] = kind.encode(kind.decode(ch) - (key + key + count));
                count++;
            }
            String message = stringbuilder.append(new String(codes, 0, count)).append(i).toString();
            throw new IllegalArgumentException(message);
        } else {
            return (SymbologyType4)byId.get(new Integer(i));
        }
    }

    public static SymbologyType4 forName(String s) {
        // Hashtable rejects null keys, so forName(null) throws NullPointerException once the
        // tables exist.
        if (byName == null)
            initTables();
        return (SymbologyType4)byName.get(s);
    }

}
