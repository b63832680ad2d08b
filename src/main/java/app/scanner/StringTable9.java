/*
 * Builds a table of 256 strings once, when the class is initialized, and hands them out by index.
 * Some slots are filled by an inline loop that shifts each character of a literal by an amount
 * that depends on its position and on short keys from several key-provider classes. Other slots
 * are filled by helper decoder classes, and the rest are assigned a literal directly. The JVM runs
 * the static initializer on first use of the class, so the table is complete before lookup or
 * isByteRange can run. lookup returns the stored entry, or computes a replacement string on each
 * call when the entry has length zero.
 */
package app.scanner;

/**
 * Holds only static members: named int constants, the string table, and two index helpers.
 */
public class StringTable9 {
    /**
     * These constants are compile-time values whose names repeat their values. Callers get them
     * inlined, so changing one needs the callers recompiled too.
     */
    public static final int INT_35 = 35;
    public static final int INT_36 = 36;
    public static final int INT_31 = 31;
    public static final int INT_21 = 21;
    public static final int INT_16 = 16;
    public static final int INT_4 = 4;
    public static final int INT_3 = 3;
    public static final int INT_23 = 23;
    public static final int INT_29 = 29;
    public static final int INT_30 = 30;
    public static final int INT_255 = 255;
    public static final int INT_9 = 9;
    public static final int INT_34 = 34;
    public static final int INT_25 = 25;
    public static final int INT_13 = 13;
    public static final int INT_15 = 15;
    public static final int INT_27 = 27;
    public static final int INT_2 = 2;
    public static final int INT_1 = 1;
    public static final int INT_11 = 11;
    public static final int INT_0 = 0;
    public static final int INT_20 = 20;
    public static final int INT_24 = 24;
    public static final int INT_39 = 39;
    /**
     * Holds the same value as INT_255; INT_255_MASK2 does too, and INT_0_ALT matches INT_0.
     */
    public static final int INT_255_MASK = 255;
    public static final int INT_14 = 14;
    public static final int INT_8 = 8;
    public static final int INT_12 = 12;
    public static final int INT_0_ALT = 0;
    public static final int INT_32 = 32;
    public static final int INT_255_MASK2 = 255;
    public static final int INT_22 = 22;
    public static final int INT_5 = 5;
    public static final int INT_26 = 26;
    public static final int INT_33 = 33;
    public static final int INT_17 = 17;
    public static final int INT_19 = 19;
    public static final int INT_38 = 38;
    public static final int INT_6 = 6;
    public static final int INT_18 = 18;
    public static final int INT_7 = 7;
    public static final int INT_28 = 28;
    public static final int INT_10 = 10;
    public static final int INT_37 = 37;
    /**
     * Assigned exactly once, at the end of the static initializer, after all 256 slots hold a
     * value. A caller that reaches this field through normal class initialization never sees a
     * half-filled array.
     */
    public static final String[] table;

