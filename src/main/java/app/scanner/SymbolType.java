/*
 * A fixed set of ten symbol types, each pairing a display label with an integer code from 0 to 9.
 * The static block builds every label when the class loads, using either a keyed loop over each
 * character or a shared decode helper. It creates the ten constants and then registers each one in
 * byId under its code. fromCode looks a type up by code, and toString returns the label.
 */
package app.scanner;

import java.util.TreeMap;

public class SymbolType {
    public static final SymbolType TYPE_0;
    public static final SymbolType TYPE_1;
    public static final SymbolType TYPE_2;
    public static final SymbolType TYPE_3;
    public static final SymbolType TYPE_4;
    public static final SymbolType TYPE_5;
    public static final SymbolType TYPE_6;
    public static final SymbolType TYPE_7;
    public static final SymbolType TYPE_8;
    public static final SymbolType TYPE_9;
    /**
     * Filled only at the end of the static block, after all ten constants exist. Its keys are
     * Integer codes kept in ascending order.
     */
    public static TreeMap byId;
    public final String label;
    public final int code;

    static {
        // Both keys are a seed value XORed with a fixed constant. The loop subtracts (index *
        // key2) XOR key1 from each decoded position.
        short key1 = (short) (PseudoRandom.getSeed() ^ -6474);
        short key2 = (short) (PseudoRandom.getSeed() ^ -6834);
        String name2 = "";
        int[] buf = new int[name2.length()];
        CharCursor c = new CharCursor(name2);

        int i = 0;
        while (c.hasNext()) {
            int ch = c.nextChar();
            CharDecoder dec = CharDecoder.kindOf(ch);
            buf[i] = dec.encode(dec.decode(ch) - ((i * key2) ^ key1));
            i++;
        }


        TYPE_0 = new SymbolType(new String(buf, 0, i), 0);

        // For TYPE_1, each position has key3 + index subtracted and key4 added.
        short key3 = (short) (PcgRandom.getSalt() ^ 25292);
        short key4 = (short) (PcgRandom.getSalt() ^ 26754);
        String name1 = "";
        int[] buf1 = new int[name1.length()];
        CharCursor c1 = new CharCursor(name1);
        int i1 = 0;
        while (c1.hasNext()) {
            int ch = c1.nextChar();
            CharDecoder dec = CharDecoder.kindOf(ch);
            int pos = dec.decode(ch);
            buf1[i1] = dec.encode(pos - (key3 + i1) + key4);
            i1 = i1 + 1;
        }

        TYPE_1 = new SymbolType(new String(buf1, 0, i1), 1);

        // For TYPE_2, each position has three times key5 plus the index subtracted.
        short key5 = (short) (XorKeyD.getKey() ^ 9274);
        String name = "";
        int[] buf3 = new int[name.length()];
        CharCursor c3 = new CharCursor(name);
        int i3 = 0;
        while (c3.hasNext()) {
            int ch = c3.nextChar();
            CharDecoder dec = CharDecoder.kindOf(ch);
            buf3[i3] = dec.encode(dec.decode(ch) - ((key5 + key5 + key5) + i3));
            i3++;
        }

        TYPE_2 = new SymbolType(new String(buf3, 0, i3), 2);

        // For TYPE_3, both keys and the index are added to each position.
        short key7 = (short) (MersenneTwister.nextInt() ^ 64798);
        short key8 = (short) (MersenneTwister.nextInt() ^ 58107);
        String name4 = "";
        int[] buf4 = new int[name4.length()];
        CharCursor c4 = new CharCursor(name4);
        int i4 = 0;
        while (c4.hasNext()) {
            int ch = c4.nextChar();
            CharDecoder dec = CharDecoder.kindOf(ch);
            int pos = dec.decode(ch);
            buf4[i4] = dec.encode(key7 + i4 + pos + key8);
            i4 = i4 + 1;
        }

        TYPE_3 = new SymbolType(new String(buf4, 0, i4), 3);

        // TYPE_4 mixes in a subkey cycled from KeyTable.keys by index, the same scheme as
        // LabelCodec.setTitle.
        short key9 = (short) (XorShiftRandom.getSeedInt() ^ 2054);
        short key10 = (short) (XorShiftRandom.getSeedInt() ^ 20962);
        String name5 = "";
        int[] buf5 = new int[name5.length()];
        CharCursor c5 = new CharCursor(name5);
        int i5 = 0;
        while (c5.hasNext()) {
            int ch = c5.nextChar();
            CharDecoder dec = CharDecoder.kindOf(ch);
            int pos = dec.decode(ch);
            short[] table2 = KeyTable.keys;
            short subkey = table2[i5 % table2.length];
            buf5[i5] = dec.encode((((key9 + key9) + (i5 * key10)) ^ subkey) + pos);
            i5 = i5 + 1;
        }

        TYPE_4 = new SymbolType(new String(buf5, 0, i5), 4);

        // TYPE_5, TYPE_6, TYPE_7 and TYPE_9 hand their text and keys to shared decode helpers
        // rather than using an inline loop.
        short key11 = (short) (PcgRandom.getSalt() ^ 6343);
        String name6 = "";

        TYPE_5 = new SymbolType(CryptoUtil.decodeXorStringB(name6, key11), 5);

        short key12 = (short) (ScrambledRandom.getSeedInt() ^ 30713);
        short key13 = (short) (ScrambledRandom.getSeedInt() ^ 21423);
        String name7 = "";
        TYPE_6 = new SymbolType(ScannerHelpers.decodeIndexXor(name7, key12, key13), 6);

        short key14 = (short) (PseudoRandom.getSeed() ^ -6070);
        String name8 = "";
        TYPE_7 = new SymbolType(ScannerHelpers.decodeXorIndex(name8, key14), 7);

        // For TYPE_8, three times key15 plus the index is added to each position.
        short key15 = (short) (XorShiftRandom.getSeedInt() ^ 12948);
        String name9 = "";
        int[] buf17 = new int[name9.length()];
        CharCursor c17 = new CharCursor(name9);
        int i17 = 0;
        while (c17.hasNext()) {
            int ch = c17.nextChar();
            CharDecoder dec = CharDecoder.kindOf(ch);
            int pos = dec.decode(ch);
            buf17[i17] = dec.encode(key15 + key15 + key15 + i17 + pos);
            i17 = i17 + 1;
        }

        TYPE_8 = new SymbolType(new String(buf17, 0, i17), 8);

        short key16 = (short) (RandomSource2.getSeedValue() ^ 7421);
        String name10 = "";


        TYPE_9 = new SymbolType(ApkIntegrityChecker.decodeRotated(name10, key16), 9);
        // The map is created only after every constant is built, so each put stores a finished
        // instance. TreeMap sorts by key, so the order of the puts does not matter, and a repeated
        // code would replace the earlier entry.
        byId = new TreeMap();
        TreeMap treeMap = byId;
        Integer num = new Integer(TYPE_0.code);
        SymbolType symbolType = TYPE_0;
        treeMap.put(num, symbolType);
        TreeMap treeMap2 = byId;
        Integer num2 = new Integer(TYPE_1.code);
        SymbolType symbolType2 = TYPE_1;
        treeMap2.put(num2, symbolType2);
        TreeMap treeMap3 = byId;
        Integer num3 = new Integer(TYPE_2.code);
        SymbolType symbolType3 = TYPE_2;
        treeMap3.put(num3, symbolType3);
        TreeMap treeMap4 = byId;
        Integer num4 = new Integer(TYPE_3.code);
        SymbolType symbolType4 = TYPE_3;
        treeMap4.put(num4, symbolType4);
        TreeMap treeMap5 = byId;
        Integer num5 = new Integer(TYPE_4.code);
        SymbolType symbolType5 = TYPE_4;
        treeMap5.put(num5, symbolType5);
        TreeMap treeMap6 = byId;
        Integer num6 = new Integer(TYPE_5.code);
        SymbolType symbolType6 = TYPE_5;
        treeMap6.put(num6, symbolType6);
        TreeMap treeMap7 = byId;
        Integer num7 = new Integer(TYPE_6.code);
        SymbolType symbolType7 = TYPE_6;
        treeMap7.put(num7, symbolType7);
        TreeMap treeMap8 = byId;
        Integer num8 = new Integer(TYPE_7.code);
        SymbolType symbolType8 = TYPE_7;
        treeMap8.put(num8, symbolType8);
        TreeMap treeMap9 = byId;
        Integer num9 = new Integer(TYPE_8.code);
        SymbolType symbolType9 = TYPE_8;
        treeMap9.put(num9, symbolType9);
        TreeMap treeMap10 = byId;
        Integer num10 = new Integer(TYPE_9.code);
        SymbolType symbolType10 = TYPE_9;
        treeMap10.put(num10, symbolType10);
    }

    public SymbolType(String label, int code) {
        this.label = label;
        this.code = code;
    }

    /**
     * Boxes the code to match the Integer keys, and returns null for a code that no type has, such
     * as 10.
     */
    public static SymbolType fromCode(int code) {
        return (SymbolType) byId.get(new Integer(code));
    }

    public int getCode() {
        return this.code;
    }

    /**
     * Compares only the numeric code, never the label.
     */
    public boolean matches(int type) {
        return type == this.code;
    }

    @Override
    public String toString() {
        return this.label;
    }

}
