/*
 * Builds one process-wide map from string keys to BarcodeType pairs, filled by whichever of two
 * loaders first gets past its class check. Both loaders share the static registry field.
 * loadSymbologies resolves a class by a decoded name, creates the map and makes a long run of puts
 * whose keys and values are decoded at run time. It then calls registerField, which reads a public
 * static String field of that class by a decoded name and files a pair under the field's value.
 * loadLabelTypes checks for a class the same way but keys most of its entries by
 * ScanDataCollection.LabelType constant names. Once the map exists, any later loader call only
 * logs and returns. Each decoded string comes either from a helper call given a source string and
 * 16-bit keys, or from an inline loop that shifts each character by a seed-derived key and its
 * index and rebuilds a String from the resulting code points.
 */
package app.scanner;

import com.rhomobile.rhodes.Logger;
import com.symbol.emdk.barcode.ScanDataCollection;

import java.util.HashMap;

/**
 * Pair of strings registered under a barcode symbology name.
 */
public class BarcodeType {
    /**
     * The one map shared by both loaders and registerField. It stays null until a loader's class
     * check succeeds, and its being non-null is the condition that makes every later loader call
     * return early. Because it is public, outside code can read it directly or set it back to
     * null, which lets the next loader call build a fresh map from scratch.
     */
    public static HashMap<String, BarcodeType> registry = null;
    /**
     * First string of the pair, taken from the first constructor argument. It is public and
     * mutable, so getClassName returns whatever was last assigned, not necessarily the constructor
     * value.
     */
    public String className;
    /**
     * Second string of the pair. Not the same thing as registerField's fieldName parameter: that
     * one names the reflected field whose value becomes the map key, while this holds the second
     * constructor argument.
     */
    public String fieldName;

    /**
     * Adds nothing to loadSymbologies, so its early return on an existing map and its error log on
     * a missing class apply to callers of this entry point unchanged.
     */
    public static void initSymbologies() {
        loadSymbologies();
    }

    /**
     * Adds nothing to loadLabelTypes. Because both loaders test the same field, calling this after
     * initSymbologies has built the map only logs and keeps the symbology table.
     */
    public static void initLabelTypes() {
        loadLabelTypes();
    }

    /**
     * Stores both references exactly as given, with no null or empty check. registerField rejects
     * a null BarcodeType but accepts one whose strings are null.
     */
    public BarcodeType(String className, String fieldName) {
        this.className = className;
        this.fieldName = fieldName;
    }

    public String getClassName() {
        return className;
    }

    public String getFieldName() {
        return fieldName;
    }

    /**
     * Fills registry in a fixed order: guard, class check, map creation, unconditional puts, then
     * registerField calls whose keys come from the resolved class. HashMap.put replaces the value
     * for an equal key, so a later put or registerField that yields a key already present
     * overwrites the earlier pair. The order of the blocks therefore decides which pair survives a
     * duplicate key.
     */
    public static void loadSymbologies() {
        // A map already built by either loader is left untouched. This path only logs two decoded
        // strings and returns, so repeat calls do no rebuilding, and a label-type table built
        // first is never replaced by symbology entries.
        if (registry != null) {
            // The (short) cast keeps only the low 16 bits of the XOR, so the seed's upper half
            // never reaches the key. For a seed of 0x12345678 the key is 0x5678 ^ 0x396b = 0x6f13.
            short key = (short) (SeedSource.getSeedInt() ^ 0x396b);
            // One output slot per source character. pos counts the slots actually filled, and new
            // String(codes, 0, pos) reads only that prefix, so the array never needs trimming even
            // if the cursor yields fewer items than the source length.
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int pos = 0;
            // Walks the source through CharCursor. Each step classifies the character with
            // CharKind.kindOf, works on the value returned by that kind's decode rather than on
            // the raw char, and passes the shifted value to the same kind's encode.
            while (cursor.hasNext()) {
                int ch = cursor.nextChar();
                CharKind kind = CharKind.kindOf(ch);
                int value = kind.decode(ch);
                short[] table = KeyTable.keys;
                // Precedence makes this value - (table[pos % table.length] ^ (key + pos)), because
                // + binds tighter than ^. The index wraps around KeyTable.keys: with a 4-entry
                // table, position 5 reuses entry 1. KeyTable.keys must be non-empty, since % by
                // zero throws ArithmeticException.
                codes[pos] = kind.encode(value - (table[pos % table.length] ^ key + pos));
                pos++;
            }
            // String(int[], int, int) reads the ints as Unicode code points and throws
            // IllegalArgumentException for any invalid one, so each encode result has to be a
            // valid code point.
            String text1 = new String(codes, 0, pos);
            // The message key comes from RandomSource2 rather than SeedSource, so the two logged
            // strings depend on different seed sources.
            short key2 = (short) (RandomSource2.getSeedValue() ^ 0x2888);
            int[] codes1 = new int["".length()];
            CharCursor cursor1 = new CharCursor("");
            int pos1 = 0;
            while (cursor1.hasNext()) {
                int ch = cursor1.nextChar();
                CharKind kind = CharKind.kindOf(ch);
                // Here the shift is added rather than subtracted: value + key2 + pos1. With key2 =
                // 3, position 0 adds 3 and position 1 adds 4, so each character moves one step
                // further than the previous one.
                codes1[pos1] = kind.encode(key2 + pos1 + kind.decode(ch));
                pos1++;
            }
            // Both strings go to Logger.D, the first as tag and the second as message; this is the
            // only side effect of the guard path.
            Logger.D(text1, new String(codes1, 0, pos1));
            // Leaves the existing map and every entry in it exactly as they were.
            return;
        }

        // Name of the class to resolve. It is loaded once here, and the same Class object is
        // handed to every registerField call at the end of the method.
        String text = Mixer.decodeStringKey("", (short) (ScrambledRandom.getSeedInt() ^ 0x2f58));
        Class<?> clazz;
        try {
            // Class.forName(String) also initializes the class, so its static fields already hold
            // their values when registerField later reads them reflectively.
            clazz = Class.forName(text);
        } catch (ClassNotFoundException e) {
            // A missing class is reported through Logger.E, the only error-level log in this
            // method, with both texts decoded from helper calls.
            Logger.E(
                    CryptoUtil.decodeXorStringC("", (short) (ScrambledRandom.getSeedInt() ^ 0x5ad5), (short) (ScrambledRandom.getSeedInt() ^ 0x6d2)),
                    ApkIntegrityChecker.decodeMixed("", (short) (XorKeyD.getKey() ^ 0x52d1), (short) (XorKeyD.getKey() ^ 0x1ec0))
            );
            // Returning before the map is created leaves registry null. A later call to either
            // loader repeats its class check instead of being stopped by the guard.
            return;
        }

        // From this assignment on, the guard in both loaders is closed. Every entry below goes
        // into this fresh map, and nothing is lost because registry was null when this line runs.
        registry = new HashMap<String, BarcodeType>();
        // A local alias of the same map. Each block takes a new alias, but every alias refers to
        // the one registry object, so puts through any of them land in the shared table.
        HashMap<String, BarcodeType> map = registry;
        String text1 = Mixer.decodeStringSum("", (short) (ScrambledRandom.getSeedInt() ^ 0x5dd7));
        // className for the first entry, decoded with two keys that both come from
        // PcgRandom.getSalt with different masks.
        String text2 = ScanUtils.decodeShifted("", (short) (PcgRandom.getSalt() ^ 0x1b1a), (short) (PcgRandom.getSalt() ^ 0xc75));
        // XOR with 0xffffa53f followed by (short) acts only on the low 16 bits, 0xa53f, because
        // the cast drops the upper half.
        short key3 = (short) (PseudoRandom.getSeed() ^ 0xffffa53f);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int pos = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            // value - (key3 + pos): the shift grows by one per character. With key3 = 10, position
            // 0 subtracts 10 and position 2 subtracts 12.
            codes[pos] = kind.encode(kind.decode(ch) - (key3 + pos));
            pos++;
        }
        // The inline result becomes fieldName of the pair. put overwrites any earlier value stored
        // under an equal text1, and HashMap would also accept a null key here.
        map.put(text1, new BarcodeType(text2, new String(codes, 0, pos)));

        HashMap<String, BarcodeType> map1 = registry;
        // Both keys for the next loop come from the same source with different masks, and each is
        // computed before the loop starts.
        short key4 = (short) (ScrambledRandom.getSeedInt() ^ 0x2809);
        short key5 = (short) (ScrambledRandom.getSeedInt() ^ 0x797f);
        int[] codes1 = new int["".length()];
        CharCursor cursor1 = new CharCursor("");
        int pos1 = 0;
        while (cursor1.hasNext()) {
            int ch = cursor1.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            // Evaluated left to right as key4 + pos1 + value - key5, so the fixed part of the
            // shift is key4 - key5 and only the index varies. With key4 = 7 and key5 = 2, position
            // 0 adds 5 and position 1 adds 6.
            codes1[pos1] = kind.encode(key4 + pos1 + kind.decode(ch) - key5);
            pos1++;
        }
        String text6 = new String(codes1, 0, pos1);
        short key7 = (short) (ScrambledRandom.getSeedInt() ^ 0x4b32);
        short key8 = (short) (ScrambledRandom.getSeedInt() ^ 0x50a);
        int[] codes2 = new int["".length()];
        CharCursor cursor2 = new CharCursor("");
        int pos2 = 0;
        while (cursor2.hasNext()) {
            int ch = cursor2.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            int value = kind.decode(ch);
            short[] table = KeyTable.keys;
            // Reads as value - (table[i] ^ ((pos2 * key8) + key7)) with i = pos2 % table.length.
            // The index is scaled by key8, then key7 is added, and only then is the sum XOR'd with
            // the table entry.
            codes2[pos2] = kind.encode(value - (table[pos2 % table.length] ^ pos2 * key8 + key7));
            pos2++;
        }
        // The inline text6 is the key, the inline result is className, and fieldName comes from
        // Mixer.decodeStringTable.
        map1.put(text6, new BarcodeType(new String(codes2, 0, pos2), Mixer.decodeStringTable("", (short) (SeedSource.getSeedInt() ^ 0x73a8))));

        // Entries written as a single put are evaluated in Java's left-to-right argument order:
        // key first, then className, then fieldName. For any key source whose return changes
        // between calls, reordering these calls would change the result.
        registry.put(Mixer.decodeTwoKeysPlaceholder("", (short) (RandomSource2.getSeedValue() ^ 0x5df6), (short) (RandomSource2.getSeedValue() ^ 0x7958)),
                new BarcodeType(
                        ScanUtils.decodeOffset("", (short) (PcgRandom.getSalt() ^ 0x383b), (short) (PcgRandom.getSalt() ^ 0x7d5d)),
                        ApkIntegrityChecker.decodeCipher("", (short) (PcgRandom.getSalt() ^ 0x6255))
                )
        );

        HashMap<String, BarcodeType> map2 = registry;
        short key9 = (short) (RandomSource2.getSeedValue() ^ 0x5bcb);
        short key10 = (short) (RandomSource2.getSeedValue() ^ 0x1e71);
        int[] codes3 = new int["".length()];
        CharCursor cursor3 = new CharCursor("");
        int pos3 = 0;
        while (cursor3.hasNext()) {
            int ch = cursor3.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            // Every term is added: value + pos3 + key9 + key10. The constant part of the shift is
            // key9 + key10, summed in int before encode sees it, so it is not wrapped to 16 bits.
            codes3[pos3] = kind.encode(key9 + pos3 + kind.decode(ch) + key10);
            pos3++;
        }
        String text11 = new String(codes3, 0, pos3);
        // The result of MersenneTwister.nextInt is cast to short, so the 0xffff prefix of the mask
        // has no effect; only the 0xd70c half reaches key12.
        short key12 = (short) (MersenneTwister.nextInt() ^ 0xffffd70c);
        short key13 = (short) (MersenneTwister.nextInt() ^ 0xffffbfa5);
        int[] codes4 = new int["".length()];
        CharCursor cursor4 = new CharCursor("");
        int pos4 = 0;
        while (cursor4.hasNext()) {
            int ch = cursor4.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            int value = kind.decode(ch);
            short[] table = KeyTable.keys;
            // Computes (table[i] ^ (key12 + key12 + pos4 * key13)) + value: twice key12 plus the
            // index scaled by key13, XOR'd with the table entry, then added to the character's
            // value.
            codes4[pos4] = kind.encode((table[pos4 % table.length] ^ key12 + key12 + pos4 * key13) + value);
            pos4++;
        }
        // className is the inline result, and fieldName comes from CryptoUtil.decodeXorStringB
        // with a key from XorKeyD.
        map2.put(text11, new BarcodeType(new String(codes4, 0, pos4), CryptoUtil.decodeXorStringB("", (short) (XorKeyD.getKey() ^ 0x7290))));

        HashMap<String, BarcodeType> map3 = registry;
        // The key and className come from ScannerHelpers calls that run before the inline loop
        // below, so those helper calls happen first.
        String text14 = ScannerHelpers.decodeWithKeys("", (short) (SeedSource.getSeedInt() ^ 0x1a73), (short) (SeedSource.getSeedInt() ^ 0x2fc6));
        String text15 = ScannerHelpers.decodeXorIndex("", (short) (XorKeyD.getKey() ^ 0x515b));
        short key16 = (short) (RandomSource2.getSeedValue() ^ 0xea);
        int[] codes5 = new int["".length()];
        CharCursor cursor5 = new CharCursor("");
        int pos5 = 0;
        while (cursor5.hasNext()) {
            int ch = cursor5.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            // Adds three times key16 plus the index. With key16 = 1, position 0 adds 3 and
            // position 1 adds 4. The sum is an int, so it can exceed the short range before encode
            // receives it.
            codes5[pos5] = kind.encode(key16 + key16 + key16 + pos5 + kind.decode(ch));
            pos5++;
        }
        // Key and className come from the helpers, and fieldName comes from the loop just above.
        map3.put(text14, new BarcodeType(text15, new String(codes5, 0, pos5)));