    // Fills the 256-entry table; entries are decoded from encoded literals with runtime keys.
    static {
        // The array is built in a local first and published only at the end. If any decoding step
        // throws, the class fails to initialize with ExceptionInInitializerError, and later uses
        // fail with NoClassDefFoundError.
        String[] strings = new String[256];
        // Each delegated slot passes a literal plus one or two keys. Each key is a provider value
        // XORed with a constant and cast to short, which keeps only the low 16 bits, so the upper
        // bits of masks like 0xffffaa53 have no effect after the cast.
        strings[0] = StringDecoderD.decodeShifted("", (short) (KeySourceB.nextInt() ^ 0xffffaa53),
                (short) (KeySourceB.nextInt() ^ 0xfffffeb9));
        // The cast keeps the low 16 bits as a signed short. In the int arithmetic below it is
        // sign-extended, so a key can act as a negative offset.
        short key0 = (short) (KeyProviderB.getSeedInt() ^ 0x3760);
        // The output array is sized by the literal's char count. That is enough because the loop
        // writes one value per item the reader returns, and count0 is also the number of valid
        // slots.
        int[] codePoints0 = new int["".length()];
        CodePointReader reader0 = new CodePointReader("");
        int count0 = 0;
        // Per item: CharDecoder.kindOf picks a decoder for that code point, decode turns it into a
        // number, the shift is applied, and encode turns the shifted number back with the same
        // decoder.
        while (reader0.hasNext()) {
            int codePoint = reader0.nextChar();
            CharDecoder decoder = CharDecoder.kindOf(codePoint);
            // Subtracts key0 plus the position. For example, with key0 = 10 the item at position 2
            // is lowered by 12 and the next one by 13.
            codePoints0[count0] = decoder.encode(decoder.decode(codePoint) - (key0 + count0));
            count0++;
        }
        // Only the first count0 ints are used. String(int[], int, int) throws
        // IllegalArgumentException if any of them is not a valid Unicode code point.
        strings[1] = new String(codePoints0, 0, count0);
        // Two keys come from two successive calls to the same provider, evaluated left to right in
        // argument order.
        strings[2] = StringDecoderB.decodeAddDifference("", (short) (KeySourceB.nextInt() ^ 0xfffffc7e), (short) (KeySourceB.nextInt() ^ 0xffffcf25));
        // The two keys are read in this order, key1 and then key2. Their roles in the loop below
        // differ, so swapping them changes the result.
        short key1 = (short) (SeedKeyC.getSeedValue() ^ 0x28e8);
        short key2 = (short) (SeedKeyC.getSeedValue() ^ 0x2aa8);
        int[] codePoints1 = new int["".length()];
        CodePointReader reader1 = new CodePointReader("");
        int count1 = 0;
        while (reader1.hasNext()) {
            int codePoint = reader1.nextChar();
            CharDecoder decoder = CharDecoder.kindOf(codePoint);
            int value = decoder.decode(codePoint);
            short[] xorKeys = XorTable.KEYS;
            // Java binds * and + tighter than ^, so the shift is XorTable.KEYS[i mod length] ^
            // (i*key2 + key1). For example, i = 2, key2 = 3 and key1 = 5 give table[2] ^ 11. The
            // modulo wraps the index once the position passes the table length.
            codePoints1[count1] = decoder.encode(value - (xorKeys[count1 % xorKeys.length] ^ count1 * key2 + key1));
            count1++;
        }
        strings[3] = new String(codePoints1, 0, count1);
        // This is a one-key helper call; the helper's own rule produces the slot.
        strings[4] = StringDecoderB2.decodeStringTable("", (short) (KeyC.getSalt() ^ 0x2754));
        // Two keys are taken from the same seed source, first key3 and then key4.
        short key3 = (short) (BundleKeyProvider.getSeed() ^ 0xffffd429);
        short key4 = (short) (BundleKeyProvider.getSeed() ^ 0xffffced6);
        int[] codePoints2 = new int["".length()];
        CodePointReader reader2 = new CodePointReader("");
        int count2 = 0;
        while (reader2.hasNext()) {
            int codePoint = reader2.nextChar();
            CharDecoder decoder = CharDecoder.kindOf(codePoint);
            // The product is computed before the XOR: (i*key4) ^ key3. For example, i = 3, key4 =
            // 2 and key3 = 5 give 6 ^ 5 = 3, which is then subtracted.
            codePoints2[count2] = decoder.encode(decoder.decode(codePoint) - (count2 * key4 ^ key3));
            count2++;
        }
        strings[5] = new String(codePoints2, 0, count2);
        // Both helper calls take their keys from one provider. The keys are computed before the
        // helper runs.
        strings[6] = StringDecoderD.decodeOffset("", (short) (KeySeedA.getSeedInt() ^ 0x501f), (short) (KeySeedA.getSeedInt() ^ 0x2d92));
        strings[7] = StringDecoderJ.decodeCipher("", (short) (KeySeedB.getKey() ^ 0x288c));
        // The keys are read from the provider in order, key5 and then key6, and both are added in
        // the loop below.
        short key5 = (short) (KeySourceB.nextInt() ^ 0xffffd674);
        short key6 = (short) (KeySourceB.nextInt() ^ 0xfffffe32);
        int[] codePoints3 = new int["".length()];
        CodePointReader reader3 = new CodePointReader("");
        int count3 = 0;
        while (reader3.hasNext()) {
            int codePoint = reader3.nextChar();
            CharDecoder decoder = CharDecoder.kindOf(codePoint);
            // The terms are added in int arithmetic, so the shift is key5 + key6 + i. The keys are
            // sign-extended shorts, so their sum may be negative.
            codePoints3[count3] = decoder.encode(key5 + count3 + decoder.decode(codePoint) + key6);
            count3++;
        }
        strings[8] = new String(codePoints3, 0, count3);
        short key7 = (short) (KeySeedA.getSeedInt() ^ 0x2487);
        short key8 = (short) (KeySeedA.getSeedInt() ^ 0x22dc);
        int[] codePoints4 = new int["".length()];
        CodePointReader reader4 = new CodePointReader("");
        int count4 = 0;
        while (reader4.hasNext()) {
            int codePoint = reader4.nextChar();
            CharDecoder decoder = CharDecoder.kindOf(codePoint);
            int value = decoder.decode(codePoint);
            short[] xorKeys = XorTable.KEYS;
            // Evaluated as (KEYS[i mod length] ^ (2*key7 + i*key8)) + value. The XOR result is
            // added here, whereas slot 3 subtracts it.
            codePoints4[count4] = decoder.encode((xorKeys[count4 % xorKeys.length] ^ key7 + key7 + count4 * key8) + value);
            count4++;
        }
        strings[9] = new String(codePoints4, 0, count4);
        short key9 = (short) (KeyProviderB.getSeedInt() ^ 0x7b8c);
        int[] codePoints5 = new int["".length()];
        CodePointReader reader5 = new CodePointReader("");
        int count5 = 0;
        while (reader5.hasNext()) {
            int codePoint = reader5.nextChar();
            CharDecoder decoder = CharDecoder.kindOf(codePoint);
            // XORs key9 with the position and adds the result. For example, key9 = 12 at position
            // 1 adds 13, and at position 4 adds 8, not 16.
            codePoints5[count5] = decoder.encode((key9 ^ count5) + decoder.decode(codePoint));
            count5++;
        }
        strings[10] = new String(codePoints5, 0, count5);
        // This is a two-key helper call; the next slot uses a one-key helper from the same class.
        strings[11] = StringDecoderB.decodeIndexXor("", (short) (BundleKeyProvider.getSeed() ^ 0xffffa72a), (short) (BundleKeyProvider.getSeed() ^ 0xffff9d4b));
        strings[12] = StringDecoderB.decodeXorIndex("", (short) (KeySeedA.getSeedInt() ^ 0x13af));
        short key10 = (short) (KeySourceB.nextInt() ^ 0xffffc3e9);
        int[] codePoints6 = new int["".length()];
        CodePointReader reader6 = new CodePointReader("");
        int count6 = 0;
        while (reader6.hasNext()) {
            int codePoint = reader6.nextChar();
            CharDecoder decoder = CharDecoder.kindOf(codePoint);
            // The shift is three times key10 plus the position. For example, key10 = 4 at position
            // 2 adds 14.
            codePoints6[count6] = decoder.encode(key10 + key10 + key10 + count6 + decoder.decode(codePoint));
            count6++;
        }
        strings[13] = new String(codePoints6, 0, count6);
        short key11 = (short) (KeySeedB.getKey() ^ 0x67a7);
        int[] codePoints7 = new int["".length()];
        CodePointReader reader7 = new CodePointReader("");
        int count7 = 0;
        while (reader7.hasNext()) {
            int codePoint = reader7.nextChar();
            CharDecoder decoder = CharDecoder.kindOf(codePoint);
            int value = decoder.decode(codePoint);
            short[] xorKeys = XorTable.KEYS;
            // Evaluated as value - (KEYS[i mod length] ^ (key11 + i)). The addition binds tighter
            // than the XOR.
            codePoints7[count7] = decoder.encode(value - (xorKeys[count7 % xorKeys.length] ^ key11 + count7));
            count7++;
        }
        strings[14] = new String(codePoints7, 0, count7);
        short key12 = (short) (BundleKeyProvider.getSeed() ^ 0xfffff043);
        int[] codePoints8 = new int["".length()];
        CodePointReader reader8 = new CodePointReader("");
        int count8 = 0;
        while (reader8.hasNext()) {
            int codePoint = reader8.nextChar();
            CharDecoder decoder = CharDecoder.kindOf(codePoint);
            // Adds key12 plus the position, so consecutive items are shifted by consecutive
            // amounts.
            codePoints8[count8] = decoder.encode(key12 + count8 + decoder.decode(codePoint));
            count8++;
        }
        strings[15] = new String(codePoints8, 0, count8);
        short key13 = (short) (FieldKeyProvider.getSeedInt() ^ 0x25a5);
        int[] codePoints9 = new int["".length()];
        CodePointReader reader9 = new CodePointReader("");
        int count9 = 0;
        while (reader9.hasNext()) {
            int codePoint = reader9.nextChar();
            CharDecoder decoder = CharDecoder.kindOf(codePoint);
            // Adds twice key13 plus the position. For example, key13 = 7 at position 0 adds 14.
            codePoints9[count9] = decoder.encode(key13 + key13 + count9 + decoder.decode(codePoint));
            count9++;
        }
        strings[16] = new String(codePoints9, 0, count9);
        // This is a one-key helper call; the key comes from a different provider than the
        // neighbouring slots.
        strings[17] = StringDecoderB2.decodeStringKey("", (short) (KeyProviderB.getSeedInt() ^ 0x7b54));
        short key14 = (short) (BundleKeyProvider.getSeed() ^ 0xffffc1b5);
        short key15 = (short) (BundleKeyProvider.getSeed() ^ 0xfffff9ae);
        int[] codePoints10 = new int["".length()];
        CodePointReader reader10 = new CodePointReader("");
        int count10 = 0;
        while (reader10.hasNext()) {
            int codePoint = reader10.nextChar();
            CharDecoder decoder = CharDecoder.kindOf(codePoint);
            // Subtracts (key14 + i) and then key15. For example, key14 = 3, key15 = 2 and i = 1
            // lower the value by 6.
            codePoints10[count10] = decoder.encode(decoder.decode(codePoint) - (key14 + count10) - key15);
            count10++;
        }
        strings[18] = new String(codePoints10, 0, count10);
        // Slots 19 through 23 are produced by helper calls in index order, each with its own key
        // constants.
        strings[19] = StringDecoderB.decodeSubtract("", (short) (KeySeedB.getKey() ^ 0x7d88));
        strings[20] = StringDecoderB.decodeAddDifference("",
                (short) (KeyC.getSalt() ^ 0x3b75), (short) (KeyC.getSalt() ^ 0x1172));
        strings[21] = StringDecoderD.decodeKeyed("", (short) (KeySeedA.getSeedInt() ^ 0x513e), (short) (KeySeedA.getSeedInt() ^ 0x57dd));
        strings[22] = StringDecoderB2.decodeStringTable("", (short) (KeySeedA.getSeedInt() ^ 0x5c07));
        strings[23] = StringDecoderB2.decodeStringTwoKeys("", (short) (BundleKeyProvider.getSeed() ^ 0xffff90c5), (short) (BundleKeyProvider.getSeed() ^ 0xffffe565));
        short key16 = (short) (KeyC.getSalt() ^ 0x1c86);
        short key17 = (short) (KeyC.getSalt() ^ 0x5340);
        int[] codePoints11 = new int["".length()];
        CodePointReader reader11 = new CodePointReader("");
        int count11 = 0;
        while (reader11.hasNext()) {
            int codePoint = reader11.nextChar();
            CharDecoder decoder = CharDecoder.kindOf(codePoint);
            // Subtracts key16 plus the position, then adds key17. The net shift is key17 - key16 -
            // i.
            codePoints11[count11] = decoder.encode(decoder.decode(codePoint) - (key16 + count11) + key17);
            count11++;
        }
        strings[24] = new String(codePoints11, 0, count11);
        // The same helper method used for slot 7 is called here with a different provider and
        // constant.
        strings[25] = StringDecoderJ.decodeCipher("", (short) (KeyC.getSalt() ^ 0x5ee));
        strings[26] = StringDecoderD2.decodeXorStringC("", (short) (KeySeedB.getKey() ^ 0x3db4), (short) (KeySeedB.getKey() ^ 0x5404));
        strings[27] = StringDecoderJ.decodeMixed("", (short) (KeySeedA.getSeedInt() ^ 0x6fef), (short) (KeySeedA.getSeedInt() ^ 0x76ec));
        strings[28] = StringDecoderD2.decodeXorStringB("", (short) (BundleKeyProvider.getSeed() ^ 0xffffbb60));
        short key18 = (short) (FieldKeyProvider.getSeedInt() ^ 0x1155);
        short key19 = (short) (FieldKeyProvider.getSeedInt() ^ 0x3ffd);
        int[] codePoints12 = new int["".length()];
        CodePointReader reader12 = new CodePointReader("");
        int count12 = 0;
        while (reader12.hasNext()) {
            int codePoint = reader12.nextChar();
            CharDecoder decoder = CharDecoder.kindOf(codePoint);
            // Evaluated as ((i*key19) ^ key18) + value. For example, i = 2, key19 = 3 and key18 =
            // 1 give (6 ^ 1) = 7 added.
            codePoints12[count12] = decoder.encode((count12 * key19 ^ key18) + decoder.decode(codePoint));
            count12++;
        }
        strings[29] = new String(codePoints12, 0, count12);
        // Slots 30 and 31 come from one-key helpers with different providers.
        strings[30] = StringDecoderB.decodeXorIndex("", (short) (FieldKeyProvider.getSeedInt() ^ 0x1521));
        strings[31] = StringDecoderJ.decodeOffset("", (short) (KeySeedB.getKey() ^ 0xccd));
        short key20 = (short) (KeyC.getSalt() ^ 0x52b);
        int[] codePoints13 = new int["".length()];
        CodePointReader reader13 = new CodePointReader("");
        int count13 = 0;
        while (reader13.hasNext()) {
            int codePoint = reader13.nextChar();
            CharDecoder decoder = CharDecoder.kindOf(codePoint);
            int value = decoder.decode(codePoint);
            short[] xorKeys = XorTable.KEYS;
            // This loop has the same shape as slot 14's, with key20 from KeyC in place of key11.
            codePoints13[count13] = decoder.encode(value - (xorKeys[count13 % xorKeys.length] ^ key20 + count13));
            count13++;
        }
        strings[32] = new String(codePoints13, 0, count13);
        // Slots 33 and 34 come from one-key helpers.
        strings[33] = StringDecoderD2.decodeXorStringA("", (short) (FieldKeyProvider.getSeedInt() ^ 0x551));
        strings[34] = StringDecoderB2.decodeStringSum("", (short) (BundleKeyProvider.getSeed() ^ 0xffffb875));
        short key21 = (short) (KeyC.getSalt() ^ 0x5999);
        int[] codePoints14 = new int["".length()];
        CodePointReader reader14 = new CodePointReader("");
        int count14 = 0;
        while (reader14.hasNext()) {
            int codePoint = reader14.nextChar();
            CharDecoder decoder = CharDecoder.kindOf(codePoint);
            // Subtracts twice key21 plus the position. For example, key21 = 5 at position 3 lowers
            // the value by 13.
            codePoints14[count14] = decoder.encode(decoder.decode(codePoint) - (key21 + key21 + count14));
            count14++;
        }
        strings[35] = new String(codePoints14, 0, count14);
        // Both keys are drawn from BundleKeyProvider, which also feeds several other slots.
        strings[36] = StringDecoderD.decodeShifted("", (short) (BundleKeyProvider.getSeed() ^ 0xffffb2a7), (short) (BundleKeyProvider.getSeed() ^ 0xffff8cd4));
        short key22 = (short) (KeySeedB.getKey() ^ 0x1dda);
        int[] codePoints15 = new int["".length()];
        CodePointReader reader15 = new CodePointReader("");
        int count15 = 0;
        while (reader15.hasNext()) {
            int codePoint = reader15.nextChar();
            CharDecoder decoder = CharDecoder.kindOf(codePoint);
            // Subtracts key22 plus the position; this is the same rule as slot 1 with a different
            // key.
            codePoints15[count15] = decoder.encode(decoder.decode(codePoint) - (key22 + count15));
            count15++;
        }
        strings[37] = new String(codePoints15, 0, count15);
        short key23 = (short) (KeySeedB.getKey() ^ 0x7841);
        short key24 = (short) (KeySeedB.getKey() ^ 0x6bba);
        int[] codePoints16 = new int["".length()];
        CodePointReader reader16 = new CodePointReader("");
        int count16 = 0;
        while (reader16.hasNext()) {
            int codePoint = reader16.nextChar();
            CharDecoder decoder = CharDecoder.kindOf(codePoint);
            // Adds key23 plus the position and subtracts key24. The net shift is key23 - key24 +
            // i.
            codePoints16[count16] = decoder.encode(key23 + count16 + decoder.decode(codePoint) - key24);
            count16++;
        }
        strings[38] = new String(codePoints16, 0, count16);
        short key25 = (short) (KeyProviderB.getSeedInt() ^ 0x4995);
        short key26 = (short) (KeyProviderB.getSeedInt() ^ 0x16c8);
        int[] codePoints17 = new int["".length()];
        CodePointReader reader17 = new CodePointReader("");
        int count17 = 0;
        while (reader17.hasNext()) {
            int codePoint = reader17.nextChar();
            CharDecoder decoder = CharDecoder.kindOf(codePoint);
            int value = decoder.decode(codePoint);
            short[] xorKeys = XorTable.KEYS;
            // This loop has the same shape as slot 3's: value - (KEYS[i mod length] ^ (i*key26 +
            // key25)).
            codePoints17[count17] = decoder.encode(value - (xorKeys[count17 % xorKeys.length] ^ count17 * key26 + key25));
            count17++;
        }
        strings[39] = new String(codePoints17, 0, count17);
        short key27 = (short) (KeyC.getSalt() ^ 0x50e6);
        int[] codePoints18 = new int["".length()];
        CodePointReader reader18 = new CodePointReader("");
        int count18 = 0;
        while (reader18.hasNext()) {
            int codePoint = reader18.nextChar();
            CharDecoder decoder = CharDecoder.kindOf(codePoint);
            int value = decoder.decode(codePoint);
            short[] xorKeys = XorTable.KEYS;
            // Evaluated as (KEYS[i mod length] ^ (2*key27 + i)) + value. It matches slot 9 but has
            // no multiplied key.
            codePoints18[count18] = decoder.encode((xorKeys[count18 % xorKeys.length] ^ key27 + key27 + count18) + value);
            count18++;
        }
        strings[40] = new String(codePoints18, 0, count18);
        short key28 = (short) (KeyC.getSalt() ^ 0x7659);
        short key29 = (short) (KeyC.getSalt() ^ 0x4aa4);
        int[] codePoints19 = new int["".length()];
        CodePointReader reader19 = new CodePointReader("");
        int count19 = 0;
        while (reader19.hasNext()) {
            int codePoint = reader19.nextChar();
            CharDecoder decoder = CharDecoder.kindOf(codePoint);
            // Subtracts (i*key29) ^ key28. It is the subtracting counterpart of slot 29's rule.
            codePoints19[count19] = decoder.encode(decoder.decode(codePoint) - (count19 * key29 ^ key28));
            count19++;
        }
        strings[41] = new String(codePoints19, 0, count19);
        short key30 = (short) (FieldKeyProvider.getSeedInt() ^ 0x1b1a);
        short key31 = (short) (FieldKeyProvider.getSeedInt() ^ 0x3d9a);
        int[] codePoints20 = new int["".length()];
        CodePointReader reader20 = new CodePointReader("");
        int count20 = 0;
        while (reader20.hasNext()) {
            int codePoint = reader20.nextChar();
            CharDecoder decoder = CharDecoder.kindOf(codePoint);
            // The net shift is key31 - key30 - i, the same rule as slot 24 with keys from
            // FieldKeyProvider.
            codePoints20[count20] = decoder.encode(decoder.decode(codePoint) - (key30 + count20) + key31);
            count20++;
        }
        strings[42] = new String(codePoints20, 0, count20);
        // Slots 43 through 48 come from helper calls in index order. Slot 45's two keys are read
        // in argument order.
        strings[43] = StringDecoderJ.decodeCipher("", (short) (SeedKeyC.getSeedValue() ^ 0x5f09));
        strings[44] = StringDecoderD2.decodeXorStringC("", (short) (KeyProviderB.getSeedInt() ^ 0x210f), (short) (KeyProviderB.getSeedInt() ^ 0x5393));
        strings[45] = StringDecoderJ.decodeMixed("", (short) (BundleKeyProvider.getSeed() ^ 0xffff88fe),
                (short) (BundleKeyProvider.getSeed() ^ 0xfffffa64));
        strings[46] = StringDecoderD2.decodeXorStringB("", (short) (KeySeedA.getSeedInt() ^ 0x7b9f));
        strings[47] = StringDecoderB.decodeIndexXor("", (short) (KeyC.getSalt() ^ 0x50f6), (short) (KeyC.getSalt() ^ 0xf35));
        strings[48] = StringDecoderB.decodeXorIndex("", (short) (BundleKeyProvider.getSeed() ^ 0xffffc404));
        short key32 = (short) (SeedKeyC.getSeedValue() ^ 0x155c);
        int[] codePoints21 = new int["".length()];
        CodePointReader reader21 = new CodePointReader("");
        int count21 = 0;
        while (reader21.hasNext()) {
            int codePoint = reader21.nextChar();
            CharDecoder decoder = CharDecoder.kindOf(codePoint);
            // Adds three times key32 plus the position, the same rule as slot 13 with a SeedKeyC
            // key.
            codePoints21[count21] = decoder.encode(key32 + key32 + key32 + count21 + decoder.decode(codePoint));
            count21++;
        }
        strings[49] = new String(codePoints21, 0, count21);
        // Slots 50 through 137 are assigned a literal directly, with no key or decoding step.
        strings[50] = "";
        strings[51] = "";
        strings[52] = "";
        strings[53] = "";
        strings[54] = "";
        strings[55] = "";
        strings[56] = "";
        strings[57] = "";
        strings[58] = "";
        strings[59] = "";
        strings[60] = "";
        strings[61] = "";
        strings[62] = "";
        strings[63] = "";
        strings[64] = "";
        strings[65] = "";
        strings[66] = "";
        strings[67] = "";
        strings[68] = "";
        strings[69] = "";
        strings[70] = "";
        strings[71] = "";
        strings[72] = "";
        strings[73] = "";
        strings[74] = "";
        strings[75] = "";
        strings[76] = "";
        strings[77] = "";
        strings[78] = "";
        strings[79] = "";
        strings[80] = "";
        strings[81] = "";
        strings[82] = "";
        strings[83] = "";
        strings[84] = "";
        strings[85] = "";
        strings[86] = "";
        strings[87] = "";
        strings[88] = "";
        strings[89] = "";
        strings[90] = "";
        strings[91] = "";
        strings[92] = "";
        strings[93] = "";
        strings[94] = "";
        strings[95] = "";
        strings[96] = "";
        strings[97] = "";
        strings[98] = "";
        strings[99] = "";
        strings[100] = "";
        strings[101] = "";
        strings[102] = "";
        strings[103] = "";
        strings[104] = "";
        strings[105] = "";
        strings[106] = "";
        strings[107] = "";
        strings[108] = "";
        strings[109] = "";
        strings[110] = "";
        strings[111] = "";
        strings[112] = "";
        strings[113] = "";
        strings[114] = "";
        strings[115] = "";
        strings[116] = "";
        strings[117] = "";
        strings[118] = "";
        strings[119] = "";
        strings[120] = "";
        strings[121] = "";
        strings[122] = "";
        strings[123] = "";
        strings[124] = "";
        strings[125] = "";
        strings[126] = "";
        strings[127] = "";
        strings[128] = "";
        strings[129] = "";
        strings[130] = "";
        strings[131] = "";
        strings[132] = "";
        strings[133] = "";
        strings[134] = "";
        strings[135] = "";
        strings[136] = "";
        strings[137] = "";
        // Slots 138 through 140 are filled by one helper call, one inline loop and another helper
        // call.
        strings[138] = StringDecoderJ.decodeRotated("", (short) (KeySeedA.getSeedInt() ^ 0x71cf));
        short key33 = (short) (SeedKeyC.getSeedValue() ^ 0x7071);
        int[] codePoints22 = new int["".length()];
        CodePointReader reader22 = new CodePointReader("");
        int count22 = 0;
        while (reader22.hasNext()) {
            int codePoint = reader22.nextChar();
            CharDecoder decoder = CharDecoder.kindOf(codePoint);
            // Adds key33 plus the position, the same rule as slot 15.
            codePoints22[count22] = decoder.encode(key33 + count22 + decoder.decode(codePoint));
            count22++;
        }
        strings[139] = new String(codePoints22, 0, count22);
        strings[140] = StringDecoderB2.decodeStringSum("",
                (short) (SeedKeyC.getSeedValue() ^ 0x27ee));
        // Slots 141 through 254 are assigned a literal directly, like slots 50 to 137.
        strings[141] = "";
        strings[142] = "";
        strings[143] = "";
        strings[144] = "";
        strings[145] = "";
        strings[146] = "";
        strings[147] = "";
        strings[148] = "";
        strings[149] = "";
        strings[150] = "";
        strings[151] = "";
        strings[152] = "";
        strings[153] = "";
        strings[154] = "";
        strings[155] = "";
        strings[156] = "";
        strings[157] = "";
        strings[158] = "";
        strings[159] = "";
        strings[160] = "";
        strings[161] = "";
        strings[162] = "";
        strings[163] = "";
        strings[164] = "";
        strings[165] = "";
        strings[166] = "";
        strings[167] = "";
        strings[168] = "";
        strings[169] = "";
        strings[170] = "";
        strings[171] = "";
        strings[172] = "";
        strings[173] = "";
        strings[174] = "";
        strings[175] = "";
        strings[176] = "";
        strings[177] = "";
        strings[178] = "";
        strings[179] = "";
        strings[180] = "";
        strings[181] = "";
        strings[182] = "";
        strings[183] = "";
        strings[184] = "";
        strings[185] = "";
        strings[186] = "";
        strings[187] = "";
        strings[188] = "";
        strings[189] = "";
        strings[190] = "";
        strings[191] = "";
        strings[192] = "";
        strings[193] = "";
        strings[194] = "";
        strings[195] = "";
        strings[196] = "";
        strings[197] = "";
        strings[198] = "";
        strings[199] = "";
        strings[200] = "";
        strings[201] = "";
        strings[202] = "";
        strings[203] = "";
        strings[204] = "";
        strings[205] = "";
        strings[206] = "";
        strings[207] = "";
        strings[208] = "";
        strings[209] = "";
        strings[210] = "";
        strings[211] = "";
        strings[212] = "";
        strings[213] = "";
        strings[214] = "";
        strings[215] = "";
        strings[216] = "";
        strings[217] = "";
        strings[218] = "";
        strings[219] = "";
        strings[220] = "";
        strings[221] = "";
        strings[222] = "";
        strings[223] = "";
        strings[224] = "";
        strings[225] = "";
        strings[226] = "";
        strings[227] = "";
        strings[228] = "";
        strings[229] = "";
        strings[230] = "";
        strings[231] = "";
        strings[232] = "";
        strings[233] = "";
        strings[234] = "";
        strings[235] = "";
        strings[236] = "";
        strings[237] = "";
        strings[238] = "";
        strings[239] = "";
        strings[240] = "";
        strings[241] = "";
        strings[242] = "";
        strings[243] = "";
        strings[244] = "";
        strings[245] = "";
        strings[246] = "";
        strings[247] = "";
        strings[248] = "";
        strings[249] = "";
        strings[250] = "";
        strings[251] = "";
        strings[252] = "";
        strings[253] = "";
        strings[254] = "";
        // Slot 255 is the last one filled. It uses the same helper method as slot 17.
        strings[255] = StringDecoderB2.decodeStringKey("", (short) (KeySourceB.nextInt() ^ 0xfffff9f6));
        // The table is published only after every index 0 to 255 has been assigned.
        table = strings;
    }

