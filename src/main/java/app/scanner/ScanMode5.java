/*
 * Defines four scan modes with codes 0 to 3, each given a label built when the class loads, and
 * looks them up by code or by label. The static initializer creates the four instances, then
 * registers them in modesByCode keyed by code. fromCode and fromLabel both read that map, so they
 * return the shared instances, or null when nothing matches.
 */
package app.scanner;

import java.util.TreeMap;

public class ScanMode5 {
    public final int code;
    public final String label;
    /**
     * Raw TreeMap from Integer code to the shared instance, so each lookup needs a cast.
     */
    public static TreeMap modesByCode;
    public static final ScanMode5 zeroMode;
    public static final ScanMode5 oneMode;
    public static final ScanMode5 twoMode;
    public static final ScanMode5 threeMode;

    public int getCode() {
        return this.code;
    }

    public ScanMode5(final String label, final int number) {
        this.label = label;
        this.code = number;
    }

    /**
     * An unknown code returns null, as TreeMap.get does for a missing key.
     */
    public static ScanMode5 fromCode(final int code) {
        final Integer localCode = new Integer(code);
        return (ScanMode5) modesByCode.get(localCode);
    }

    /**
     * The label is lowercased with the default locale, so matching ignores case, and a null label
     * throws NullPointerException. Each branch compares hashCode with a fixed value and then
     * confirms with equals, so a hash collision cannot pick the wrong mode. A match sets index to
     * that mode's code.
     */
    public static ScanMode5 fromLabel(final String label) {
        final ScanMode5 mode = null;
        final String aux = label.toLowerCase();
        int index = -1;
        final int hash = aux.hashCode();
        // Matches the lowercase label against the decoded mode labels.
        if (hash != -1351683903) {
            if (hash != -70195882) {
                if (hash != 793094566) {
                    if (hash == 1721116373
                            && aux.equals(ScanUtils.decodeMixed("", (short)(ClockSeed.getSeedInt() ^ 0x74D3), (short)(ClockSeed.getSeedInt() ^ 0x5B19)))) {
                        index = 0;
                    }
                } else if (aux.equals(XorDecoder.decodeSingle("", (short)(CounterSeed.getSeedInt() ^ 0x46A)))) {
                    index = 1;
                }
            } else {
                // Adds base, offset and the character's index to each code point.
                final short base = (short)(SeedSource.getSeedInt() ^ 0x7A);
                final short offset = (short)(SeedSource.getSeedInt() ^ 0x32AD);
                final int[] decoded = new int["".length()];
                final CodePointIterator iterator = new CodePointIterator("");
                int count = 0;
                while (iterator.hasNext()) {
                    final int codePoint = iterator.next();
                    final CharCodec codec = CharCodec.forCodePoint(codePoint);
                    decoded[count] = codec.encode(base + count + codec.decode(codePoint) + offset);
                    count++;
                }
                if (aux.equals(new String(decoded, 0, count))) {
                    index = 2;
                }
            }
        } else {
            // Adds to each code point a KeyTable entry, cycled by index and XORed with twice base
            // plus index times step.
            final short base = (short)(TimeSeed.getSeedInt() ^ 0x4A6A);
            final short step = (short)(TimeSeed.getSeedInt() ^ 0x5D4E);
            final int[] decoded = new int["".length()];
            final CodePointIterator iterator = new CodePointIterator("");
            int count = 0;
            while (iterator.hasNext()) {
                final int codePoint = iterator.next();
                final CharCodec codec = CharCodec.forCodePoint(codePoint);
                final int value = codec.decode(codePoint);
                final short[] table = KeyTable.VALUES;
                decoded[count] = codec.encode((table[count % table.length] ^ base + base + count * step) + value);
                count++;
            }
            if (aux.equals(new String(decoded, 0, count))) {
                index = 3;
            }
        }
        // The index doubles as the key looked up in modesByCode. A value of -1 means no label
        // matched, so null is returned.
        switch (index) {
            case 0: {
                return (ScanMode5) modesByCode.get(new Integer(0));
            }
            case 1: {
                return (ScanMode5) modesByCode.get(new Integer(1));
            }
            case 2: {
                return (ScanMode5) modesByCode.get(new Integer(2));
            }
            case 3: {
                return (ScanMode5) modesByCode.get(new Integer(3));
            }
            default: {
                return mode;
            }
        }
    }