        HashMap<String, BarcodeType> map4 = registry;
        short key17 = (short) (XorKeyD.getKey() ^ 0x7ea8);
        int[] codes6 = new int["".length()];
        CharCursor cursor6 = new CharCursor("");
        int pos6 = 0;
        while (cursor6.hasNext()) {
            int ch = cursor6.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            int value = kind.decode(ch);
            short[] table = KeyTable.keys;
            // value - (table[i] ^ (key17 + pos6)), the same shape as the guard's first loop but
            // keyed from XorKeyD.
            codes6[pos6] = kind.encode(value - (table[pos6 % table.length] ^ key17 + pos6));
            pos6++;
        }
        String text18 = new String(codes6, 0, pos6);
        String text19 = CryptoUtil.decodeXorStringD("", (short) (SeedSource.getSeedInt() ^ 0x3005));
        short key20 = (short) (PcgRandom.getSalt() ^ 0x4cf8);
        int[] codes7 = new int["".length()];
        CharCursor cursor7 = new CharCursor("");
        int pos7 = 0;
        while (cursor7.hasNext()) {
            int ch = cursor7.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            // Adds key20 twice plus the index. With key20 = 4, position 0 adds 8 and position 3
            // adds 11.
            codes7[pos7] = kind.encode(key20 + key20 + pos7 + kind.decode(ch));
            pos7++;
        }
        // text18 (inline) is the key, text19 (CryptoUtil helper) is className, and the last loop
        // gives fieldName.
        map4.put(text18, new BarcodeType(text19, new String(codes7, 0, pos7)));

        // An entry built only from helper calls. It follows the same three-helper pattern as
        // several later puts, each with its own masks.
        registry.put(Mixer.decodeStringSum("", (short) (XorShiftRandom.getSeedInt() ^ 0x3a10)),
                new BarcodeType(
                        ScanUtils.decodeShifted("", (short) (XorShiftRandom.getSeedInt() ^ 0x6c59), (short) (XorShiftRandom.getSeedInt() ^ 0x6665)),
                        ScannerHelpers.decodeSubtract("", (short) (PcgRandom.getSalt() ^ 0x27fc))
                )
        );

        HashMap<String, BarcodeType> map5 = registry;
        short key21 = (short) (XorKeyD.getKey() ^ 0xf64);
        short key22 = (short) (XorKeyD.getKey() ^ 0x6e53);
        int[] codes8 = new int["".length()];
        CharCursor cursor8 = new CharCursor("");
        int pos8 = 0;
        while (cursor8.hasNext()) {
            int ch = cursor8.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            // key21 + pos8 + value - key22 gives an offset of key21 - key22 plus the index. When
            // key22 is larger than key21 the constant part is negative, so early characters are
            // moved down.
            codes8[pos8] = kind.encode(key21 + pos8 + kind.decode(ch) - key22);
            pos8++;
        }
        // The key is the inline loop result; both halves of the pair come from helpers seeded by
        // SeedSource and MersenneTwister.
        map5.put(new String(codes8, 0, pos8),
                new BarcodeType(
                        ScanUtils.decodeKeyed("", (short) (SeedSource.getSeedInt() ^ 0x245f), (short) (SeedSource.getSeedInt() ^ 0x64f0)),
                        Mixer.decodeStringTable("", (short) (MersenneTwister.nextInt() ^ 0xffffeb49))
                )
        );

        HashMap<String, BarcodeType> map6 = registry;
        short key23 = (short) (XorKeyD.getKey() ^ 0x6baf);
        short key24 = (short) (XorKeyD.getKey() ^ 0x7f12);
        int[] codes9 = new int["".length()];
        CharCursor cursor9 = new CharCursor("");
        int pos9 = 0;
        while (cursor9.hasNext()) {
            int ch = cursor9.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            // Precedence gives value - ((pos9 * key24) ^ key23): multiplication first, then XOR.
            // At position 0 the shift is just key23, and after that the index no longer changes
            // the shift by a steady step.
            codes9[pos9] = kind.encode(kind.decode(ch) - (pos9 * key24 ^ key23));
            pos9++;
        }
        String text25 = new String(codes9, 0, pos9);
        short key26 = (short) (XorKeyD.getKey() ^ 0x3610);
        short key27 = (short) (XorKeyD.getKey() ^ 0x2687);
        int[] codes10 = new int["".length()];
        CharCursor cursor10 = new CharCursor("");
        int pos10 = 0;
        while (cursor10.hasNext()) {
            int ch = cursor10.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            // value - (key26 + pos10) + key27 shifts by key27 - key26 - pos10. With key26 = 5 and
            // key27 = 9, position 0 adds 4 and position 1 adds 3, so the shift shrinks along the
            // string.
            codes10[pos10] = kind.encode(kind.decode(ch) - (key26 + pos10) + key27);
            pos10++;
        }
        String text28 = new String(codes10, 0, pos10);
        short key29 = (short) (MersenneTwister.nextInt() ^ 0xffffe368);
        int[] codes11 = new int["".length()];
        CharCursor cursor11 = new CharCursor("");
        int pos11 = 0;
        while (cursor11.hasNext()) {
            int ch = cursor11.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            // Subtracts three times key29 plus the index, the mirror image of the additive
            // triple-key loops above.
            codes11[pos11] = kind.encode(kind.decode(ch) - (key29 + key29 + key29 + pos11));
            pos11++;
        }
        // Key, className and fieldName all come from inline loops here, computed in that order.
        map6.put(text25, new BarcodeType(text28, new String(codes11, 0, pos11)));

        HashMap<String, BarcodeType> map7 = registry;
        short key30 = (short) (XorShiftRandom.getSeedInt() ^ 0x7162);
        short key31 = (short) (XorShiftRandom.getSeedInt() ^ 0x6542);
        int[] codes12 = new int["".length()];
        CharCursor cursor12 = new CharCursor("");
        int pos12 = 0;
        while (cursor12.hasNext()) {
            int ch = cursor12.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            // value + pos12 + key30 + key31, with both keys from XorShiftRandom under different
            // masks.
            codes12[pos12] = kind.encode(key30 + pos12 + kind.decode(ch) + key31);
            pos12++;
        }
        String text32 = new String(codes12, 0, pos12);
        short key33 = (short) (XorShiftRandom.getSeedInt() ^ 0x871);
        short key34 = (short) (XorShiftRandom.getSeedInt() ^ 0x665);
        int[] codes13 = new int["".length()];
        CharCursor cursor13 = new CharCursor("");
        int pos13 = 0;
        while (cursor13.hasNext()) {
            int ch = cursor13.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            int value = kind.decode(ch);
            short[] table = KeyTable.keys;
            // The same table-and-scaled-index shape as the MersenneTwister block earlier, here
            // with twice key33 plus pos13 * key34.
            codes13[pos13] = kind.encode((table[pos13 % table.length] ^ key33 + key33 + pos13 * key34) + value);
            pos13++;
        }
        map7.put(text32, new BarcodeType(new String(codes13, 0, pos13), CryptoUtil.decodeXorStringB("", (short) (SeedSource.getSeedInt() ^ 0x69ac))));

        HashMap<String, BarcodeType> map8 = registry;
        short key35 = (short) (XorKeyD.getKey() ^ 0x464c);
        short key36 = (short) (XorKeyD.getKey() ^ 0x86b);
        int[] codes14 = new int["".length()];
        CharCursor cursor14 = new CharCursor("");
        int pos14 = 0;
        while (cursor14.hasNext()) {
            int ch = cursor14.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            // (pos14 * key36 ^ key35) + value: the scaled index is XOR'd with key35 before the
            // character's value is added, so position 0 adds exactly key35.
            codes14[pos14] = kind.encode((pos14 * key36 ^ key35) + kind.decode(ch));
            pos14++;
        }
        // Keyed by the inline result; className and fieldName come from
        // ScannerHelpers.decodeXorIndex and ApkIntegrityChecker.decodeOffset.
        map8.put(new String(codes14, 0, pos14),
                new BarcodeType(
                        ScannerHelpers.decodeXorIndex("", (short) (MersenneTwister.nextInt() ^ 0xffffd8cf)),
                        ApkIntegrityChecker.decodeOffset("", (short) (SeedSource.getSeedInt() ^ 0x56a0))
                )
        );

        HashMap<String, BarcodeType> map9 = registry;
        short key37 = (short) (PseudoRandom.getSeed() ^ 0xffff8e63);
        int[] codes15 = new int["".length()];
        CharCursor cursor15 = new CharCursor("");
        int pos15 = 0;
        while (cursor15.hasNext()) {
            int ch = cursor15.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            int value = kind.decode(ch);
            short[] table = KeyTable.keys;
            // value - (table[i] ^ (key37 + pos15)), with key37 taken from PseudoRandom through the
            // (short) cast.
            codes15[pos15] = kind.encode(value - (table[pos15 % table.length] ^ key37 + pos15));
            pos15++;
        }
        String text38 = new String(codes15, 0, pos15);
        short key39 = (short) (RandomSource2.getSeedValue() ^ 0x44a8);
        int[] codes16 = new int["".length()];
        CharCursor cursor16 = new CharCursor("");
        int pos16 = 0;
        while (cursor16.hasNext()) {
            int ch = cursor16.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            // value + key39 + pos16, the plain additive form: with key39 = 2, positions 0, 1, 2
            // add 2, 3, 4.
            codes16[pos16] = kind.encode(key39 + pos16 + kind.decode(ch));
            pos16++;
        }
        // Here the inline text is className and the helper result is fieldName, the reverse of the
        // block above.
        map9.put(text38, new BarcodeType(new String(codes16, 0, pos16), Mixer.decodeStringKey("", (short) (XorShiftRandom.getSeedInt() ^ 0x6d3c))));

        HashMap<String, BarcodeType> map10 = registry;
        short key40 = (short) (ScrambledRandom.getSeedInt() ^ 0x30ff);
        int[] codes17 = new int["".length()];
        CharCursor cursor17 = new CharCursor("");
        int pos17 = 0;
        while (cursor17.hasNext()) {
            int ch = cursor17.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            // Subtracts twice key40 plus the index. With key40 = 3, position 0 subtracts 6 and
            // position 1 subtracts 7.
            codes17[pos17] = kind.encode(kind.decode(ch) - (key40 + key40 + pos17));
            pos17++;
        }
        // The inline string is the key; the pair follows the ScanUtils.decodeShifted and
        // ScannerHelpers.decodeSubtract pattern used by several other entries.
        map10.put(new String(codes17, 0, pos17),
                new BarcodeType(
                        ScanUtils.decodeShifted("", (short) (PseudoRandom.getSeed() ^ 0xffff9ca1), (short) (PseudoRandom.getSeed() ^ 0xffff88c1)),
                        ScannerHelpers.decodeSubtract("", (short) (PcgRandom.getSalt() ^ 0x16fb))
                )
        );

        HashMap<String, BarcodeType> map11 = registry;
        short key41 = (short) (ScrambledRandom.getSeedInt() ^ 0x13af);
        short key42 = (short) (ScrambledRandom.getSeedInt() ^ 0x793d);
        int[] codes18 = new int["".length()];
        CharCursor cursor18 = new CharCursor("");
        int pos18 = 0;
        while (cursor18.hasNext()) {
            int ch = cursor18.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            // key41 + pos18 + value - key42, the same offset form as the map5 block, with keys
            // from ScrambledRandom.
            codes18[pos18] = kind.encode(key41 + pos18 + kind.decode(ch) - key42);
            pos18++;
        }
        String text43 = new String(codes18, 0, pos18);
        String text44 = ScanUtils.decodeKeyed("", (short) (MersenneTwister.nextInt() ^ 0xffffcf55), (short) (MersenneTwister.nextInt() ^ 0xffffd558));
        short key45 = (short) (SeedSource.getSeedInt() ^ 0x6876);
        int[] codes19 = new int["".length()];
        CharCursor cursor19 = new CharCursor("");
        int pos19 = 0;
        while (cursor19.hasNext()) {
            int ch = cursor19.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            int value = kind.decode(ch);
            short[] table = KeyTable.keys;
            // (table[i] ^ (key45 + key45 + pos19)) + value. The index is added inside the XOR, so
            // it cannot be pulled out as a separate shift.
            codes19[pos19] = kind.encode((table[pos19 % table.length] ^ key45 + key45 + pos19) + value);
            pos19++;
        }
        // className comes from ScanUtils.decodeKeyed with two MersenneTwister keys, and fieldName
        // is the loop result.
        map11.put(text43, new BarcodeType(text44, new String(codes19, 0, pos19)));

        // Another helper-only entry. If its key equals one registered earlier, this pair replaces
        // the earlier one.
        registry.put(Mixer.decodeTwoKeysPlaceholder("", (short) (ScrambledRandom.getSeedInt() ^ 0x35b), (short) (ScrambledRandom.getSeedInt() ^ 0x330c)),
                new BarcodeType(
                        ScanUtils.decodeOffset("", (short) (PseudoRandom.getSeed() ^ 0xffff8c9a), (short) (PseudoRandom.getSeed() ^ 0xffffc088)),
                        ApkIntegrityChecker.decodeCipher("", (short) (RandomSource2.getSeedValue() ^ 0x949))
                )
        );

        HashMap<String, BarcodeType> map12 = registry;
        short key46 = (short) (PseudoRandom.getSeed() ^ 0xfffff481);
        short key47 = (short) (PseudoRandom.getSeed() ^ 0xffff9abe);
        int[] codes20 = new int["".length()];
        CharCursor cursor20 = new CharCursor("");
        int pos20 = 0;
        while (cursor20.hasNext()) {
            int ch = cursor20.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            // value + pos20 + key46 + key47, with both keys from PseudoRandom under different
            // masks.
            codes20[pos20] = kind.encode(key46 + pos20 + kind.decode(ch) + key47);
            pos20++;
        }
        String text48 = new String(codes20, 0, pos20);
        short key49 = (short) (ScrambledRandom.getSeedInt() ^ 0x1a7d);
        short key50 = (short) (ScrambledRandom.getSeedInt() ^ 0x3bb5);
        int[] codes21 = new int["".length()];
        CharCursor cursor21 = new CharCursor("");
        int pos21 = 0;
        while (cursor21.hasNext()) {
            int ch = cursor21.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            int value = kind.decode(ch);
            short[] table = KeyTable.keys;
            // Twice key49 plus the index scaled by key50, XOR'd with the table entry, then added
            // to the value.
            codes21[pos21] = kind.encode((table[pos21 % table.length] ^ key49 + key49 + pos21 * key50) + value);
            pos21++;
        }
        String text51 = new String(codes21, 0, pos21);
        short key52 = (short) (PseudoRandom.getSeed() ^ 0xfffff8ac);
        int[] codes22 = new int["".length()];
        CharCursor cursor22 = new CharCursor("");
        int pos22 = 0;
        while (cursor22.hasNext()) {
            int ch = cursor22.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            // (key52 ^ pos22) + value. XOR with the index flips only the low bits of key52: with
            // key52 = 8, positions 0 to 3 add 8, 9, 10, 11.
            codes22[pos22] = kind.encode((key52 ^ pos22) + kind.decode(ch));
            pos22++;
        }
        // The only entry so far whose key, className and fieldName all come from three consecutive
        // inline loops after a single alias.
        map12.put(text48, new BarcodeType(text51, new String(codes22, 0, pos22)));