    // Empty entries are replaced by a separately decoded fallback string.
    public static final String lookup(int index) {
        // Index must lie in 0 to 255, or reading table[index] throws
        // ArrayIndexOutOfBoundsException before any fallback is tried.
        String result;
        // The fallback is chosen by a zero length, not by a null check. A null entry would throw
        // NullPointerException here.
        if (table[index].length() == 0) {
            // The two fallback keys come from KeySeedB, read in order, key1 and then key2.
            short key1 = (short) (KeySeedB.getKey() ^ 0x7ac1);
            short key2 = (short) (KeySeedB.getKey() ^ 0x13c);
            // The fallback uses the same per-item loop as the table slots. Its buffer is sized by
            // the literal's char count.
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.nextChar();
                CharDecoder decoder = CharDecoder.kindOf(codePoint);
                // Subtracts (key1 + i) and then key2. For example, key1 = 2, key2 = 1 and i = 3
                // lower the value by 6.
                codePoints[count] = decoder.encode(decoder.decode(codePoint) - (key1 + count) - key2);
                count++;
            }
            // The fallback is rebuilt on every call and never stored back into the table. Repeated
            // lookups of such a slot redo the loop each time.
            result = new String(codePoints, 0, count);
        } else {
            // A non-empty entry is returned as stored, so every call for that index returns the
            // same String object.
            result = table[index];
        }
        return result;
    }

    /**
     * Checks only the upper bound. For example, 255 and -1 both give true, so a caller must still
     * ensure index >= 0 before calling lookup.
     */
    public static final boolean isByteRange(int index) {
        return index <= 255;
    }
}