    public boolean matchesCode(final int rhs) {
        // Compares the code only; the label plays no part.
        return rhs == this.code;
    }

    @Override
    public String toString() {
        return this.label;
    }

    static {
        // Each mode's label is decoded with its own scheme. This one adds base and the index to
        // each code point and subtracts offset.
        final short zeroBase = (short)(ClockSeed.getSeedInt() ^ 0x2F30);
        final short zeroOffset = (short)(ClockSeed.getSeedInt() ^ 0x6B9E);
        final int[] zeroLabel = new int["".length()];
        final CodePointIterator zeroIterator = new CodePointIterator("");
        int zeroCount = 0;
        while (zeroIterator.hasNext()) {
            final int codePoint = zeroIterator.next();
            final CharCodec codec = CharCodec.forCodePoint(codePoint);
            zeroLabel[zeroCount] = codec.encode(zeroBase + zeroCount + codec.decode(codePoint) - zeroOffset);
            zeroCount++;
        }
        zeroMode = new ScanMode5(new String(zeroLabel, 0, zeroCount), 0);
        oneMode = new ScanMode5(ScanUtils.decodeOffset("", (short)(ClockSeed.getSeedInt() ^ 0x5D40), (short)(ClockSeed.getSeedInt() ^ 0x1A4A)), 1);
        final short twoKey = (short)(PcgRandom.getSeedInt() ^ 0xFFFF950D);
        final int[] twoLabel = new int["".length()];
        final CodePointIterator twoIterator = new CodePointIterator("");
        int twoCount = 0;
        while (twoIterator.hasNext()) {
            final int codePoint = twoIterator.next();
            final CharCodec codec = CharCodec.forCodePoint(codePoint);
            final int value = codec.decode(codePoint);
            final short[] table = KeyTable.VALUES;
            // Addition binds tighter than XOR, so the KeyTable entry is XORed with twice twoKey
            // plus the index.
            twoLabel[twoCount] = codec.encode((table[twoCount % table.length] ^ twoKey + twoKey + twoCount) + value);
            twoCount++;
        }
        twoMode = new ScanMode5(new String(twoLabel, 0, twoCount), 2);
        final short threeBase = (short)(SeedSource.getSeedInt() ^ 0xD1A);
        final short threeStep = (short)(SeedSource.getSeedInt() ^ 0x4D13);
        final int[] threeLabel = new int["".length()];
        final CodePointIterator threeIterator = new CodePointIterator("");
        int threeCount = 0;
        while (threeIterator.hasNext()) {
            final int codePoint = threeIterator.next();
            final CharCodec codec = CharCodec.forCodePoint(codePoint);
            // Lowers each code point by (index times threeStep) XOR threeBase, with the product
            // taken before the XOR.
            threeLabel[threeCount] = codec.encode(codec.decode(codePoint) - (threeCount * threeStep ^ threeBase));
            threeCount++;
        }
        threeMode = new ScanMode5(new String(threeLabel, 0, threeCount), 3);
        // The map is filled only after all four instances exist, so once initialization finishes
        // it holds these four under keys 0 to 3.
        ScanMode5.modesByCode = new TreeMap();
        ScanMode5.modesByCode.put(new Integer(ScanMode5.zeroMode.code), ScanMode5.zeroMode);
        ScanMode5.modesByCode.put(new Integer(ScanMode5.oneMode.code), ScanMode5.oneMode);
        ScanMode5.modesByCode.put(new Integer(ScanMode5.twoMode.code), ScanMode5.twoMode);
        ScanMode5.modesByCode.put(new Integer(ScanMode5.threeMode.code), ScanMode5.threeMode);
    }
}