        HashMap<String, BarcodeType> map13 = registry;
        short key53 = (short) (RandomSource2.getSeedValue() ^ 0x72b7);
        short key54 = (short) (RandomSource2.getSeedValue() ^ 0x1b3c);
        int[] codes23 = new int["".length()];
        CharCursor cursor23 = new CharCursor("");
        int pos23 = 0;
        while (cursor23.hasNext()) {
            int ch = cursor23.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            // (pos23 * key54 ^ key53) + value, added where the map8 block subtracts the same
            // shape.
            codes23[pos23] = kind.encode((pos23 * key54 ^ key53) + kind.decode(ch));
            pos23++;
        }
        String text55 = new String(codes23, 0, pos23);
        short key56 = (short) (PseudoRandom.getSeed() ^ 0xffffcf14);
        int[] codes24 = new int["".length()];
        CharCursor cursor24 = new CharCursor("");
        int pos24 = 0;
        while (cursor24.hasNext()) {
            int ch = cursor24.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            // value - (key56 ^ pos24). With key56 = 6, positions 0, 1, 2 subtract 6, 7, 4, because
            // 6 ^ 2 = 4.
            codes24[pos24] = kind.encode(kind.decode(ch) - (key56 ^ pos24));
            pos24++;
        }
        String text57 = new String(codes24, 0, pos24);
        short key58 = (short) (ScrambledRandom.getSeedInt() ^ 0x58d5);
        int[] codes25 = new int["".length()];
        CharCursor cursor25 = new CharCursor("");
        int pos25 = 0;
        while (cursor25.hasNext()) {
            int ch = cursor25.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            // Adds three times key58 plus the index, with key58 from ScrambledRandom.
            codes25[pos25] = kind.encode(key58 + key58 + key58 + pos25 + kind.decode(ch));
            pos25++;
        }
        // Key, className and fieldName come from the three loops above, in that order.
        map13.put(text55, new BarcodeType(text57, new String(codes25, 0, pos25)));

        HashMap<String, BarcodeType> map14 = registry;
        // This key comes from ApkIntegrityChecker.decodeRotated, and the pair comes from the two
        // loops that follow.
        String text59 = ApkIntegrityChecker.decodeRotated("", (short) (XorShiftRandom.getSeedInt() ^ 0x13f9));
        short key60 = (short) (PcgRandom.getSalt() ^ 0x2833);
        int[] codes26 = new int["".length()];
        CharCursor cursor26 = new CharCursor("");
        int pos26 = 0;
        while (cursor26.hasNext()) {
            int ch = cursor26.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            // value + key60 + pos26, the plain additive form again.
            codes26[pos26] = kind.encode(key60 + pos26 + kind.decode(ch));
            pos26++;
        }
        String text61 = new String(codes26, 0, pos26);
        short key62 = (short) (ScrambledRandom.getSeedInt() ^ 0x776f);
        int[] codes27 = new int["".length()];
        CharCursor cursor27 = new CharCursor("");
        int pos27 = 0;
        while (cursor27.hasNext()) {
            int ch = cursor27.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            // Twice key62 plus the index added to each value.
            codes27[pos27] = kind.encode(key62 + key62 + pos27 + kind.decode(ch));
            pos27++;
        }
        // Inserted through the map14 alias, which is the same registry object.
        map14.put(text59, new BarcodeType(text61, new String(codes27, 0, pos27)));

        // Helper-only entry using Mixer.decodeStringSum for the key, as in earlier blocks but with
        // different masks.
        registry.put(Mixer.decodeStringSum("", (short) (PseudoRandom.getSeed() ^ 0xffffee93)),
                new BarcodeType(
                        ScanUtils.decodeShifted("", (short) (SeedSource.getSeedInt() ^ 0x948), (short) (SeedSource.getSeedInt() ^ 0x3018)),
                        ScannerHelpers.decodeSubtract("", (short) (MersenneTwister.nextInt() ^ 0xffffcfa5))
                )
        );

        HashMap<String, BarcodeType> map15 = registry;
        short key63 = (short) (XorKeyD.getKey() ^ 0x21a4);
        short key64 = (short) (XorKeyD.getKey() ^ 0x56d7);
        int[] codes28 = new int["".length()];
        CharCursor cursor28 = new CharCursor("");
        int pos28 = 0;
        while (cursor28.hasNext()) {
            int ch = cursor28.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            // key63 + pos28 + value - key64: a constant offset of key63 - key64 plus the index.
            codes28[pos28] = kind.encode(key63 + pos28 + kind.decode(ch) - key64);
            pos28++;
        }
        // Keyed by the loop result; className comes from ScanUtils.decodeKeyed and fieldName from
        // Mixer.decodeStringTable.
        map15.put(new String(codes28, 0, pos28),
                new BarcodeType(
                        ScanUtils.decodeKeyed("", (short) (PseudoRandom.getSeed() ^ 0xffffda00), (short) (PseudoRandom.getSeed() ^ 0xffff8662)),
                        Mixer.decodeStringTable("", (short) (ScrambledRandom.getSeedInt() ^ 0x7945))
                )
        );

        HashMap<String, BarcodeType> map16 = registry;
        // The key comes from Mixer.decodeTwoKeysPlaceholder, with masks 0xd7 and 0x311a applied to
        // SeedSource.
        String text65 = Mixer.decodeTwoKeysPlaceholder("", (short) (SeedSource.getSeedInt() ^ 0xd7), (short) (SeedSource.getSeedInt() ^ 0x311a));
        short key66 = (short) (XorKeyD.getKey() ^ 0x7bb1);
        short key67 = (short) (XorKeyD.getKey() ^ 0x20a2);
        int[] codes29 = new int["".length()];
        CharCursor cursor29 = new CharCursor("");
        int pos29 = 0;
        while (cursor29.hasNext()) {
            int ch = cursor29.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            // value - (key66 + pos29) + key67 shifts by key67 - key66 - pos29, one step less at
            // each position.
            codes29[pos29] = kind.encode(kind.decode(ch) - (key66 + pos29) + key67);
            pos29++;
        }
        // className is the loop result and fieldName comes from ApkIntegrityChecker.decodeCipher.
        map16.put(text65, new BarcodeType(new String(codes29, 0, pos29), ApkIntegrityChecker.decodeCipher("", (short) (ScrambledRandom.getSeedInt() ^ 0x42e2))));

        HashMap<String, BarcodeType> map17 = registry;
        // The key is decoded by CryptoUtil.decodeXorStringC with two XorShiftRandom keys.
        String text68 = CryptoUtil.decodeXorStringC("", (short) (XorShiftRandom.getSeedInt() ^ 0x7820), (short) (XorShiftRandom.getSeedInt() ^ 0x3014));
        short key69 = (short) (XorKeyD.getKey() ^ 0x4295);
        short key70 = (short) (XorKeyD.getKey() ^ 0x1155);
        int[] codes30 = new int["".length()];
        CharCursor cursor30 = new CharCursor("");
        int pos30 = 0;
        while (cursor30.hasNext()) {
            int ch = cursor30.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            int value = kind.decode(ch);
            short[] table = KeyTable.keys;
            // (table[i] ^ (key69 + key69 + pos30 * key70)) + value, the same formula as the map2
            // and map7 blocks with XorKeyD keys.
            codes30[pos30] = kind.encode((table[pos30 % table.length] ^ key69 + key69 + pos30 * key70) + value);
            pos30++;
        }
        // className is the loop result and fieldName comes from CryptoUtil.decodeXorStringB.
        map17.put(text68, new BarcodeType(new String(codes30, 0, pos30), CryptoUtil.decodeXorStringB("", (short) (XorKeyD.getKey() ^ 0x3d57))));

        HashMap<String, BarcodeType> map18 = registry;
        short key71 = (short) (MersenneTwister.nextInt() ^ 0xffffda80);
        short key72 = (short) (MersenneTwister.nextInt() ^ 0xffffaaa6);
        int[] codes31 = new int["".length()];
        CharCursor cursor31 = new CharCursor("");
        int pos31 = 0;
        while (cursor31.hasNext()) {
            int ch = cursor31.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            // (pos31 * key72 ^ key71) + value. At position 0 the product is 0, so the shift is
            // key71 alone.
            codes31[pos31] = kind.encode((pos31 * key72 ^ key71) + kind.decode(ch));
            pos31++;
        }
        // Keyed by the loop result; the pair comes from ScannerHelpers.decodeXorIndex and
        // ApkIntegrityChecker.decodeOffset.
        map18.put(new String(codes31, 0, pos31),
                new BarcodeType(
                        ScannerHelpers.decodeXorIndex("", (short) (PseudoRandom.getSeed() ^ 0xffff804e)),
                        ApkIntegrityChecker.decodeOffset("", (short) (MersenneTwister.nextInt() ^ 0xffffe0ca))
                )
        );

        // From here to the registerField section every entry is a single put built only from
        // helper calls, with key, className and fieldName evaluated in argument order.
        registry.put(ApkIntegrityChecker.decodeRotated("", (short) (RandomSource2.getSeedValue() ^ 0x37a8)),
                new BarcodeType(
                        CryptoUtil.decodeXorStringD("", (short) (ScrambledRandom.getSeedInt() ^ 0x86b)),
                        Mixer.decodeStringKey("", (short) (XorKeyD.getKey() ^ 0x656d))
                )
        );

        // The key comes from Mixer.decodeStringSum; any duplicate of an earlier key replaces that
        // entry's pair.
        registry.put(Mixer.decodeStringSum("", (short) (MersenneTwister.nextInt() ^ 0xffff8f0d)),
                new BarcodeType(
                        ScanUtils.decodeShifted("", (short) (PcgRandom.getSalt() ^ 0x3471), (short) (PcgRandom.getSalt() ^ 0x3230)),
                        ScannerHelpers.decodeSubtract("", (short) (MersenneTwister.nextInt() ^ 0xffff8591))
                )
        );

        // The key comes from ScannerHelpers.decodeIndexXor, and the pair from
        // ScanUtils.decodeKeyed and Mixer.decodeStringTable.
        registry.put(ScannerHelpers.decodeIndexXor("", (short) (ScrambledRandom.getSeedInt() ^ 0x36fb), (short) (ScrambledRandom.getSeedInt() ^ 0x3349)),
                new BarcodeType(
                        ScanUtils.decodeKeyed("", (short) (XorKeyD.getKey() ^ 0x74a6), (short) (XorKeyD.getKey() ^ 0x20a9)),
                        Mixer.decodeStringTable("", (short) (MersenneTwister.nextInt() ^ 0xffffdd7b))
                )
        );

        // The key comes from Mixer.decodeTwoKeysPlaceholder, and the pair from
        // ScanUtils.decodeOffset and ApkIntegrityChecker.decodeCipher.
        registry.put(Mixer.decodeTwoKeysPlaceholder("", (short) (XorShiftRandom.getSeedInt() ^ 0x140), (short) (XorShiftRandom.getSeedInt() ^ 0x68df)),
                new BarcodeType(
                        ScanUtils.decodeOffset("", (short) (PcgRandom.getSalt() ^ 0x3b03), (short) (PcgRandom.getSalt() ^ 0x4416)),
                        ApkIntegrityChecker.decodeCipher("", (short) (RandomSource2.getSeedValue() ^ 0x2b69))
                )
        );

        // The key comes from CryptoUtil.decodeXorStringC, and the pair from
        // ApkIntegrityChecker.decodeMixed and CryptoUtil.decodeXorStringB.
        registry.put(CryptoUtil.decodeXorStringC("", (short) (SeedSource.getSeedInt() ^ 0x44df), (short) (SeedSource.getSeedInt() ^ 0x505b)),
                new BarcodeType(
                        ApkIntegrityChecker.decodeMixed("", (short) (RandomSource2.getSeedValue() ^ 0x7b60), (short) (RandomSource2.getSeedValue() ^ 0x6671)),
                        CryptoUtil.decodeXorStringB("", (short) (RandomSource2.getSeedValue() ^ 0x2ee5))
                )
        );

        // The key comes from ScannerHelpers.decodeWithKeys, and the pair from
        // ScannerHelpers.decodeXorIndex and ApkIntegrityChecker.decodeOffset, all seeded by
        // XorShiftRandom.
        registry.put(ScannerHelpers.decodeWithKeys("", (short) (XorShiftRandom.getSeedInt() ^ 0x1c9e), (short) (XorShiftRandom.getSeedInt() ^ 0x68f)),
                new BarcodeType(
                        ScannerHelpers.decodeXorIndex("", (short) (XorShiftRandom.getSeedInt() ^ 0x3cb)),
                        ApkIntegrityChecker.decodeOffset("", (short) (XorShiftRandom.getSeedInt() ^ 0x7128))
                )
        );

        // Each key here is derived from XorKeyD.getKey except the fieldName key, which uses
        // PseudoRandom.getSeed.
        registry.put(ApkIntegrityChecker.decodeRotated("", (short) (XorKeyD.getKey() ^ 0x6b48)),
                new BarcodeType(
                        CryptoUtil.decodeXorStringD("", (short) (XorKeyD.getKey() ^ 0x3cad)),
                        Mixer.decodeStringKey("", (short) (PseudoRandom.getSeed() ^ 0xffff90d7))
                )
        );

        // The same three helpers as the entry at 573, with different masks, so the decoded strings
        // can differ.
        registry.put(Mixer.decodeStringSum("", (short) (RandomSource2.getSeedValue() ^ 0x783f)),
                new BarcodeType(
                        ScanUtils.decodeShifted("", (short) (PseudoRandom.getSeed() ^ 0xffffa9f3), (short) (PseudoRandom.getSeed() ^ 0xffff868a)),
                        ScannerHelpers.decodeSubtract("", (short) (MersenneTwister.nextInt() ^ 0xffff8e2e))
                )
        );

        // All five keys in this entry come from RandomSource2.getSeedValue.
        registry.put(ScannerHelpers.decodeIndexXor("", (short) (RandomSource2.getSeedValue() ^ 0x6102), (short) (RandomSource2.getSeedValue() ^ 0x6ebf)),
                new BarcodeType(
                        ScanUtils.decodeKeyed("", (short) (RandomSource2.getSeedValue() ^ 0x2dc2), (short) (RandomSource2.getSeedValue() ^ 0x7cf8)),
                        Mixer.decodeStringTable("", (short) (XorShiftRandom.getSeedInt() ^ 0x6977))
                )
        );

        // Every key here except fieldName's comes from RandomSource2 as well.
        registry.put(Mixer.decodeTwoKeysPlaceholder("", (short) (RandomSource2.getSeedValue() ^ 0x7ff1), (short) (RandomSource2.getSeedValue() ^ 0x3e7e)),
                new BarcodeType(
                        ScanUtils.decodeOffset("", (short) (RandomSource2.getSeedValue() ^ 0x4a37), (short) (RandomSource2.getSeedValue() ^ 0xb58)),
                        ApkIntegrityChecker.decodeCipher("", (short) (MersenneTwister.nextInt() ^ 0xffffe0aa))
                )
        );

        // The className key pair uses MersenneTwister masks, whose upper 0xffff half is dropped by
        // the cast.
        registry.put(CryptoUtil.decodeXorStringC("", (short) (ScrambledRandom.getSeedInt() ^ 0x18e4), (short) (ScrambledRandom.getSeedInt() ^ 0x68a7)),
                new BarcodeType(
                        ApkIntegrityChecker.decodeMixed("", (short) (MersenneTwister.nextInt() ^ 0xffffd017), (short) (MersenneTwister.nextInt() ^ 0xffffa7e0)),
                        CryptoUtil.decodeXorStringB("", (short) (MersenneTwister.nextInt() ^ 0xffff8951))
                )
        );

        // The key and className are seeded by XorShiftRandom and RandomSource2, and fieldName by
        // ScrambledRandom.
        registry.put(ScannerHelpers.decodeWithKeys("", (short) (XorShiftRandom.getSeedInt() ^ 0x2aa5), (short) (XorShiftRandom.getSeedInt() ^ 0xbfd)),
                new BarcodeType(
                        ScannerHelpers.decodeXorIndex("", (short) (RandomSource2.getSeedValue() ^ 0x5617)),
                        ApkIntegrityChecker.decodeOffset("", (short) (ScrambledRandom.getSeedInt() ^ 0x695f))
                )
        );

        // The same helper pattern as the entries at 566 and 608.
        registry.put(ApkIntegrityChecker.decodeRotated("", (short) (RandomSource2.getSeedValue() ^ 0x86c)),
                new BarcodeType(
                        CryptoUtil.decodeXorStringD("", (short) (MersenneTwister.nextInt() ^ 0xffffc4f6)),
                        Mixer.decodeStringKey("", (short) (XorKeyD.getKey() ^ 0x20d1))
                )
        );

        // The key comes from Mixer.decodeStringSum with a MersenneTwister key.
        registry.put(Mixer.decodeStringSum("", (short) (MersenneTwister.nextInt() ^ 0xffffa766)),
                new BarcodeType(
                        ScanUtils.decodeShifted("", (short) (PcgRandom.getSalt() ^ 0xde4), (short) (PcgRandom.getSalt() ^ 0x5677)),
                        ScannerHelpers.decodeSubtract("", (short) (XorShiftRandom.getSeedInt() ^ 0x5853))
                )
        );

        // The key comes from ScannerHelpers.decodeIndexXor with two XorShiftRandom keys.
        registry.put(ScannerHelpers.decodeIndexXor("", (short) (XorShiftRandom.getSeedInt() ^ 0x4760), (short) (XorShiftRandom.getSeedInt() ^ 0x5935)),
                new BarcodeType(
                        ScanUtils.decodeKeyed("", (short) (MersenneTwister.nextInt() ^ 0xffffa0b2), (short) (MersenneTwister.nextInt() ^ 0xffffc035)),
                        Mixer.decodeStringTable("", (short) (RandomSource2.getSeedValue() ^ 0x23da))
                )
        );

        // className comes from ScanUtils.decodeOffset with XorKeyD masks 0x435 and 0x33.
        registry.put(Mixer.decodeTwoKeysPlaceholder("", (short) (RandomSource2.getSeedValue() ^ 0x1a12), (short) (RandomSource2.getSeedValue() ^ 0x3f40)),
                new BarcodeType(
                        ScanUtils.decodeOffset("", (short) (XorKeyD.getKey() ^ 0x435), (short) (XorKeyD.getKey() ^ 0x33)),
                        ApkIntegrityChecker.decodeCipher("", (short) (SeedSource.getSeedInt() ^ 0x6336))
                )
        );

        // The key comes from CryptoUtil.decodeXorStringC with two PseudoRandom keys.
        registry.put(CryptoUtil.decodeXorStringC("", (short) (PseudoRandom.getSeed() ^ 0xffffa263), (short) (PseudoRandom.getSeed() ^ 0xffff8523)),
                new BarcodeType(
                        ApkIntegrityChecker.decodeMixed("", (short) (PcgRandom.getSalt() ^ 0x43df), (short) (PcgRandom.getSalt() ^ 0x64e0)),
                        CryptoUtil.decodeXorStringB("", (short) (XorShiftRandom.getSeedInt() ^ 0x26f7))
                )
        );

        // The key comes from ScannerHelpers.decodeWithKeys seeded by SeedSource.
        registry.put(ScannerHelpers.decodeWithKeys("", (short) (SeedSource.getSeedInt() ^ 0x366c), (short) (SeedSource.getSeedInt() ^ 0x6158)),
                new BarcodeType(
                        ScannerHelpers.decodeXorIndex("", (short) (XorKeyD.getKey() ^ 0x7235)),
                        ApkIntegrityChecker.decodeOffset("", (short) (SeedSource.getSeedInt() ^ 0x1d83))
                )
        );

        // The key comes from ApkIntegrityChecker.decodeRotated with an XorShiftRandom key.
        registry.put(ApkIntegrityChecker.decodeRotated("", (short) (XorShiftRandom.getSeedInt() ^ 0x2dcc)),
                new BarcodeType(
                        CryptoUtil.decodeXorStringD("", (short) (MersenneTwister.nextInt() ^ 0xffff9cc3)),
                        Mixer.decodeStringKey("", (short) (XorKeyD.getKey() ^ 0x124c))
                )
        );

        // The key comes from Mixer.decodeStringSum with a PcgRandom key.
        registry.put(Mixer.decodeStringSum("", (short) (PcgRandom.getSalt() ^ 0x5e7b)),
                new BarcodeType(
                        ScanUtils.decodeShifted("", (short) (PseudoRandom.getSeed() ^ 0xffff9ac5), (short) (PseudoRandom.getSeed() ^ 0xffffcae9)),
                        ScannerHelpers.decodeSubtract("", (short) (SeedSource.getSeedInt() ^ 0x18e2))
                )
        );

        // The key comes from ScannerHelpers.decodeIndexXor; className comes from
        // ScanUtils.decodeKeyed with two MersenneTwister keys.
        registry.put(ScannerHelpers.decodeIndexXor("", (short) (ScrambledRandom.getSeedInt() ^ 0x1bb4), (short) (ScrambledRandom.getSeedInt() ^ 0x2dbf)),
                new BarcodeType(
                        ScanUtils.decodeKeyed("", (short) (MersenneTwister.nextInt() ^ 0xffffe954), (short) (MersenneTwister.nextInt() ^ 0xffffc829)),
                        Mixer.decodeStringTable("", (short) (ScrambledRandom.getSeedInt() ^ 0x60d5))
                )
        );

        // The key comes from Mixer.decodeTwoKeysPlaceholder seeded by ScrambledRandom.
        registry.put(Mixer.decodeTwoKeysPlaceholder("", (short) (ScrambledRandom.getSeedInt() ^ 0xf14), (short) (ScrambledRandom.getSeedInt() ^ 0x4856)),
                new BarcodeType(
                        ScanUtils.decodeOffset("", (short) (MersenneTwister.nextInt() ^ 0xffffe1c3), (short) (MersenneTwister.nextInt() ^ 0xfffffcb9)),
                        ApkIntegrityChecker.decodeCipher("", (short) (PcgRandom.getSalt() ^ 0x224e))
                )
        );

        // The last unconditional put. Everything after this depends on reading fields of clazz.
        registry.put(CryptoUtil.decodeXorStringC("", (short) (XorKeyD.getKey() ^ 0x3f4), (short) (XorKeyD.getKey() ^ 0x53bf)),
                new BarcodeType(
                        ApkIntegrityChecker.decodeMixed("", (short) (ScrambledRandom.getSeedInt() ^ 0x3b32), (short) (ScrambledRandom.getSeedInt() ^ 0x32b4)),
                        CryptoUtil.decodeXorStringB("", (short) (MersenneTwister.nextInt() ^ 0xffff9805))
                )
        );

        // Fall back to a fixed entry when the field is missing
        if (!registerField(clazz, ScannerHelpers.decodeWithKeys("", (short) (PseudoRandom.getSeed() ^ 0xffffaaf8), (short) (PseudoRandom.getSeed() ^ 0xffffe53f)),
                new BarcodeType(
                        ScannerHelpers.decodeXorIndex("", (short) (PseudoRandom.getSeed() ^ 0xffffe53e)),
                        ApkIntegrityChecker.decodeOffset("", (short) (XorShiftRandom.getSeedInt() ^ 0x7599))
                )
        )) {
            // registerField returns false on every caught failure and on null arguments, not only
            // when the field is absent. So this replacement pair is also stored when the field is
            // inaccessible or is an instance field. Its key comes from a helper and does not
            // depend on clazz.
            registry.put(ApkIntegrityChecker.decodeRotated("", (short) (XorKeyD.getKey() ^ 0xae8)),
                    new BarcodeType(
                            CryptoUtil.decodeXorStringD("", (short) (RandomSource2.getSeedValue() ^ 0x68e9)),
                            Mixer.decodeStringKey("", (short) (PcgRandom.getSalt() ^ 0x2407))
                    )
            );
        }

        // The second conditional registration. The reflected field name comes from
        // Mixer.decodeStringSum; on a false result, the put below stores a different pair under a
        // helper-decoded key.
        if (!registerField(clazz, Mixer.decodeStringSum("", (short) (XorKeyD.getKey() ^ 0x304d)),
                new BarcodeType(
                        ScanUtils.decodeShifted("", (short) (MersenneTwister.nextInt() ^ 0xffffa7a2), (short) (MersenneTwister.nextInt() ^ 0xffffcd00)),
                        ScannerHelpers.decodeSubtract("", (short) (PseudoRandom.getSeed() ^ 0xffffd3d9))
                )
        )) {
            // Runs only when the registerField call above did not register, so the map gains
            // exactly one of the two candidate entries.
            registry.put(ScannerHelpers.decodeIndexXor("", (short) (ScrambledRandom.getSeedInt() ^ 0x26ee), (short) (ScrambledRandom.getSeedInt() ^ 0x599c)),
                    new BarcodeType(
                            ScanUtils.decodeKeyed("", (short) (XorKeyD.getKey() ^ 0x64a7), (short) (XorKeyD.getKey() ^ 0x34e6)),
                            Mixer.decodeStringTable("", (short) (XorKeyD.getKey() ^ 0x6287))
                    )
            );
        }

        // The third conditional registration, with the field name from
        // Mixer.decodeTwoKeysPlaceholder.
        if (!registerField(clazz, Mixer.decodeTwoKeysPlaceholder("", (short) (XorKeyD.getKey() ^ 0x4fb), (short) (XorKeyD.getKey() ^ 0x31af)),
                new BarcodeType(
                        ScanUtils.decodeOffset("", (short) (XorShiftRandom.getSeedInt() ^ 0x6c04), (short) (XorShiftRandom.getSeedInt() ^ 0x31b0)),
                        ApkIntegrityChecker.decodeCipher("", (short) (ScrambledRandom.getSeedInt() ^ 0x6af1))
                )
        )) {
            // The replacement entry for the registration above; its key comes from
            // CryptoUtil.decodeXorStringC.
            registry.put(CryptoUtil.decodeXorStringC("", (short) (RandomSource2.getSeedValue() ^ 0x5215), (short) (RandomSource2.getSeedValue() ^ 0x486b)),
                    new BarcodeType(
                            ApkIntegrityChecker.decodeMixed("", (short) (MersenneTwister.nextInt() ^ 0xffff93bd), (short) (MersenneTwister.nextInt() ^ 0xffffcc23)),
                            CryptoUtil.decodeXorStringB("", (short) (ScrambledRandom.getSeedInt() ^ 0x281e))
                    )
            );
        }

        // From here on the boolean result is ignored. A failed lookup only produces
        // registerField's log line and adds nothing to the map.
        registerField(clazz, ScannerHelpers.decodeWithKeys("", (short) (MersenneTwister.nextInt() ^ 0xffffa8de), (short) (MersenneTwister.nextInt() ^ 0xffffb732)),
                new BarcodeType(
                        ScannerHelpers.decodeXorIndex("", (short) (PcgRandom.getSalt() ^ 0x4fe)),
                        ApkIntegrityChecker.decodeOffset("", (short) (MersenneTwister.nextInt() ^ 0xffff961d))
                )
        );

        // The field name comes from ApkIntegrityChecker.decodeRotated; this registration is
        // attempted regardless of earlier outcomes.
        registerField(clazz, ApkIntegrityChecker.decodeRotated("", (short) (RandomSource2.getSeedValue() ^ 0x32cc)),
                new BarcodeType(
                        CryptoUtil.decodeXorStringD("", (short) (PcgRandom.getSalt() ^ 0x54df)),
                        Mixer.decodeStringKey("", (short) (XorShiftRandom.getSeedInt() ^ 0x2f44))
                )
        );

        // The field name comes from Mixer.decodeStringSum with a PseudoRandom key.
        registerField(clazz, Mixer.decodeStringSum("", (short) (PseudoRandom.getSeed() ^ 0xffffd262)),
                new BarcodeType(
                        ScanUtils.decodeShifted("", (short) (ScrambledRandom.getSeedInt() ^ 0x4bf5), (short) (ScrambledRandom.getSeedInt() ^ 0x1bd7)),
                        ScannerHelpers.decodeSubtract("", (short) (MersenneTwister.nextInt() ^ 0xffff8b12))
                )
        );

        // The field name comes from ScannerHelpers.decodeIndexXor with two PcgRandom keys.
        registerField(clazz, ScannerHelpers.decodeIndexXor("", (short) (PcgRandom.getSalt() ^ 0x785c), (short) (PcgRandom.getSalt() ^ 0x745)),
                new BarcodeType(
                        ScanUtils.decodeKeyed("", (short) (MersenneTwister.nextInt() ^ 0xffffa047), (short) (MersenneTwister.nextInt() ^ 0xffffd5e7)),
                        Mixer.decodeStringTable("", (short) (XorShiftRandom.getSeedInt() ^ 0x1add))
                )
        );

        // The last registration of the method; its pair is built before the call, even if the
        // lookup then fails.
        registerField(clazz, Mixer.decodeTwoKeysPlaceholder("", (short) (XorShiftRandom.getSeedInt() ^ 0x66e5), (short) (XorShiftRandom.getSeedInt() ^ 0x3c3)),
                new BarcodeType(
                        ScanUtils.decodeOffset("", (short) (XorShiftRandom.getSeedInt() ^ 0x4f21), (short) (XorShiftRandom.getSeedInt() ^ 0x787a)),
                        ApkIntegrityChecker.decodeCipher("", (short) (PseudoRandom.getSeed() ^ 0xffffc4b5))
                )
        );
    }

    /**
     * The label-type loader. It uses the same guard and class check as loadSymbologies, but the
     * class is only tested for presence. Most keys are LabelType constant names rather than
     * decoded strings.
     */
    public static void loadLabelTypes() {
        // Closed once either loader has built the map. It logs two decoded strings and keeps the
        // existing table.
        if (registry != null) {
            short key = (short) (XorKeyD.getKey() ^ 0x400);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int pos = 0;
            while (cursor.hasNext()) {
                int ch = cursor.nextChar();
                CharKind kind = CharKind.kindOf(ch);
                // (key ^ pos) + value: the XOR with the index changes only the low bits, so with
                // key = 0 the shift is exactly the position.
                codes[pos] = kind.encode((key ^ pos) + kind.decode(ch));
                pos++;
            }
            Logger.D(new String(codes, 0, pos), ScannerHelpers.decodeWithKeys("", (short) (MersenneTwister.nextInt() ^ 0xffffb612), (short) (MersenneTwister.nextInt() ^ 0xffffc751)));
            return;
        }

        // Key for the class name below, from SeedSource with the (short) cast keeping 16 bits.
        short key = (short) (SeedSource.getSeedInt() ^ 0x209f);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int pos = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            // value - (key ^ pos), the subtractive mirror of the guard message's formula.
            codes[pos] = kind.encode(kind.decode(ch) - (key ^ pos));
            pos++;
        }
        String text1 = new String(codes, 0, pos);
        try {
            // The returned Class is discarded. The call matters only for its
            // ClassNotFoundException and for initializing the class, and nothing later in this
            // method uses it.
            Class.forName(text1);
        } catch (ClassNotFoundException e) {
            // Error log on a missing class; like the symbology loader, nothing is created.
            Logger.E(CryptoUtil.decodeXorStringB("", (short) (ScrambledRandom.getSeedInt() ^ 0x4969)), ScannerHelpers.decodeWithKeys("", (short) (SeedSource.getSeedInt() ^ 0x6919), (short) (SeedSource.getSeedInt() ^ 0x7a11)));
            // Leaves registry null, so a later call to either loader tries again.
            return;
        }

        // Opens the map. After this the guard stops both loaders, so label-type entries and
        // symbology entries are never loaded into the same map by these methods.
        registry = new HashMap<String, BarcodeType>();
        HashMap<String, BarcodeType> map = registry;
        // Keys use Enum.name(), the constant's declared identifier, so a LabelType value can be
        // looked up with its own name(). Each constant is a static field access on the EMDK enum;
        // if the runtime library lacks one, the JVM raises NoSuchFieldError, which nothing here
        // catches.
        String text2 = ScanDataCollection.LabelType.AUSPOSTAL.name();
        short key3 = (short) (PcgRandom.getSalt() ^ 0x1a6c);
        int[] codes1 = new int["".length()];
        CharCursor cursor1 = new CharCursor("");
        int pos1 = 0;
        while (cursor1.hasNext()) {
            int ch = cursor1.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            // Adds three times key3 plus the index; with key3 = 2, position 0 adds 6.
            codes1[pos1] = kind.encode(key3 + key3 + key3 + pos1 + kind.decode(ch));
            pos1++;
        }
        // className is the loop result and fieldName comes from ApkIntegrityChecker.decodeRotated.
        map.put(text2, new BarcodeType(new String(codes1, 0, pos1), ApkIntegrityChecker.decodeRotated("", (short) (RandomSource2.getSeedValue() ^ 0x6e4))));

        HashMap<String, BarcodeType> map1 = registry;
        String text4 = ScanDataCollection.LabelType.AZTEC.name();
        short key5 = (short) (XorShiftRandom.getSeedInt() ^ 0x28c6);
        int[] codes2 = new int["".length()];
        CharCursor cursor2 = new CharCursor("");
        int pos2 = 0;
        while (cursor2.hasNext()) {
            int ch = cursor2.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            // value + key5 + pos2; with key5 = 1, positions 0, 1, 2 add 1, 2, 3.
            codes2[pos2] = kind.encode(key5 + pos2 + kind.decode(ch));
            pos2++;
        }
        String text6 = new String(codes2, 0, pos2);
        short key7 = (short) (RandomSource2.getSeedValue() ^ 0x4006);
        int[] codes3 = new int["".length()];
        CharCursor cursor3 = new CharCursor("");
        int pos3 = 0;
        while (cursor3.hasNext()) {
            int ch = cursor3.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            // Twice key7 plus the index, added to each character's value.
            codes3[pos3] = kind.encode(key7 + key7 + pos3 + kind.decode(ch));
            pos3++;
        }
        // The AZTEC pair's two strings both come from inline loops.
        map1.put(text4, new BarcodeType(text6, new String(codes3, 0, pos3)));

        HashMap<String, BarcodeType> map2 = registry;
        String text8 = ScanDataCollection.LabelType.BOOKLAND.name();
        short key9 = (short) (XorShiftRandom.getSeedInt() ^ 0x5857);
        int[] codes4 = new int["".length()];
        CharCursor cursor4 = new CharCursor("");
        int pos4 = 0;
        while (cursor4.hasNext()) {
            int ch = cursor4.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            // value - (key9 + key9 + pos4); with key9 = 3, position 0 subtracts 6 and position 1
            // subtracts 7.
            codes4[pos4] = kind.encode(kind.decode(ch) - (key9 + key9 + pos4));
            pos4++;
        }
        String text10 = new String(codes4, 0, pos4);
        short key11 = (short) (RandomSource2.getSeedValue() ^ 0x14da);
        short key12 = (short) (RandomSource2.getSeedValue() ^ 0x4658);
        int[] codes5 = new int["".length()];
        CharCursor cursor5 = new CharCursor("");
        int pos5 = 0;
        while (cursor5.hasNext()) {
            int ch = cursor5.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            // value - (key11 + pos5) - key12 subtracts key11 + key12 + pos5. With key11 = 2 and
            // key12 = 3, position 0 subtracts 5 and position 1 subtracts 6.
            codes5[pos5] = kind.encode(kind.decode(ch) - (key11 + pos5) - key12);
            pos5++;
        }
        map2.put(text8, new BarcodeType(text10, new String(codes5, 0, pos5)));

        HashMap<String, BarcodeType> map3 = registry;
        String text13 = ScanDataCollection.LabelType.CANPOSTAL.name();
        short key14 = (short) (XorShiftRandom.getSeedInt() ^ 0x7fa4);
        int[] codes6 = new int["".length()];
        CharCursor cursor6 = new CharCursor("");
        int pos6 = 0;
        while (cursor6.hasNext()) {
            int ch = cursor6.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            // value - (key14 + pos6), with key14 from XorShiftRandom.
            codes6[pos6] = kind.encode(kind.decode(ch) - (key14 + pos6));
            pos6++;
        }
        String text15 = new String(codes6, 0, pos6);
        short key16 = (short) (XorKeyD.getKey() ^ 0x6d4f);
        short key17 = (short) (XorKeyD.getKey() ^ 0x579e);
        int[] codes7 = new int["".length()];
        CharCursor cursor7 = new CharCursor("");
        int pos7 = 0;
        while (cursor7.hasNext()) {
            int ch = cursor7.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            // key16 + pos7 + value - key17, an offset of key16 - key17 plus the index.
            codes7[pos7] = kind.encode(key16 + pos7 + kind.decode(ch) - key17);
            pos7++;
        }
        map3.put(text13, new BarcodeType(text15, new String(codes7, 0, pos7)));

        HashMap<String, BarcodeType> map4 = registry;
        String text18 = ScanDataCollection.LabelType.CHINESE_2OF5.name();
        short key19 = (short) (MersenneTwister.nextInt() ^ 0xffff9cc1);
        short key20 = (short) (MersenneTwister.nextInt() ^ 0xffffa78b);
        int[] codes8 = new int["".length()];
        CharCursor cursor8 = new CharCursor("");
        int pos8 = 0;
        while (cursor8.hasNext()) {
            int ch = cursor8.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            int value = kind.decode(ch);
            short[] table = KeyTable.keys;
            // value - (table[i] ^ ((pos8 * key20) + key19)): the index is scaled before key19 is
            // added and the sum is XOR'd.
            codes8[pos8] = kind.encode(value - (table[pos8 % table.length] ^ pos8 * key20 + key19));
            pos8++;
        }
        String text21 = new String(codes8, 0, pos8);
        short key22 = (short) (RandomSource2.getSeedValue() ^ 0x7c4a);
        int[] codes9 = new int["".length()];
        CharCursor cursor9 = new CharCursor("");
        int pos9 = 0;
        while (cursor9.hasNext()) {
            int ch = cursor9.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            int value = kind.decode(ch);
            short[] table = KeyTable.keys;
            // (table[i] ^ (key22 + key22 + pos9)) + value, with the table index wrapping at
            // table.length.
            codes9[pos9] = kind.encode((table[pos9 % table.length] ^ key22 + key22 + pos9) + value);
            pos9++;
        }
        // Both strings of the CHINESE_2OF5 pair come from table-based loops.
        map4.put(text18, new BarcodeType(text21, new String(codes9, 0, pos9)));

        HashMap<String, BarcodeType> map5 = registry;
        String text23 = ScanDataCollection.LabelType.CODABAR.name();
        short key24 = (short) (PseudoRandom.getSeed() ^ 0xffffb8bd);
        short key25 = (short) (PseudoRandom.getSeed() ^ 0xffffa488);
        int[] codes10 = new int["".length()];
        CharCursor cursor10 = new CharCursor("");
        int pos10 = 0;
        while (cursor10.hasNext()) {
            int ch = cursor10.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            // value - ((pos10 * key25) ^ key24); at position 0 only key24 is subtracted.
            codes10[pos10] = kind.encode(kind.decode(ch) - (pos10 * key25 ^ key24));
            pos10++;
        }
        // className is the loop result and fieldName comes from ScanUtils.decodeOffset with two
        // RandomSource2 keys.
        map5.put(text23,
                new BarcodeType(
                        new String(codes10, 0, pos10),
                        ScanUtils.decodeOffset("", (short) (RandomSource2.getSeedValue() ^ 0x28ad), (short) (RandomSource2.getSeedValue() ^ 0x38aa))
                )
        );

        HashMap<String, BarcodeType> map6 = registry;
        String text26 = ScanDataCollection.LabelType.CODE11.name();
        // className is decoded by a helper before the loop, so that call runs first.
        String text27 = ApkIntegrityChecker.decodeCipher("", (short) (RandomSource2.getSeedValue() ^ 0x6264));
        short key28 = (short) (PcgRandom.getSalt() ^ 0x4d63);
        short key29 = (short) (PcgRandom.getSalt() ^ 0x4444);
        int[] codes11 = new int["".length()];
        CharCursor cursor11 = new CharCursor("");
        int pos11 = 0;
        while (cursor11.hasNext()) {
            int ch = cursor11.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            // value + pos11 + key28 + key29, with both keys from PcgRandom.
            codes11[pos11] = kind.encode(key28 + pos11 + kind.decode(ch) + key29);
            pos11++;
        }
        map6.put(text26, new BarcodeType(text27, new String(codes11, 0, pos11)));

        HashMap<String, BarcodeType> map7 = registry;
        String text30 = ScanDataCollection.LabelType.CODE128.name();
        short key31 = (short) (XorShiftRandom.getSeedInt() ^ 0x52ae);
        short key32 = (short) (XorShiftRandom.getSeedInt() ^ 0x6c57);
        int[] codes12 = new int["".length()];
        CharCursor cursor12 = new CharCursor("");
        int pos12 = 0;
        while (cursor12.hasNext()) {
            int ch = cursor12.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            int value = kind.decode(ch);
            short[] table = KeyTable.keys;
            // Twice key31 plus pos12 * key32, XOR'd with the table entry and added to the value.
            codes12[pos12] = kind.encode((table[pos12 % table.length] ^ key31 + key31 + pos12 * key32) + value);
            pos12++;
        }
        // className is the loop result and fieldName comes from CryptoUtil.decodeXorStringB.
        map7.put(text30, new BarcodeType(new String(codes12, 0, pos12), CryptoUtil.decodeXorStringB("", (short) (MersenneTwister.nextInt() ^ 0xffffb2de))));

        HashMap<String, BarcodeType> map8 = registry;
        String text33 = ScanDataCollection.LabelType.CODE32.name();
        short key34 = (short) (ScrambledRandom.getSeedInt() ^ 0x145b);
        short key35 = (short) (ScrambledRandom.getSeedInt() ^ 0x5677);
        int[] codes13 = new int["".length()];
        CharCursor cursor13 = new CharCursor("");
        int pos13 = 0;
        while (cursor13.hasNext()) {
            int ch = cursor13.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            // (pos13 * key35 ^ key34) + value; multiplication binds before XOR.
            codes13[pos13] = kind.encode((pos13 * key35 ^ key34) + kind.decode(ch));
            pos13++;
        }
        String text36 = new String(codes13, 0, pos13);
        short key37 = (short) (XorShiftRandom.getSeedInt() ^ 0x6050);
        int[] codes14 = new int["".length()];
        CharCursor cursor14 = new CharCursor("");
        int pos14 = 0;
        while (cursor14.hasNext()) {
            int ch = cursor14.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            // value - (key37 ^ pos14). With key37 = 6, positions 0, 1, 2 subtract 6, 7, 4.
            codes14[pos14] = kind.encode(kind.decode(ch) - (key37 ^ pos14));
            pos14++;
        }
        map8.put(text33, new BarcodeType(text36, new String(codes14, 0, pos14)));

        // The key is the enum name; both strings of the pair come from ApkIntegrityChecker
        // helpers.
        registry.put(ScanDataCollection.LabelType.CODE39.name(),
                new BarcodeType(
                        ApkIntegrityChecker.decodeOffset("", (short) (PcgRandom.getSalt() ^ 0x4952)),
                        ApkIntegrityChecker.decodeRotated("", (short) (ScrambledRandom.getSeedInt() ^ 0x4fe3))
                )
        );

        HashMap<String, BarcodeType> map9 = registry;
        String text38 = ScanDataCollection.LabelType.CODE93.name();
        // className comes from CryptoUtil.decodeXorStringD, called before the loop below.
        String text39 = CryptoUtil.decodeXorStringD("", (short) (ScrambledRandom.getSeedInt() ^ 0x2547));
        short key40 = (short) (SeedSource.getSeedInt() ^ 0x5e8e);
        int[] codes15 = new int["".length()];
        CharCursor cursor15 = new CharCursor("");
        int pos15 = 0;
        while (cursor15.hasNext()) {
            int ch = cursor15.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            // Twice key40 plus the index, added to each value.
            codes15[pos15] = kind.encode(key40 + key40 + pos15 + kind.decode(ch));
            pos15++;
        }
        map9.put(text38, new BarcodeType(text39, new String(codes15, 0, pos15)));

        // Both strings come from helper calls, evaluated className first, then fieldName.
        registry.put(ScanDataCollection.LabelType.COMPOSITE_AB.name(),
                new BarcodeType(
                        Mixer.decodeStringSum("", (short) (XorKeyD.getKey() ^ 0x4f4a)),
                        ScanUtils.decodeShifted("", (short) (RandomSource2.getSeedValue() ^ 0x6033), (short) (RandomSource2.getSeedValue() ^ 0x6cd3))
                )
        );

        HashMap<String, BarcodeType> map10 = registry;
        String text41 = ScanDataCollection.LabelType.COMPOSITE_C.name();
        short key42 = (short) (XorShiftRandom.getSeedInt() ^ 0x6776);
        int[] codes16 = new int["".length()];
        CharCursor cursor16 = new CharCursor("");
        int pos16 = 0;
        while (cursor16.hasNext()) {
            int ch = cursor16.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            // value - (key42 + pos16), the shift growing by one per character.
            codes16[pos16] = kind.encode(kind.decode(ch) - (key42 + pos16));
            pos16++;
        }
        // fieldName comes from ScannerHelpers.decodeIndexXor with two ScrambledRandom keys.
        map10.put(text41,
                new BarcodeType(
                        new String(codes16, 0, pos16),
                        ScannerHelpers.decodeIndexXor("", (short) (ScrambledRandom.getSeedInt() ^ 0x5066), (short) (ScrambledRandom.getSeedInt() ^ 0x79a7))
                )
        );

        HashMap<String, BarcodeType> map11 = registry;
        String text43 = ScanDataCollection.LabelType.COUPON.name();
        // className comes from ScanUtils.decodeKeyed before the table loop.
        String text44 = ScanUtils.decodeKeyed("", (short) (SeedSource.getSeedInt() ^ 0x26e), (short) (SeedSource.getSeedInt() ^ 0x7363));
        short key45 = (short) (PseudoRandom.getSeed() ^ 0xffffd5a7);
        int[] codes17 = new int["".length()];
        CharCursor cursor17 = new CharCursor("");
        int pos17 = 0;
        while (cursor17.hasNext()) {
            int ch = cursor17.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            int value = kind.decode(ch);
            short[] table = KeyTable.keys;
            // (table[i] ^ (key45 + key45 + pos17)) + value.
            codes17[pos17] = kind.encode((table[pos17 % table.length] ^ key45 + key45 + pos17) + value);
            pos17++;
        }
        map11.put(text43, new BarcodeType(text44, new String(codes17, 0, pos17)));

        // Both strings come from helpers, with the same helper pair as GS1_DATABAR_LIM, MAXICODE,
        // TRIOPTIC39 and WEBCODE but different masks.
        registry.put(ScanDataCollection.LabelType.D2OF5.name(),
                new BarcodeType(
                        Mixer.decodeTwoKeysPlaceholder("", (short) (PseudoRandom.getSeed() ^ 0xffffa11b), (short) (PseudoRandom.getSeed() ^ 0xfffff7f4)),
                        ScanUtils.decodeOffset("", (short) (MersenneTwister.nextInt() ^ 0xffffd42f), (short) (MersenneTwister.nextInt() ^ 0xffffc0b2))
                )
        );

        HashMap<String, BarcodeType> map12 = registry;
        String text46 = ScanDataCollection.LabelType.DATABAR_COUPON.name();
        short key47 = (short) (RandomSource2.getSeedValue() ^ 0x7c53);
        int[] codes18 = new int["".length()];
        CharCursor cursor18 = new CharCursor("");
        int pos18 = 0;
        while (cursor18.hasNext()) {
            int ch = cursor18.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            // value - (3 * key47 + pos18); with key47 = 1, position 0 subtracts 3.
            codes18[pos18] = kind.encode(kind.decode(ch) - (key47 + key47 + key47 + pos18));
            pos18++;
        }
        // fieldName comes from CryptoUtil.decodeXorStringC with two PseudoRandom keys.
        map12.put(text46,
                new BarcodeType(
                        new String(codes18, 0, pos18),
                        CryptoUtil.decodeXorStringC("", (short) (PseudoRandom.getSeed() ^ 0xffffd765), (short) (PseudoRandom.getSeed() ^ 0xffff91a7))
                )
        );

        HashMap<String, BarcodeType> map13 = registry;
        String text48 = ScanDataCollection.LabelType.DATAMATRIX.name();
        // className comes from ApkIntegrityChecker.decodeMixed before the loop.
        String text49 = ApkIntegrityChecker.decodeMixed("", (short) (PseudoRandom.getSeed() ^ 0xffffca67), (short) (PseudoRandom.getSeed() ^ 0xffffe8da));
        short key50 = (short) (PcgRandom.getSalt() ^ 0x3f33);
        int[] codes19 = new int["".length()];
        CharCursor cursor19 = new CharCursor("");
        int pos19 = 0;
        while (cursor19.hasNext()) {
            int ch = cursor19.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            // (key50 ^ pos19) + value. XOR with the index: key50 = 4 gives 4, 5, 6, 7, 0 for
            // positions 0 to 4.
            codes19[pos19] = kind.encode((key50 ^ pos19) + kind.decode(ch));
            pos19++;
        }
        map13.put(text48, new BarcodeType(text49, new String(codes19, 0, pos19)));

        HashMap<String, BarcodeType> map14 = registry;
        String text51 = ScanDataCollection.LabelType.DUTCHPOSTAL.name();
        short key52 = (short) (RandomSource2.getSeedValue() ^ 0x774a);
        short key53 = (short) (RandomSource2.getSeedValue() ^ 0x28eb);
        int[] codes20 = new int["".length()];
        CharCursor cursor20 = new CharCursor("");
        int pos20 = 0;
        while (cursor20.hasNext()) {
            int ch = cursor20.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            // (pos20 * key53 ^ key52) + value.
            codes20[pos20] = kind.encode((pos20 * key53 ^ key52) + kind.decode(ch));
            pos20++;
        }
        // className is the loop result and fieldName comes from ScannerHelpers.decodeXorIndex.
        map14.put(text51, new BarcodeType(new String(codes20, 0, pos20), ScannerHelpers.decodeXorIndex("", (short) (RandomSource2.getSeedValue() ^ 0x4d40))));

        HashMap<String, BarcodeType> map15 = registry;
        String text54 = ScanDataCollection.LabelType.EAN128.name();
        String text55 = ApkIntegrityChecker.decodeOffset("", (short) (ScrambledRandom.getSeedInt() ^ 0x7eb7));
        short key56 = (short) (PcgRandom.getSalt() ^ 0x855);
        int[] codes21 = new int["".length()];
        CharCursor cursor21 = new CharCursor("");
        int pos21 = 0;
        while (cursor21.hasNext()) {
            int ch = cursor21.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            int value = kind.decode(ch);
            short[] table = KeyTable.keys;
            // value - (table[i] ^ (key56 + pos21)).
            codes21[pos21] = kind.encode(value - (table[pos21 % table.length] ^ key56 + pos21));
            pos21++;
        }
        map15.put(text54, new BarcodeType(text55, new String(codes21, 0, pos21)));

        HashMap<String, BarcodeType> map16 = registry;
        String text57 = ScanDataCollection.LabelType.EAN13.name();
        // className comes from CryptoUtil.decodeXorStringD, then fieldName from the loop.
        String text58 = CryptoUtil.decodeXorStringD("", (short) (PseudoRandom.getSeed() ^ 0xffffd037));
        short key59 = (short) (RandomSource2.getSeedValue() ^ 0x2542);
        int[] codes22 = new int["".length()];
        CharCursor cursor22 = new CharCursor("");
        int pos22 = 0;
        while (cursor22.hasNext()) {
            int ch = cursor22.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            // Twice key59 plus the index, added.
            codes22[pos22] = kind.encode(key59 + key59 + pos22 + kind.decode(ch));
            pos22++;
        }
        map16.put(text57, new BarcodeType(text58, new String(codes22, 0, pos22)));

        HashMap<String, BarcodeType> map17 = registry;
        String text60 = ScanDataCollection.LabelType.EAN8.name();
        short key61 = (short) (XorKeyD.getKey() ^ 0x1fc8);
        int[] codes23 = new int["".length()];
        CharCursor cursor23 = new CharCursor("");
        int pos23 = 0;
        while (cursor23.hasNext()) {
            int ch = cursor23.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            // value - (key61 + key61 + pos23).
            codes23[pos23] = kind.encode(kind.decode(ch) - (key61 + key61 + pos23));
            pos23++;
        }
        String text62 = new String(codes23, 0, pos23);
        short key63 = (short) (PcgRandom.getSalt() ^ 0x4402);
        short key64 = (short) (PcgRandom.getSalt() ^ 0x1ce2);
        int[] codes24 = new int["".length()];
        CharCursor cursor24 = new CharCursor("");
        int pos24 = 0;
        while (cursor24.hasNext()) {
            int ch = cursor24.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            // value - (key63 + pos24) - key64 subtracts key63 + key64 + pos24.
            codes24[pos24] = kind.encode(kind.decode(ch) - (key63 + pos24) - key64);
            pos24++;
        }
        map17.put(text60, new BarcodeType(text62, new String(codes24, 0, pos24)));

        HashMap<String, BarcodeType> map18 = registry;
        String text65 = ScanDataCollection.LabelType.GS1_DATABAR.name();
        // className comes from ScannerHelpers.decodeSubtract before the loop runs.
        String text66 = ScannerHelpers.decodeSubtract("", (short) (PseudoRandom.getSeed() ^ 0xffffad2e));
        short key67 = (short) (MersenneTwister.nextInt() ^ 0xffffff4f);
        short key68 = (short) (MersenneTwister.nextInt() ^ 0xfffffb71);
        int[] codes25 = new int["".length()];
        CharCursor cursor25 = new CharCursor("");
        int pos25 = 0;
        while (cursor25.hasNext()) {
            int ch = cursor25.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            // key67 + pos25 + value - key68, with MersenneTwister keys cut to 16 bits.
            codes25[pos25] = kind.encode(key67 + pos25 + kind.decode(ch) - key68);
            pos25++;
        }
        map18.put(text65, new BarcodeType(text66, new String(codes25, 0, pos25)));

        HashMap<String, BarcodeType> map19 = registry;
        String text69 = ScanDataCollection.LabelType.GS1_DATABAR_EXP.name();
        short key70 = (short) (ScrambledRandom.getSeedInt() ^ 0x4095);
        short key71 = (short) (ScrambledRandom.getSeedInt() ^ 0x30b3);
        int[] codes26 = new int["".length()];
        CharCursor cursor26 = new CharCursor("");
        int pos26 = 0;
        while (cursor26.hasNext()) {
            int ch = cursor26.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            int value = kind.decode(ch);
            short[] table = KeyTable.keys;
            // value - (table[i] ^ ((pos26 * key71) + key70)).
            codes26[pos26] = kind.encode(value - (table[pos26 % table.length] ^ pos26 * key71 + key70));
            pos26++;
        }
        String text72 = new String(codes26, 0, pos26);
        short key73 = (short) (SeedSource.getSeedInt() ^ 0x543f);
        int[] codes27 = new int["".length()];
        CharCursor cursor27 = new CharCursor("");
        int pos27 = 0;
        while (cursor27.hasNext()) {
            int ch = cursor27.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            int value = kind.decode(ch);
            short[] table = KeyTable.keys;
            // (table[i] ^ (key73 + key73 + pos27)) + value.
            codes27[pos27] = kind.encode((table[pos27 % table.length] ^ key73 + key73 + pos27) + value);
            pos27++;
        }
        map19.put(text69, new BarcodeType(text72, new String(codes27, 0, pos27)));

        // Both strings come from helpers seeded by XorShiftRandom and RandomSource2.
        registry.put(ScanDataCollection.LabelType.GS1_DATABAR_LIM.name(),
                new BarcodeType(
                        Mixer.decodeTwoKeysPlaceholder("", (short) (XorShiftRandom.getSeedInt() ^ 0x550c), (short) (XorShiftRandom.getSeedInt() ^ 0x7f39)),
                        ScanUtils.decodeOffset("", (short) (RandomSource2.getSeedValue() ^ 0x6514), (short) (RandomSource2.getSeedValue() ^ 0x7291))
                )
        );

        HashMap<String, BarcodeType> map20 = registry;
        String text74 = ScanDataCollection.LabelType.HANXIN.name();
        // className comes from ApkIntegrityChecker.decodeCipher.
        String text75 = ApkIntegrityChecker.decodeCipher("", (short) (XorKeyD.getKey() ^ 0x835));
        short key76 = (short) (XorKeyD.getKey() ^ 0x984);
        short key77 = (short) (XorKeyD.getKey() ^ 0x285f);
        int[] codes28 = new int["".length()];
        CharCursor cursor28 = new CharCursor("");
        int pos28 = 0;
        while (cursor28.hasNext()) {
            int ch = cursor28.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            // value + pos28 + key76 + key77.
            codes28[pos28] = kind.encode(key76 + pos28 + kind.decode(ch) + key77);
            pos28++;
        }
        map20.put(text74, new BarcodeType(text75, new String(codes28, 0, pos28)));

        // Both strings come from helpers, all keyed from XorKeyD.
        registry.put(ScanDataCollection.LabelType.I2OF5.name(),
                new BarcodeType(
                        ApkIntegrityChecker.decodeMixed("", (short) (XorKeyD.getKey() ^ 0x71c5), (short) (XorKeyD.getKey() ^ 0x7de6)),
                        CryptoUtil.decodeXorStringB("", (short) (XorKeyD.getKey() ^ 0x1521))
                )
        );

        HashMap<String, BarcodeType> map21 = registry;
        String text78 = ScanDataCollection.LabelType.IATA2OF5.name();
        short key79 = (short) (MersenneTwister.nextInt() ^ 0xfffff6f1);
        short key80 = (short) (MersenneTwister.nextInt() ^ 0xfffff431);
        int[] codes29 = new int["".length()];
        CharCursor cursor29 = new CharCursor("");
        int pos29 = 0;
        while (cursor29.hasNext()) {
            int ch = cursor29.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            // (pos29 * key80 ^ key79) + value.
            codes29[pos29] = kind.encode((pos29 * key80 ^ key79) + kind.decode(ch));
            pos29++;
        }
        String text81 = new String(codes29, 0, pos29);
        short key82 = (short) (PseudoRandom.getSeed() ^ 0xffffc93d);
        int[] codes30 = new int["".length()];
        CharCursor cursor30 = new CharCursor("");
        int pos30 = 0;
        while (cursor30.hasNext()) {
            int ch = cursor30.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            // value - (key82 ^ pos30).
            codes30[pos30] = kind.encode(kind.decode(ch) - (key82 ^ pos30));
            pos30++;
        }
        map21.put(text78, new BarcodeType(text81, new String(codes30, 0, pos30)));

        HashMap<String, BarcodeType> map22 = registry;
        String text83 = ScanDataCollection.LabelType.ISBT128.name();
        // className comes from ApkIntegrityChecker.decodeOffset before the loop.
        String text84 = ApkIntegrityChecker.decodeOffset("", (short) (RandomSource2.getSeedValue() ^ 0x6fad));
        short key85 = (short) (RandomSource2.getSeedValue() ^ 0x529f);
        int[] codes31 = new int["".length()];
        CharCursor cursor31 = new CharCursor("");
        int pos31 = 0;
        while (cursor31.hasNext()) {
            int ch = cursor31.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            int value = kind.decode(ch);
            short[] table = KeyTable.keys;
            // value - (table[i] ^ (key85 + pos31)).
            codes31[pos31] = kind.encode(value - (table[pos31 % table.length] ^ key85 + pos31));
            pos31++;
        }
        map22.put(text83, new BarcodeType(text84, new String(codes31, 0, pos31)));

        HashMap<String, BarcodeType> map23 = registry;
        String text86 = ScanDataCollection.LabelType.JAPPOSTAL.name();
        // className comes from CryptoUtil.decodeXorStringD.
        String text87 = CryptoUtil.decodeXorStringD("", (short) (MersenneTwister.nextInt() ^ 0xffffe6ee));
        short key88 = (short) (XorShiftRandom.getSeedInt() ^ 0x7cd8);
        int[] codes32 = new int["".length()];
        CharCursor cursor32 = new CharCursor("");
        int pos32 = 0;
        while (cursor32.hasNext()) {
            int ch = cursor32.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            // Twice key88 plus the index, added.
            codes32[pos32] = kind.encode(key88 + key88 + pos32 + kind.decode(ch));
            pos32++;
        }
        map23.put(text86, new BarcodeType(text87, new String(codes32, 0, pos32)));

        HashMap<String, BarcodeType> map24 = registry;
        String text89 = ScanDataCollection.LabelType.KOREAN_3OF5.name();
        short key90 = (short) (MersenneTwister.nextInt() ^ 0xffffd90b);
        int[] codes33 = new int["".length()];
        CharCursor cursor33 = new CharCursor("");
        int pos33 = 0;
        while (cursor33.hasNext()) {
            int ch = cursor33.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            // value - (key90 + key90 + pos33).
            codes33[pos33] = kind.encode(kind.decode(ch) - (key90 + key90 + pos33));
            pos33++;
        }
        // fieldName comes from ScanUtils.decodeShifted with two XorShiftRandom keys.
        map24.put(text89,
                new BarcodeType(
                        new String(codes33, 0, pos33),
                        ScanUtils.decodeShifted("", (short) (XorShiftRandom.getSeedInt() ^ 0x4588), (short) (XorShiftRandom.getSeedInt() ^ 0x30fb))
                )
        );

        HashMap<String, BarcodeType> map25 = registry;
        String text91 = ScanDataCollection.LabelType.MAILMARK.name();
        short key92 = (short) (PcgRandom.getSalt() ^ 0x659b);
        int[] codes34 = new int["".length()];
        CharCursor cursor34 = new CharCursor("");
        int pos34 = 0;
        while (cursor34.hasNext()) {
            int ch = cursor34.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            // value - (key92 + pos34).
            codes34[pos34] = kind.encode(kind.decode(ch) - (key92 + pos34));
            pos34++;
        }
        // fieldName comes from ScannerHelpers.decodeIndexXor seeded by SeedSource.
        map25.put(text91,
                new BarcodeType(
                        new String(codes34, 0, pos34),
                        ScannerHelpers.decodeIndexXor("", (short) (SeedSource.getSeedInt() ^ 0x1ec), (short) (SeedSource.getSeedInt() ^ 0x764))
                )
        );

        HashMap<String, BarcodeType> map26 = registry;
        String text93 = ScanDataCollection.LabelType.MATRIX_2OF5.name();
        short key94 = (short) (XorShiftRandom.getSeedInt() ^ 0x3bc);
        short key95 = (short) (XorShiftRandom.getSeedInt() ^ 0x236a);
        int[] codes35 = new int["".length()];
        CharCursor cursor35 = new CharCursor("");
        int pos35 = 0;
        while (cursor35.hasNext()) {
            int ch = cursor35.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            int value = kind.decode(ch);
            short[] table = KeyTable.keys;
            // value - (table[i] ^ ((pos35 * key95) + key94)).
            codes35[pos35] = kind.encode(value - (table[pos35 % table.length] ^ pos35 * key95 + key94));
            pos35++;
        }
        // className is the loop result and fieldName comes from Mixer.decodeStringTable.
        map26.put(text93, new BarcodeType(new String(codes35, 0, pos35), Mixer.decodeStringTable("", (short) (XorShiftRandom.getSeedInt() ^ 0x376d))));

        // Both strings come from helpers, all four keys from RandomSource2.
        registry.put(ScanDataCollection.LabelType.MAXICODE.name(),
                new BarcodeType(
                        Mixer.decodeTwoKeysPlaceholder("", (short) (RandomSource2.getSeedValue() ^ 0x6fab), (short) (RandomSource2.getSeedValue() ^ 0x73b3)),
                        ScanUtils.decodeOffset("", (short) (RandomSource2.getSeedValue() ^ 0xf3f), (short) (RandomSource2.getSeedValue() ^ 0x1298))
                )
        );

        HashMap<String, BarcodeType> map27 = registry;
        String text96 = ScanDataCollection.LabelType.MICROPDF.name();
        short key97 = (short) (PseudoRandom.getSeed() ^ 0xffffa008);
        int[] codes36 = new int["".length()];
        CharCursor cursor36 = new CharCursor("");
        int pos36 = 0;
        while (cursor36.hasNext()) {
            int ch = cursor36.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            // value - (3 * key97 + pos36).
            codes36[pos36] = kind.encode(kind.decode(ch) - (key97 + key97 + key97 + pos36));
            pos36++;
        }
        String text98 = new String(codes36, 0, pos36);
        short key99 = (short) (PseudoRandom.getSeed() ^ 0xfffffdd8);
        short key100 = (short) (PseudoRandom.getSeed() ^ 0xffffd78a);
        int[] codes37 = new int["".length()];
        CharCursor cursor37 = new CharCursor("");
        int pos37 = 0;
        while (cursor37.hasNext()) {
            int ch = cursor37.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            // value + pos37 + key99 + key100.
            codes37[pos37] = kind.encode(key99 + pos37 + kind.decode(ch) + key100);
            pos37++;
        }
        map27.put(text96, new BarcodeType(text98, new String(codes37, 0, pos37)));

        HashMap<String, BarcodeType> map28 = registry;
        String text101 = ScanDataCollection.LabelType.MICROQR.name();
        short key102 = (short) (XorShiftRandom.getSeedInt() ^ 0x2ac);
        short key103 = (short) (XorShiftRandom.getSeedInt() ^ 0x2978);
        int[] codes38 = new int["".length()];
        CharCursor cursor38 = new CharCursor("");
        int pos38 = 0;
        while (cursor38.hasNext()) {
            int ch = cursor38.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            int value = kind.decode(ch);
            short[] table = KeyTable.keys;
            // (table[i] ^ (2 * key102 + pos38 * key103)) + value.
            codes38[pos38] = kind.encode((table[pos38 % table.length] ^ key102 + key102 + pos38 * key103) + value);
            pos38++;
        }
        String text104 = new String(codes38, 0, pos38);
        short key105 = (short) (ScrambledRandom.getSeedInt() ^ 0x1cad);
        int[] codes39 = new int["".length()];
        CharCursor cursor39 = new CharCursor("");
        int pos39 = 0;
        while (cursor39.hasNext()) {
            int ch = cursor39.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            // (key105 ^ pos39) + value.
            codes39[pos39] = kind.encode((key105 ^ pos39) + kind.decode(ch));
            pos39++;
        }
        map28.put(text101, new BarcodeType(text104, new String(codes39, 0, pos39)));

        HashMap<String, BarcodeType> map29 = registry;
        String text106 = ScanDataCollection.LabelType.MSI.name();
        short key107 = (short) (PseudoRandom.getSeed() ^ 0xffffc5e0);
        short key108 = (short) (PseudoRandom.getSeed() ^ 0xfffffcd5);
        int[] codes40 = new int["".length()];
        CharCursor cursor40 = new CharCursor("");
        int pos40 = 0;
        while (cursor40.hasNext()) {
            int ch = cursor40.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            // (pos40 * key108 ^ key107) + value.
            codes40[pos40] = kind.encode((pos40 * key108 ^ key107) + kind.decode(ch));
            pos40++;
        }
        String text109 = new String(codes40, 0, pos40);
        short key110 = (short) (RandomSource2.getSeedValue() ^ 0x7f36);
        int[] codes41 = new int["".length()];
        CharCursor cursor41 = new CharCursor("");
        int pos41 = 0;
        while (cursor41.hasNext()) {
            int ch = cursor41.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            // value - (key110 ^ pos41).
            codes41[pos41] = kind.encode(kind.decode(ch) - (key110 ^ pos41));
            pos41++;
        }
        map29.put(text106, new BarcodeType(text109, new String(codes41, 0, pos41)));

        // Both strings come from ApkIntegrityChecker helpers, as for CODE39.
        registry.put(ScanDataCollection.LabelType.OCR.name(),
                new BarcodeType(
                        ApkIntegrityChecker.decodeOffset("", (short) (RandomSource2.getSeedValue() ^ 0x1229)),
                        ApkIntegrityChecker.decodeRotated("", (short) (MersenneTwister.nextInt() ^ 0xffffd5b5))
                )
        );

        HashMap<String, BarcodeType> map30 = registry;
        String text111 = ScanDataCollection.LabelType.PDF417.name();
        short key112 = (short) (XorKeyD.getKey() ^ 0x4e65);
        int[] codes42 = new int["".length()];
        CharCursor cursor42 = new CharCursor("");
        int pos42 = 0;
        while (cursor42.hasNext()) {
            int ch = cursor42.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            // value + key112 + pos42.
            codes42[pos42] = kind.encode(key112 + pos42 + kind.decode(ch));
            pos42++;
        }
        String text113 = new String(codes42, 0, pos42);
        short key114 = (short) (XorShiftRandom.getSeedInt() ^ 0x1e98);
        int[] codes43 = new int["".length()];
        CharCursor cursor43 = new CharCursor("");
        int pos43 = 0;
        while (cursor43.hasNext()) {
            int ch = cursor43.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            // Twice key114 plus the index, added.
            codes43[pos43] = kind.encode(key114 + key114 + pos43 + kind.decode(ch));
            pos43++;
        }
        map30.put(text111, new BarcodeType(text113, new String(codes43, 0, pos43)));

        HashMap<String, BarcodeType> map31 = registry;
        String text115 = ScanDataCollection.LabelType.QRCODE.name();
        short key116 = (short) (XorShiftRandom.getSeedInt() ^ 0x7ba6);
        int[] codes44 = new int["".length()];
        CharCursor cursor44 = new CharCursor("");
        int pos44 = 0;
        while (cursor44.hasNext()) {
            int ch = cursor44.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            // value - (key116 + key116 + pos44).
            codes44[pos44] = kind.encode(kind.decode(ch) - (key116 + key116 + pos44));
            pos44++;
        }
        // fieldName comes from ScanUtils.decodeShifted with two RandomSource2 keys.
        map31.put(text115,
                new BarcodeType(
                        new String(codes44, 0, pos44),
                        ScanUtils.decodeShifted("", (short) (RandomSource2.getSeedValue() ^ 0x2dac), (short) (RandomSource2.getSeedValue() ^ 0x2447))
                )
        );

        HashMap<String, BarcodeType> map32 = registry;
        String text117 = ScanDataCollection.LabelType.SIGNATURE.name();
        short key118 = (short) (XorShiftRandom.getSeedInt() ^ 0x3e04);
        int[] codes45 = new int["".length()];
        CharCursor cursor45 = new CharCursor("");
        int pos45 = 0;
        while (cursor45.hasNext()) {
            int ch = cursor45.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            // value - (key118 + pos45).
            codes45[pos45] = kind.encode(kind.decode(ch) - (key118 + pos45));
            pos45++;
        }
        String text119 = new String(codes45, 0, pos45);
        short key120 = (short) (XorKeyD.getKey() ^ 0x41b8);
        short key121 = (short) (XorKeyD.getKey() ^ 0x64c9);
        int[] codes46 = new int["".length()];
        CharCursor cursor46 = new CharCursor("");
        int pos46 = 0;
        while (cursor46.hasNext()) {
            int ch = cursor46.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            // key120 + pos46 + value - key121.
            codes46[pos46] = kind.encode(key120 + pos46 + kind.decode(ch) - key121);
            pos46++;
        }
        map32.put(text117, new BarcodeType(text119, new String(codes46, 0, pos46)));

        HashMap<String, BarcodeType> map33 = registry;
        String text122 = ScanDataCollection.LabelType.TLC39.name();
        short key123 = (short) (PseudoRandom.getSeed() ^ 0xffffd622);
        short key124 = (short) (PseudoRandom.getSeed() ^ 0xffffc36a);
        int[] codes47 = new int["".length()];
        CharCursor cursor47 = new CharCursor("");
        int pos47 = 0;
        while (cursor47.hasNext()) {
            int ch = cursor47.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            int value = kind.decode(ch);
            short[] table = KeyTable.keys;
            // value - (table[i] ^ ((pos47 * key124) + key123)).
            codes47[pos47] = kind.encode(value - (table[pos47 % table.length] ^ pos47 * key124 + key123));
            pos47++;
        }
        // className is the loop result and fieldName comes from Mixer.decodeStringTable.
        map33.put(text122, new BarcodeType(new String(codes47, 0, pos47), Mixer.decodeStringTable("", (short) (XorKeyD.getKey() ^ 0x1356))));

        // Both strings come from helpers.
        registry.put(ScanDataCollection.LabelType.TRIOPTIC39.name(),
                new BarcodeType(
                        Mixer.decodeTwoKeysPlaceholder("", (short) (XorShiftRandom.getSeedInt() ^ 0x6953), (short) (XorShiftRandom.getSeedInt() ^ 0x84c)),
                        ScanUtils.decodeOffset("", (short) (MersenneTwister.nextInt() ^ 0xffff8898), (short) (MersenneTwister.nextInt() ^ 0xfffff507))
                )
        );

        HashMap<String, BarcodeType> map34 = registry;
        String text125 = ScanDataCollection.LabelType.UKPOSTAL.name();
        short key126 = (short) (XorShiftRandom.getSeedInt() ^ 0x3de);
        int[] codes48 = new int["".length()];
        CharCursor cursor48 = new CharCursor("");
        int pos48 = 0;
        while (cursor48.hasNext()) {
            int ch = cursor48.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            // value - (3 * key126 + pos48).
            codes48[pos48] = kind.encode(kind.decode(ch) - (key126 + key126 + key126 + pos48));
            pos48++;
        }
        String text127 = new String(codes48, 0, pos48);
        short key128 = (short) (PseudoRandom.getSeed() ^ 0xffffedfb);
        short key129 = (short) (PseudoRandom.getSeed() ^ 0xffffb4b0);
        int[] codes49 = new int["".length()];
        CharCursor cursor49 = new CharCursor("");
        int pos49 = 0;
        while (cursor49.hasNext()) {
            int ch = cursor49.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            // value + pos49 + key128 + key129.
            codes49[pos49] = kind.encode(key128 + pos49 + kind.decode(ch) + key129);
            pos49++;
        }
        map34.put(text125, new BarcodeType(text127, new String(codes49, 0, pos49)));

        HashMap<String, BarcodeType> map35 = registry;
        String text130 = ScanDataCollection.LabelType.UPCA.name();
        short key131 = (short) (XorShiftRandom.getSeedInt() ^ 0x1a7c);
        short key132 = (short) (XorShiftRandom.getSeedInt() ^ 0x1b00);
        int[] codes50 = new int["".length()];
        CharCursor cursor50 = new CharCursor("");
        int pos50 = 0;
        while (cursor50.hasNext()) {
            int ch = cursor50.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            int value = kind.decode(ch);
            short[] table = KeyTable.keys;
            // (table[i] ^ (2 * key131 + pos50 * key132)) + value.
            codes50[pos50] = kind.encode((table[pos50 % table.length] ^ key131 + key131 + pos50 * key132) + value);
            pos50++;
        }
        // className is the loop result and fieldName comes from CryptoUtil.decodeXorStringB.
        map35.put(text130, new BarcodeType(new String(codes50, 0, pos50), CryptoUtil.decodeXorStringB("", (short) (PcgRandom.getSalt() ^ 0x14ee))));

        // Both strings come from ScannerHelpers helpers.
        registry.put(ScanDataCollection.LabelType.UPCE0.name(),
                new BarcodeType(
                        ScannerHelpers.decodeWithKeys("", (short) (MersenneTwister.nextInt() ^ 0xffffbca7), (short) (MersenneTwister.nextInt() ^ 0xffffbdc2)),
                        ScannerHelpers.decodeXorIndex("", (short) (SeedSource.getSeedInt() ^ 0x47b2))
                )
        );

        HashMap<String, BarcodeType> map36 = registry;
        String text133 = ScanDataCollection.LabelType.UPCE1.name();
        short key134 = (short) (XorShiftRandom.getSeedInt() ^ 0x2ae7);
        int[] codes51 = new int["".length()];
        CharCursor cursor51 = new CharCursor("");
        int pos51 = 0;
        while (cursor51.hasNext()) {
            int ch = cursor51.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            // Three times key134 plus the index, added.
            codes51[pos51] = kind.encode(key134 + key134 + key134 + pos51 + kind.decode(ch));
            pos51++;
        }
        // fieldName comes from ApkIntegrityChecker.decodeRotated.
        map36.put(text133, new BarcodeType(new String(codes51, 0, pos51), ApkIntegrityChecker.decodeRotated("", (short) (MersenneTwister.nextInt() ^ 0xffff89e1))));

        // Both strings come from helpers, className from CryptoUtil.decodeXorStringD.
        registry.put(ScanDataCollection.LabelType.US4STATE.name(),
                new BarcodeType(
                        CryptoUtil.decodeXorStringD("", (short) (XorKeyD.getKey() ^ 0x1700)),
                        Mixer.decodeStringKey("", (short) (SeedSource.getSeedInt() ^ 0x352e))
                )
        );

        // Both strings come from helpers, className from Mixer.decodeStringSum.
        registry.put(ScanDataCollection.LabelType.US4STATE_FICS.name(),
                new BarcodeType(
                        Mixer.decodeStringSum("", (short) (XorKeyD.getKey() ^ 0xf2d)),
                        ScanUtils.decodeShifted("", (short) (PseudoRandom.getSeed() ^ 0xffffbd00), (short) (PseudoRandom.getSeed() ^ 0xffffef25))
                )
        );

        HashMap<String, BarcodeType> map37 = registry;
        String text135 = ScanDataCollection.LabelType.USPLANET.name();
        short key136 = (short) (MersenneTwister.nextInt() ^ 0xffffd084);
        int[] codes52 = new int["".length()];
        CharCursor cursor52 = new CharCursor("");
        int pos52 = 0;
        while (cursor52.hasNext()) {
            int ch = cursor52.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            // value - (key136 + pos52).
            codes52[pos52] = kind.encode(kind.decode(ch) - (key136 + pos52));
            pos52++;
        }
        // fieldName comes from ScannerHelpers.decodeIndexXor with two PseudoRandom keys.
        map37.put(text135,
                new BarcodeType(
                        new String(codes52, 0, pos52),
                        ScannerHelpers.decodeIndexXor("", (short) (PseudoRandom.getSeed() ^ 0xfffff775), (short) (PseudoRandom.getSeed() ^ 0xffff8715))
                )
        );

        // Both strings come from helpers, className from ScanUtils.decodeKeyed.
        registry.put(ScanDataCollection.LabelType.USPOSTNET.name(),
                new BarcodeType(
                        ScanUtils.decodeKeyed("", (short) (XorKeyD.getKey() ^ 0x6c9c), (short) (XorKeyD.getKey() ^ 0x37a5)),
                        Mixer.decodeStringTable("", (short) (PcgRandom.getSalt() ^ 0x4777))
                )
        );

        // Both strings come from helpers, as for D2OF5.
        registry.put(ScanDataCollection.LabelType.WEBCODE.name(),
                new BarcodeType(
                        Mixer.decodeTwoKeysPlaceholder("", (short) (MersenneTwister.nextInt() ^ 0xffffa70d), (short) (MersenneTwister.nextInt() ^ 0xffff8374)),
                        ScanUtils.decodeOffset("", (short) (PseudoRandom.getSeed() ^ 0xfffffabf), (short) (PseudoRandom.getSeed() ^ 0xffffb7e9))
                )
        );

        // The last entry is keyed by a decoded string instead of a LabelType name, so it sits in
        // the same map as the enum-keyed entries. If that string equals a name used above, this
        // put replaces that entry.
        registry.put(ApkIntegrityChecker.decodeCipher("", (short) (RandomSource2.getSeedValue() ^ 0x7b39)),
                new BarcodeType(
                        CryptoUtil.decodeXorStringC("", (short) (XorShiftRandom.getSeedInt() ^ 0x20fe), (short) (XorShiftRandom.getSeedInt() ^ 0x71be)),
                        ApkIntegrityChecker.decodeMixed("", (short) (ScrambledRandom.getSeedInt() ^ 0x3a07), (short) (ScrambledRandom.getSeedInt() ^ 0x479a))
                )
        );
    }

    /**
     * Reads the static String field named fieldName from clazz and registers bt under its value.
     */
    public static boolean registerField(Class<?> clazz, String fieldName, BarcodeType bt) {
        // Stays false on every path that falls through to the end. The only true result is the
        // early return after a successful put.
        boolean registered = false;
        // A null class, field name or pair skips the lookup entirely; the else branch logs and the
        // method returns false.
        if ((clazz != null) && (fieldName != null) && (bt != null)) {
            try {
                // getField finds public fields only, inherited ones included. Field.get ignores
                // its argument for a static field. For an instance field, the String argument is
                // not an instance of clazz (unless clazz is String or a supertype), so get throws
                // IllegalArgumentException, which is caught below. A non-String value fails the
                // cast with an uncaught ClassCastException.
                String fieldValue = (String) clazz.getField(fieldName).get("");
                // Needs registry to be non-null; loadSymbologies assigns it before any call. A
                // field holding null files bt under the null key, and an existing equal key has
                // its pair replaced.
                registry.put(fieldValue, bt);
                short key1 = (short) (ScrambledRandom.getSeedInt() ^ 0x2464);
                short key2 = (short) (ScrambledRandom.getSeedInt() ^ 0x6936);
                int[] codes = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int pos = 0;
                while (cursor.hasNext()) {
                    int ch = cursor.nextChar();
                    CharKind kind = CharKind.kindOf(ch);
                    // value - (key1 + pos) + key2 shifts by key2 - key1 - pos, one step less per
                    // character.
                    codes[pos] = kind.encode(kind.decode(ch) - (key1 + pos) + key2);
                    pos++;
                }
                String tag = new String(codes, 0, pos);
                // The message is the reflected field's name followed by a decoded suffix.
                StringBuilder builder = new StringBuilder().append(fieldName);
                short key4 = (short) (SeedSource.getSeedInt() ^ 0x7fd5);
                int[] codes1 = new int["".length()];
                CharCursor cursor1 = new CharCursor("");
                int pos1 = 0;
                while (cursor1.hasNext()) {
                    int ch = cursor1.nextChar();
                    CharKind kind = CharKind.kindOf(ch);
                    // value - (3 * key4 + pos1).
                    codes1[pos1] = kind.encode(kind.decode(ch) - (key4 + key4 + key4 + pos1));
                    pos1++;
                }
                String suffix = new String(codes1, 0, pos1);
                // Logs only after the put, so the entry is already in the map when this message
                // appears.
                Logger.D(tag, builder.append(suffix).toString());
                return true;
            } catch (NoSuchFieldException e) {
                short key1 = (short) (XorKeyD.getKey() ^ 0x2f19);
                short key2 = (short) (XorKeyD.getKey() ^ 0xada);
                int[] codes = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int pos = 0;
                while (cursor.hasNext()) {
                    int ch = cursor.nextChar();
                    CharKind kind = CharKind.kindOf(ch);
                    // value + pos + key1 + key2, both keys from XorKeyD.
                    codes[pos] = kind.encode(key1 + pos + kind.decode(ch) + key2);
                    pos++;
                }
                String tag = new String(codes, 0, pos);
                StringBuilder builder = new StringBuilder().append(fieldName);
                short key4 = (short) (PseudoRandom.getSeed() ^ 0xfffff6bf);
                short key5 = (short) (PseudoRandom.getSeed() ^ 0xffffd2b2);
                int[] codes1 = new int["".length()];
                CharCursor cursor1 = new CharCursor("");
                int pos1 = 0;
                while (cursor1.hasNext()) {
                    int ch = cursor1.nextChar();
                    CharKind kind = CharKind.kindOf(ch);
                    int value = kind.decode(ch);
                    short[] table = KeyTable.keys;
                    // (table[i] ^ (2 * key4 + pos1 * key5)) + value.
                    codes1[pos1] = kind.encode((table[pos1 % table.length] ^ key4 + key4 + pos1 * key5) + value);
                    pos1++;
                }
                Logger.D(tag, builder.append(new String(codes1, 0, pos1)).toString());
            } catch (IllegalArgumentException e) {
                short key1 = (short) (RandomSource2.getSeedValue() ^ 0x2bd4);
                int[] codes = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int pos = 0;
                while (cursor.hasNext()) {
                    int ch = cursor.nextChar();
                    CharKind kind = CharKind.kindOf(ch);
                    // (key1 ^ pos) + value.
                    codes[pos] = kind.encode((key1 ^ pos) + kind.decode(ch));
                    pos++;
                }
                Logger.D(new String(codes, 0, pos), fieldName + ScannerHelpers.decodeWithKeys("", (short) (MersenneTwister.nextInt() ^ 0xfffff21a), (short) (MersenneTwister.nextInt() ^ 0xffff861a)));
            } catch (IllegalAccessException e) {
                String tag = ScannerHelpers.decodeXorIndex("", (short) (PcgRandom.getSalt() ^ 0x2d70));
                StringBuilder builder = new StringBuilder().append(fieldName);
                short key2 = (short) (ScrambledRandom.getSeedInt() ^ 0x6fa4);
                int[] codes = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int pos = 0;
                while (cursor.hasNext()) {
                    int ch = cursor.nextChar();
                    CharKind kind = CharKind.kindOf(ch);
                    // Three times key2 plus the index, added.
                    codes[pos] = kind.encode(key2 + key2 + key2 + pos + kind.decode(ch));
                    pos++;
                }
                Logger.D(tag, builder.append(new String(codes, 0, pos)).toString());
            }
        } else {
            // The null-argument path logs two fixed decoded strings and does not include
            // fieldName, which may itself be null here.
            Logger.D(Mixer.decodeStringTable("", (short) (XorKeyD.getKey() ^ 0x2c39)), Mixer.decodeTwoKeysPlaceholder("", (short) (PcgRandom.getSalt() ^ 0x4986), (short) (PcgRandom.getSalt() ^ 0x4352)));
        }
        // Reached only by the failure paths, so the value is always false here.
        return registered;
    }
}
