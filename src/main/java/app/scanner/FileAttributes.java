/*
 * Holds one file's attributes: boolean states such as hidden, directory and symlink, three long
 * timestamps, an int priority and a ReadFlags source. Alongside them it keeps the flagValues map
 * from computed string keys to Boolean, which says which attributes have been given a value. The
 * constructor puts a false entry for each attribute, and the setters and setTitle put true
 * entries. getTitle then reads those entries to decide which labelled parts to print. Every key
 * and label is computed at runtime from seed values and per-character code-point arithmetic, so an
 * entry can be matched only by computing its key the same way, and construction must come before
 * any getTitle call.
 */
package app.scanner;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * File attribute values. Every setter records in {@link #flagValues} that its value was set,
 * and {@link #getTitle()} only lists the values whose flag is set.
 */
public class FileAttributes extends TitledItem {
    static {
        // The two masks in the parentheses fold into one constant before the seed is applied. Only
        // the low 16 bits of first and second matter, because the (short) casts on the next call
        // keep just those bits of each XOR.
        int first = RandomSource2.getSeedValue() ^ (0xdd35e19 ^ 0x5387ffae);
        int second = SeedSource.getSeedInt() ^ 0xc148b7ab;
        // EMPTY is a blank final, so it must be assigned exactly once during class initialization.
        // Assigning it here, above its declaration, is legal because a simple assignment is not a
        // forward read.
        EMPTY = CryptoUtil.decodeXorStringC("", (short) (MersenneTwister.nextInt() ^ first),
                (short) (MersenneTwister.nextInt() ^ second));
    }

    /**
     * Set once by the static block above. It is public, so other classes can read it, but no code
     * shown here reads it.
     */
    public static final String EMPTY;
    /**
     * The boolean fields are public, so code that writes them directly changes the value without
     * touching flagValues. Only the setters and setTitle mark an entry true, and getTitle prints a
     * boolean part only when both its entry and its field are true.
     */
    public boolean hidden;
    /**
     * The three long timestamps and priority are printed by getTitle as plain decimal numbers,
     * with no check on their value, whenever their entry is true.
     */
    public long modifiedTime;
    public long accessTime;
    public boolean deleted;
    public boolean writable;
    public boolean system;
    public long createdTime;
    /**
     * Stored as int. setTitle fills it from text through a cast to Integer, so the parsed object
     * must be an Integer.
     */
    public int priority;
    public boolean enabled;
    public boolean archive;
    public boolean directory;
    public boolean symlink;
    /**
     * Stays null until setSource or setTitle gives it a value. getTitle calls source.getText()
     * whenever the source entry is true, so a true entry with a null source throws
     * NullPointerException there.
     */
    public ReadFlags source;
    public boolean exists;
    public boolean executable;
    /**
     * One map per instance. Entries are only ever put and never removed, so once an entry is true
     * it stays true for the life of the object. Because keys are strings, two computations that
     * produce equal text share a single entry, and the later put overwrites the earlier value.
     */
    public Map<String, Boolean> flagValues = new HashMap<>();

    /**
     * Makes fifteen put calls, one per attribute field, each with false. Every later get in
     * getTitle unboxes the Boolean it finds, so a key never put here or by a setter would make get
     * return null and the unboxing would throw NullPointerException.
     */
    public FileAttributes() {
        // Every flag starts out unset.
        short key = (short) (XorShiftRandom.getSeedInt() ^ 0xbe0);
        short step = (short) (XorShiftRandom.getSeedInt() ^ 0xb50);
        // The array is sized from the source string's char count. The loop writes one slot per
        // code point the cursor yields and counts the slots in length, so only the first length
        // slots become text.
        int[] decoded = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int length = 0;
        // Each code point is mapped to an offset by the GlyphCodec chosen for that code point,
        // shifted by a position-dependent amount, and mapped back by the same codec. A code point
        // therefore keeps the codec it started with.
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            int offset = codec.toOffset(codePoint);
            short[] table = KeyTable.keys;
            // Java binds + tighter than ^, so this is table[i] ^ (key + key + i*step), and the
            // offset is added to that result. For example, with key 3, step 2 and position 1, the
            // sum is 8. XOR with a table entry of 5 gives 13, which is added to the offset.
            decoded[length] = codec.fromOffset((table[length % table.length] ^ key + key + length * step) + offset);
            length++;
        }
        // new String(int[], 0, length) builds the key from code points rather than chars, so the
        // key holds exactly the length code points produced by the loop.
        flagValues.put(new String(decoded, 0, length), false);

        short key1 = (short) (XorShiftRandom.getSeedInt() ^ 0x4db2);
        int[] decoded1 = new int["".length()];
        StringCursor cursor1 = new StringCursor("");
        int length1 = 0;
        while (cursor1.hasNext()) {
            int codePoint = cursor1.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            // The parentheses make the XOR happen before the addition. With key 6 at position 2,
            // the shift is 6 ^ 2 = 4 added to the offset.
            decoded1[length1] = codec.fromOffset((key1 ^ length1) + codec.toOffset(codePoint));
            length1++;
        }
        flagValues.put(new String(decoded1, 0, length1), false);

        short key2 = (short) (XorKeyD.getKey() ^ 0x5392);
        short step2 = (short) (XorKeyD.getKey() ^ 0x1a4a);
        int[] decoded2 = new int["".length()];
        StringCursor cursor2 = new StringCursor("");
        int length2 = 0;
        while (cursor2.hasNext()) {
            int codePoint = cursor2.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            // Multiplication binds tightest, so this is (i*step) ^ key. With step 3, key 5 and
            // position 2, the shift is 6 ^ 5 = 3.
            decoded2[length2] = codec.fromOffset((length2 * step2 ^ key2) + codec.toOffset(codePoint));
            length2++;
        }
        flagValues.put(new String(decoded2, 0, length2), false);

        // The key comes from a helper given one seed-derived value, rather than from an inline
        // loop like the entries around it.
        flagValues.put(StringDecoderB.decodeSingle("", (short) (ScrambledRandom.getSeedInt() ^ 0x5206)), false);

        short key3 = (short) (ScrambledRandom.getSeedInt() ^ 0x1cb7);
        int[] decoded3 = new int["".length()];
        StringCursor cursor3 = new StringCursor("");
        int length3 = 0;
        while (cursor3.hasNext()) {
            int codePoint = cursor3.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            // The shift is three times the key plus the position, all in int arithmetic. The sum
            // can exceed 16 bits before fromOffset receives it.
            decoded3[length3] = codec.fromOffset(key3 + key3 + key3 + length3 + codec.toOffset(codePoint));
            length3++;
        }
        flagValues.put(new String(decoded3, 0, length3), false);

        short key4 = (short) (ScrambledRandom.getSeedInt() ^ 0x4088);
        int[] decoded4 = new int["".length()];
        StringCursor cursor4 = new StringCursor("");
        int length4 = 0;
        while (cursor4.hasNext()) {
            int codePoint = cursor4.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            int offset = codec.toOffset(codePoint);
            short[] table = KeyTable.keys;
            // Unlike the additive entries, this one subtracts offset - (table[i] ^ (key + i)).
            // With key 4 at position 1, the table entry is XORed with 5 before the subtraction.
            decoded4[length4] = codec.fromOffset(offset - (table[length4 % table.length] ^ key4 + length4));
            length4++;
        }
        flagValues.put(new String(decoded4, 0, length4), false);

        // Two keys in a row come from helpers, each fed one seed-derived value.
        flagValues.put(CryptoUtil.encryptAes("", (short) (PcgRandom.getSalt() ^ 0x10c)), false);
        flagValues.put(ReflectionHelper.getNamed("", (short) (SeedSource.getSeedInt() ^ 0x99d)), false);

        short key5 = (short) (RandomSource2.getSeedValue() ^ 0x5966);
        int[] decoded5 = new int["".length()];
        StringCursor cursor5 = new StringCursor("");
        int length5 = 0;
        while (cursor5.hasNext()) {
            int codePoint = cursor5.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            // The shift is offset - (2*key + i). With key 10 at position 3, 23 is taken off the
            // offset.
            decoded5[length5] = codec.fromOffset(codec.toOffset(codePoint) - (key5 + key5 + length5));
            length5++;
        }
        flagValues.put(new String(decoded5, 0, length5), false);

        short key6 = (short) (MersenneTwister.nextInt() ^ 0xffffc256);
        short step6 = (short) (MersenneTwister.nextInt() ^ 0xffffafd7);
        int[] decoded6 = new int["".length()];
        StringCursor cursor6 = new StringCursor("");
        int length6 = 0;
        while (cursor6.hasNext()) {
            int codePoint = cursor6.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            // Here the shift is split into two subtractions: the key plus the position first, then
            // the step.
            decoded6[length6] = codec.fromOffset(codec.toOffset(codePoint) - (key6 + length6) - step6);
            length6++;
        }
        flagValues.put(new String(decoded6, 0, length6), false);

        short key7 = (short) (PseudoRandom.getSeed() ^ 0xffffcbee);
        int[] decoded7 = new int["".length()];
        StringCursor cursor7 = new StringCursor("");
        int length7 = 0;
        while (cursor7.hasNext()) {
            int codePoint = cursor7.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            // The simplest form: each offset loses key + position. With key 7, the first three
            // code points lose 7, 8 and 9.
            decoded7[length7] = codec.fromOffset(codec.toOffset(codePoint) - (key7 + length7));
            length7++;
        }
        flagValues.put(new String(decoded7, 0, length7), false);

        // This helper takes two seed-derived values instead of one.
        flagValues.put(StringDecoderB.decodePair("", (short) (XorKeyD.getKey() ^ 0x6fc7),
                (short) (XorKeyD.getKey() ^ 0x5c9c)), false);

        short key8 = (short) (XorShiftRandom.getSeedInt() ^ 0x3f8a);
        short step8 = (short) (XorShiftRandom.getSeedInt() ^ 0x3968);
        int[] decoded8 = new int["".length()];
        StringCursor cursor8 = new StringCursor("");
        int length8 = 0;
        while (cursor8.hasNext()) {
            int codePoint = cursor8.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            int offset = codec.toOffset(codePoint);
            short[] table = KeyTable.keys;
            // Read as offset - (table[i] ^ (i*step + key)). The product and the key are summed
            // first, then XORed with the table entry, because + and * both bind tighter than ^.
            decoded8[length8] = codec.fromOffset(offset - (table[length8 % table.length] ^ length8 * step8 + key8));
            length8++;
        }
        flagValues.put(new String(decoded8, 0, length8), false);

        // The key comes from a helper fed one value taken from PseudoRandom.
        flagValues.put(ReflectionHelper.getNamedEntry("", (short) (PseudoRandom.getSeed() ^ 0xffffa627)), false);

        short key9 = (short) (PseudoRandom.getSeed() ^ 0xffffbe69);
        short step9 = (short) (PseudoRandom.getSeed() ^ 0xffffecc0);
        int[] decoded9 = new int["".length()];
        StringCursor cursor9 = new StringCursor("");
        int length9 = 0;
        while (cursor9.hasNext()) {
            int codePoint = cursor9.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            // offset - ((i*step) ^ key). At position 0 the product is 0, so the first code point
            // is shifted back by the key alone.
            decoded9[length9] = codec.fromOffset(codec.toOffset(codePoint) - (length9 * step9 ^ key9));
            length9++;
        }
        // The last of the fifteen false entries. After this, every attribute entry exists before
        // any setter or getTitle call.
        flagValues.put(new String(decoded9, 0, length9), false);
    }

    /**
     * Returns the field whether or not its entry is set. If nothing was assigned, that is Java's
     * default 0.
     */
    public long getCreatedTime() {
        return createdTime;
    }

    /**
     * Marks the enabled entry true before storing the value. The entry goes true whatever is
     * passed, including false, so getTitle then gates the enabled part on the field alone.
     */
    public void setEnabled(boolean enabled) {
        short key = (short) (XorKeyD.getKey() ^ 0x3714);
        short step = (short) (XorKeyD.getKey() ^ 0xb92);
        int[] decoded = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            // The shift is key + position + step, added to the offset in int arithmetic.
            decoded[length] = codec.fromOffset(key + length + codec.toOffset(codePoint) + step);
            length++;
        }
        flagValues.put(new String(decoded, 0, length), true);
        this.enabled = enabled;
    }

    /**
     * The entry key comes from a helper fed two seed-derived values. A priority of 0 still counts
     * as set, so getTitle will print 0.
     */
    public void setPriority(int priority) {
        flagValues.put(StringDecoderB.decodeDual("", (short) (RandomSource2.getSeedValue() ^ 0x7a33),
                (short) (RandomSource2.getSeedValue() ^ 0x6fbd)), true);
        this.priority = priority;
    }

    public boolean isArchive() {
        return archive;
    }

    /**
     * Puts the system entry as true and then stores the value. Passing false still marks the
     * entry, and getTitle then prints nothing for system because it also checks the field.
     */
    public void setSystem(boolean system) {
        short key = (short) (XorShiftRandom.getSeedInt() ^ 0x34ae);
        int[] decoded = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            // offset - (2*key + position). With key 2 at position 0, 4 is subtracted.
            decoded[length] = codec.fromOffset(codec.toOffset(codePoint) - (key + key + length));
            length++;
        }
        flagValues.put(new String(decoded, 0, length), true);
        this.system = system;
    }

    public boolean isSystem() {
        return system;
    }

    /**
     * Puts the entry for the created time as true, then stores the value. Any long is accepted,
     * including negative values.
     */
    public void setCreatedTime(long createdTime) {
        short key = (short) (XorKeyD.getKey() ^ 0x4d8);
        int[] decoded = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            int offset = codec.toOffset(codePoint);
            short[] table = KeyTable.keys;
            // Parsed as offset - (table[i] ^ (key + i)), because the addition inside the
            // parentheses happens before the XOR.
            decoded[length] = codec.fromOffset(offset - (table[length % table.length] ^ key + length));
            length++;
        }
        flagValues.put(new String(decoded, 0, length), true);
        this.createdTime = createdTime;
    }

    /** Lists every attribute whose flag is set, each as a label followed by its value where it has one. */
    @Override
    public String getTitle() {
        // Builds the output in one StringBuilder. A computed header comes first, then the parts in
        // a fixed order: exists, directory, source, deleted, executable, created time, enabled,
        // symlink, access time, writable, archive, modified time, system, hidden, priority.
        StringBuilder builder = new StringBuilder();
        Locale locale = Locale.ENGLISH;
        short key = (short) (RandomSource2.getSeedValue() ^ 0x5c4a);
        short step = (short) (RandomSource2.getSeedValue() ^ 0x545f);
        int[] decoded = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            decoded[length] = codec.fromOffset(codec.toOffset(codePoint) - (key + length) + step);
            length++;
        }
        // The header is appended with no condition. On an object with no entries set, the result
        // is just this lowercased header.
        builder.append(new String(decoded, 0, length).toLowerCase(locale));

        short key1 = (short) (PcgRandom.getSalt() ^ 0x638d);
        int[] decoded1 = new int["".length()];
        StringCursor cursor1 = new StringCursor("");
        int length1 = 0;
        while (cursor1.hasNext()) {
            int codePoint = cursor1.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            decoded1[length1] = codec.fromOffset(codec.toOffset(codePoint) - (key1 + key1 + key1 + length1));
            length1++;
        }
        // Needs both the entry and the exists field to be true. The booleanValue() call unboxes
        // the map result, so a key absent from the map throws NullPointerException here.
        if (flagValues.get(new String(decoded1, 0, length1)).booleanValue() && exists) {
            // The line starts from a helper-produced prefix, which is appended as it comes. Only
            // the computed label after it is lowercased.
            StringBuilder line = new StringBuilder()
                    .append(CryptoUtil.decodeXorStringC("", (short) (XorShiftRandom.getSeedInt() ^ 0x4c3c),
                            (short) (XorShiftRandom.getSeedInt() ^ 0x4a56)));
            Locale labelLocale = Locale.ENGLISH;
            short labelKey = (short) (RandomSource2.getSeedValue() ^ 0x6351);
            short labelStep = (short) (RandomSource2.getSeedValue() ^ 0x20c1);
            int[] labelChars = new int["".length()];
            StringCursor labelCursor = new StringCursor("");
            int labelLength = 0;
            while (labelCursor.hasNext()) {
                int codePoint = labelCursor.next();
                GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                int offset = codec.toOffset(codePoint);
                short[] table = KeyTable.keys;
                labelChars[labelLength] = codec.fromOffset(
                        (table[labelLength % table.length] ^ labelKey + labelKey + labelLength * labelStep) + offset);
                labelLength++;
            }
            // The label is lowercased with its own English locale and then appended to the prefix.
            // The finished line is copied into the main builder with toString().
            builder.append(line.append(new String(labelChars, 0, labelLength).toLowerCase(labelLocale)).toString());
        }
        // The directory part prints only when the entry is set and the directory field is true.
        // The entry lookup key comes from CryptoUtil.decodeXorStringB.
        if (flagValues.get(CryptoUtil.decodeXorStringB("", (short) (SeedSource.getSeedInt() ^ 0x4b4b))).booleanValue()
                && directory) {
            String prefix = StringDecoderB.decodeDual("", (short) (XorShiftRandom.getSeedInt() ^ 0x1bd5),
                    (short) (XorShiftRandom.getSeedInt() ^ 0x3b53));
            Locale labelLocale = Locale.ENGLISH;
            // The prefix is concatenated as it is and only the second helper result is lowercased,
            // so any capitals in the prefix survive into the output.
            builder.append(prefix
                    + StringDecoderB.decodeSingle("", (short) (RandomSource2.getSeedValue() ^ 0x7dac))
                            .toLowerCase(labelLocale));
        }

        short key2 = (short) (PseudoRandom.getSeed() ^ 0xffffaf02);
        int[] decoded2 = new int["".length()];
        StringCursor cursor2 = new StringCursor("");
        int length2 = 0;
        while (cursor2.hasNext()) {
            int codePoint = cursor2.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            decoded2[length2] = codec.fromOffset(key2 + key2 + key2 + length2 + codec.toOffset(codePoint));
            length2++;
        }
        // The source branch checks the entry alone, because a ReadFlags value has no true or false
        // of its own. setSource(null) marks this entry, after which the source.getText() call
        // below throws NullPointerException.
        if (flagValues.get(new String(decoded2, 0, length2)).booleanValue()) {
            StringBuilder line = new StringBuilder();
            short labelKey = (short) (RandomSource2.getSeedValue() ^ 0x4e2a);
            int[] labelChars = new int["".length()];
            StringCursor labelCursor = new StringCursor("");
            int labelLength = 0;
            while (labelCursor.hasNext()) {
                int codePoint = labelCursor.next();
                GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                int offset = codec.toOffset(codePoint);
                short[] table = KeyTable.keys;
                labelChars[labelLength] = codec.fromOffset(offset - (table[labelLength % table.length] ^ labelKey + labelLength));
                labelLength++;
            }
            StringBuilder prefixed = line.append(new String(labelChars, 0, labelLength));
            Locale labelLocale = Locale.ENGLISH;
            // Three pieces go in order: the computed label, a lowercased AES helper result, and a
            // ReflectionHelper result appended without lowercasing.
            builder.append(prefixed.append(CryptoUtil.encryptAes("",
                    (short) (PcgRandom.getSalt() ^ 0x1c52)).toLowerCase(labelLocale))
                    .append(ReflectionHelper.getNamed("", (short) (XorShiftRandom.getSeedInt() ^ 0x5bd5))).toString());
            // The source text is appended after the label pieces, in whatever case getText returns
            // it.
            builder.append(source.getText());
        }
        // The deleted part is gated on both its entry and the deleted field.
        if (flagValues.get(ReflectionHelper.getNamedField("",
                (short) (XorShiftRandom.getSeedInt() ^ 0x1ce9))).booleanValue() && deleted) {
            String prefix = ScanUtils.decodeSubtractTextPlaceholder("", (short) (RandomSource2.getSeedValue() ^ 0x7330),
                    (short) (RandomSource2.getSeedValue() ^ 0x4294));
            Locale labelLocale = Locale.ENGLISH;
            builder.append(prefix
                    + StringDecoderB.decodeIndexed("", (short) (MersenneTwister.nextInt() ^ 0xffff86ce))
                            .toLowerCase(labelLocale));
        }
        // The executable part is gated on its entry and the executable field. Its entry key comes
        // from a helper fed two values.
        if (flagValues.get(StringDecoderB.decodePair("", (short) (ScrambledRandom.getSeedInt() ^ 0x41f0),
                (short) (ScrambledRandom.getSeedInt() ^ 0x43dd))).booleanValue() && executable) {
            StringBuilder line = new StringBuilder();
            short labelKey = (short) (SeedSource.getSeedInt() ^ 0x566e);
            short labelStep = (short) (SeedSource.getSeedInt() ^ 0x68a);
            int[] labelChars = new int["".length()];
            StringCursor labelCursor = new StringCursor("");
            int labelLength = 0;
            while (labelCursor.hasNext()) {
                int codePoint = labelCursor.next();
                GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                int offset = codec.toOffset(codePoint);
                short[] table = KeyTable.keys;
                labelChars[labelLength] = codec.fromOffset(
                        offset - (table[labelLength % table.length] ^ labelLength * labelStep + labelKey));
                labelLength++;
            }
            StringBuilder prefixed = line.append(new String(labelChars, 0, labelLength));
            Locale labelLocale = Locale.ENGLISH;
            builder.append(prefixed.append(ReflectionHelper.getNamedEntry("",
                    (short) (RandomSource2.getSeedValue() ^ 0x70e)).toLowerCase(labelLocale)).toString());
        }
        // The created-time branch checks only the entry. Its value is printed even when it is 0.
        if (flagValues.get(ReflectionHelper.getNamedPair("", (short) (XorKeyD.getKey() ^ 0x6a96),
                (short) (XorKeyD.getKey() ^ 0x50de))).booleanValue()) {
            String prefix = ScanUtils.decodeKeyed("", (short) (SeedSource.getSeedInt() ^ 0xc94),
                    (short) (SeedSource.getSeedInt() ^ 0x11ca));
            Locale labelLocale = Locale.ENGLISH;
            builder.append(prefix
                    + ApkIntegrityChecker.decodeCipher("", (short) (ScrambledRandom.getSeedInt() ^ 0x5812))
                            .toLowerCase(labelLocale)
                    + CryptoUtil.decodeXorStringC("", (short) (XorKeyD.getKey() ^ 0x4c50),
                            (short) (XorKeyD.getKey() ^ 0x602e)));
            // StringBuilder.append(long) writes the value in decimal with no padding. For example,
            // 1500 becomes 1500, and -1 becomes -1.
            builder.append(createdTime);
        }

        short key3 = (short) (XorShiftRandom.getSeedInt() ^ 0x393d);
        short step3 = (short) (XorShiftRandom.getSeedInt() ^ 0x2e1f);
        int[] decoded3 = new int["".length()];
        StringCursor cursor3 = new StringCursor("");
        int length3 = 0;
        while (cursor3.hasNext()) {
            int codePoint = cursor3.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            int offset = codec.toOffset(codePoint);
            short[] table = KeyTable.keys;
            decoded3[length3] = codec.fromOffset((table[length3 % table.length] ^ key3 + key3 + length3 * step3) + offset);
            length3++;
        }
        // The enabled part needs both the entry and the field. setEnabled(false) marks the entry
        // but prints nothing here.
        if (flagValues.get(new String(decoded3, 0, length3)).booleanValue() && enabled) {
            StringBuilder line = new StringBuilder();
            short labelKey = (short) (SeedSource.getSeedInt() ^ 0x3c78);
            int[] labelChars = new int["".length()];
            StringCursor labelCursor = new StringCursor("");
            int labelLength = 0;
            while (labelCursor.hasNext()) {
                int codePoint = labelCursor.next();
                GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                // The shift is (key ^ position) added to the offset. With key 1, positions 0, 1
                // and 2 add 1, 0 and 3.
                labelChars[labelLength] = codec.fromOffset((labelKey ^ labelLength) + codec.toOffset(codePoint));
                labelLength++;
            }
            StringBuilder prefixed = line.append(new String(labelChars, 0, labelLength));
            Locale labelLocale = Locale.ENGLISH;
            builder.append(prefixed.append(StringDecoderB.decodeDual("",
                    (short) (SeedSource.getSeedInt() ^ 0xc71), (short) (SeedSource.getSeedInt() ^ 0x5209))
                    .toLowerCase(labelLocale)).toString());
        }
        // The symlink part is gated on its entry and the symlink field. It joins two computed
        // pieces, and only the second is lowercased.
        if (flagValues.get(StringDecoderB.decodeSingle("", (short) (SeedSource.getSeedInt() ^ 0x6098))).booleanValue()
                && symlink) {
            StringBuilder line = new StringBuilder();
            short labelKey = (short) (PseudoRandom.getSeed() ^ 0xffff9bc2);
            int[] labelChars = new int["".length()];
            StringCursor labelCursor = new StringCursor("");
            int labelLength = 0;
            while (labelCursor.hasNext()) {
                int codePoint = labelCursor.next();
                GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                labelChars[labelLength] = codec.fromOffset(labelKey + labelKey + labelKey + labelLength
                        + codec.toOffset(codePoint));
                labelLength++;
            }
            StringBuilder prefixed = line.append(new String(labelChars, 0, labelLength));
            Locale labelLocale = Locale.ENGLISH;
            short suffixKey = (short) (PcgRandom.getSalt() ^ 0x7bf6);
            int[] suffixChars = new int["".length()];
            StringCursor suffixCursor = new StringCursor("");
            int suffixLength = 0;
            while (suffixCursor.hasNext()) {
                int codePoint = suffixCursor.next();
                GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                int offset = codec.toOffset(codePoint);
                short[] table = KeyTable.keys;
                // offset - (table[i] ^ (suffixKey + i)), the same form the setters use for the
                // created time.
                suffixChars[suffixLength] = codec.fromOffset(offset - (table[suffixLength % table.length] ^ suffixKey + suffixLength));
                suffixLength++;
            }
            builder.append(prefixed.append(new String(suffixChars, 0, suffixLength).toLowerCase(labelLocale)).toString());
        }
        // The access-time branch checks only the entry. The time is appended after two helper
        // pieces, of which only the first is lowercased.
        if (flagValues.get(CryptoUtil.encryptAes("", (short) (PseudoRandom.getSeed() ^ 0xffffbd15))).booleanValue()) {
            StringBuilder line = new StringBuilder();
            short labelKey = (short) (PcgRandom.getSalt() ^ 0xeb2);
            int[] labelChars = new int["".length()];
            StringCursor labelCursor = new StringCursor("");
            int labelLength = 0;
            while (labelCursor.hasNext()) {
                int codePoint = labelCursor.next();
                GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                labelChars[labelLength] = codec.fromOffset(labelKey + labelKey + labelLength + codec.toOffset(codePoint));
                labelLength++;
            }
            StringBuilder prefixed = line.append(new String(labelChars, 0, labelLength));
            Locale labelLocale = Locale.ENGLISH;
            builder.append(prefixed.append(ReflectionHelper.getNamedField("", (short) (SeedSource.getSeedInt() ^ 0xe59))
                    .toLowerCase(labelLocale))
                    .append(ScanUtils.decodeSubtractTextPlaceholder("", (short) (XorKeyD.getKey() ^ 0xd17),
                            (short) (XorKeyD.getKey() ^ 0x4bda))).toString());
            // The long is appended in decimal, so 0 prints as 0 when setAccessTime(0) was called.
            builder.append(accessTime);
        }
        // The writable part requires its entry and the writable field. It ends with a lowercased
        // ScanUtils.decodeShifted result.
        if (flagValues.get(StringDecoderB.decodeIndexed("", (short) (ScrambledRandom.getSeedInt() ^ 0x4a12))).booleanValue()
                && writable) {
            StringBuilder line = new StringBuilder();
            short labelKey = (short) (XorKeyD.getKey() ^ 0x5532);
            short labelStep = (short) (XorKeyD.getKey() ^ 0x53c6);
            int[] labelChars = new int["".length()];
            StringCursor labelCursor = new StringCursor("");
            int labelLength = 0;
            while (labelCursor.hasNext()) {
                int codePoint = labelCursor.next();
                GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                // The shift is key + position - step, which can be negative. fromOffset receives
                // the int as it is.
                labelChars[labelLength] = codec.fromOffset(labelKey + labelLength + codec.toOffset(codePoint) - labelStep);
                labelLength++;
            }
            StringBuilder prefixed = line.append(new String(labelChars, 0, labelLength));
            Locale labelLocale = Locale.ENGLISH;
            builder.append(prefixed.append(ScanUtils.decodeShifted("",
                    (short) (RandomSource2.getSeedValue() ^ 0xe8c), (short) (RandomSource2.getSeedValue() ^ 0x5aa1))
                    .toLowerCase(labelLocale)).toString());
        }

        short key4 = (short) (ScrambledRandom.getSeedInt() ^ 0x5e18);
        int[] decoded4 = new int["".length()];
        StringCursor cursor4 = new StringCursor("");
        int length4 = 0;
        while (cursor4.hasNext()) {
            int codePoint = cursor4.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            int offset = codec.toOffset(codePoint);
            short[] table = KeyTable.keys;
            decoded4[length4] = codec.fromOffset((table[length4 % table.length] ^ key4 + key4 + length4) + offset);
            length4++;
        }
        // The archive part prints only when the archive field and its entry are both true. Its
        // pieces come from two helpers.
        if (flagValues.get(new String(decoded4, 0, length4)).booleanValue() && archive) {
            String prefix = ReflectionHelper.getNamedPair("", (short) (XorShiftRandom.getSeedInt() ^ 0x7730),
                    (short) (XorShiftRandom.getSeedInt() ^ 0x7fa7));
            Locale labelLocale = Locale.ENGLISH;
            builder.append(prefix
                    + ScanUtils.decodeKeyed("",
                            (short) (PseudoRandom.getSeed() ^ 0xffffd4f5), (short) (PseudoRandom.getSeed() ^ 0xffffc03b))
                            .toLowerCase(labelLocale));
        }
        // The modified-time branch checks only the entry. It builds three computed pieces,
        // lowercases just the middle one, then appends modifiedTime.
        if (flagValues.get(ApkIntegrityChecker.decodeCipher("", (short) (MersenneTwister.nextInt() ^ 0xffffea5a)))
                .booleanValue()) {
            StringBuilder line = new StringBuilder();
            short labelKey = (short) (ScrambledRandom.getSeedInt() ^ 0x6a7b);
            short labelStep = (short) (ScrambledRandom.getSeedInt() ^ 0xfdf);
            int[] labelChars = new int["".length()];
            StringCursor labelCursor = new StringCursor("");
            int labelLength = 0;
            while (labelCursor.hasNext()) {
                int codePoint = labelCursor.next();
                GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                labelChars[labelLength] = codec.fromOffset(labelKey + labelLength + codec.toOffset(codePoint) + labelStep);
                labelLength++;
            }
            StringBuilder prefixed = line.append(new String(labelChars, 0, labelLength));
            Locale labelLocale = Locale.ENGLISH;
            short suffixKey = (short) (ScrambledRandom.getSeedInt() ^ 0xce5);
            short suffixStep = (short) (ScrambledRandom.getSeedInt() ^ 0x1a08);
            int[] suffixChars = new int["".length()];
            StringCursor suffixCursor = new StringCursor("");
            int suffixLength = 0;
            while (suffixCursor.hasNext()) {
                int codePoint = suffixCursor.next();
                GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                int offset = codec.toOffset(codePoint);
                short[] table = KeyTable.keys;
                suffixChars[suffixLength] = codec.fromOffset(
                        (table[suffixLength % table.length] ^ suffixKey + suffixKey + suffixLength * suffixStep) + offset);
                suffixLength++;
            }
            StringBuilder withSuffix = prefixed.append(new String(suffixChars, 0, suffixLength).toLowerCase(labelLocale));
            short tailKey = (short) (XorKeyD.getKey() ^ 0x4c7a);
            int[] tailChars = new int["".length()];
            StringCursor tailCursor = new StringCursor("");
            int tailLength = 0;
            while (tailCursor.hasNext()) {
                int codePoint = tailCursor.next();
                GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                tailChars[tailLength] = codec.fromOffset((tailKey ^ tailLength) + codec.toOffset(codePoint));
                tailLength++;
            }
            builder.append(withSuffix.append(new String(tailChars, 0, tailLength)).toString());
            // The modified time is appended last on this line, in decimal.
            builder.append(modifiedTime);
        }
        // The system part depends on its entry and the system field. Its text is a computed label
        // plus a lowercased ApkIntegrityChecker helper result.
        if (flagValues.get(StringDecoderB.decodeDual("", (short) (XorShiftRandom.getSeedInt() ^ 0xd01),
                (short) (XorShiftRandom.getSeedInt() ^ 0x5c77))).booleanValue() && system) {
            StringBuilder line = new StringBuilder();
            short labelKey = (short) (ScrambledRandom.getSeedInt() ^ 0x3a3e);
            int[] labelChars = new int["".length()];
            StringCursor labelCursor = new StringCursor("");
            int labelLength = 0;
            while (labelCursor.hasNext()) {
                int codePoint = labelCursor.next();
                GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                // offset - (key ^ position). The XOR is parenthesized, so it happens before the
                // subtraction.
                labelChars[labelLength] = codec.fromOffset(codec.toOffset(codePoint) - (labelKey ^ labelLength));
                labelLength++;
            }
            StringBuilder prefixed = line.append(new String(labelChars, 0, labelLength));
            Locale labelLocale = Locale.ENGLISH;
            builder.append(prefixed.append(ApkIntegrityChecker.decodeCipherShort("",
                    (short) (PseudoRandom.getSeed() ^ 0xffff96c1)).toLowerCase(labelLocale)).toString());
        }
        // The hidden part is gated on its entry and the hidden field. The line opens with an AES
        // helper result left in its own case.
        if (flagValues.get(ApkIntegrityChecker.decodeCipherMasked("", (short) (RandomSource2.getSeedValue() ^ 0x75ac)))
                .booleanValue() && hidden) {
            StringBuilder line = new StringBuilder()
                    .append(CryptoUtil.encryptAes("", (short) (PseudoRandom.getSeed() ^ 0xffff9ee1)));
            Locale labelLocale = Locale.ENGLISH;
            short labelKey = (short) (SeedSource.getSeedInt() ^ 0x1d01);
            int[] labelChars = new int["".length()];
            StringCursor labelCursor = new StringCursor("");
            int labelLength = 0;
            while (labelCursor.hasNext()) {
                int codePoint = labelCursor.next();
                GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                labelChars[labelLength] = codec.fromOffset(labelKey + labelKey + labelLength + codec.toOffset(codePoint));
                labelLength++;
            }
            builder.append(line.append(new String(labelChars, 0, labelLength).toLowerCase(labelLocale)).toString());
        }

        short key5 = (short) (PseudoRandom.getSeed() ^ 0xffffdc54);
        int[] decoded5 = new int["".length()];
        StringCursor cursor5 = new StringCursor("");
        int length5 = 0;
        while (cursor5.hasNext()) {
            int codePoint = cursor5.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            decoded5[length5] = codec.fromOffset(codec.toOffset(codePoint) - (key5 + key5 + length5));
            length5++;
        }
        // The priority branch is the last one and checks only the entry. Because priority is an
        // int, no null case arises here.
        if (flagValues.get(new String(decoded5, 0, length5)).booleanValue()) {
            String prefix = ScanUtils.decodeSubtractTextPlaceholder("", (short) (SeedSource.getSeedInt() ^ 0x5835),
                    (short) (SeedSource.getSeedInt() ^ 0x5a8));
            Locale labelLocale = Locale.ENGLISH;
            builder.append(prefix
                    + StringDecoderB.decodeIndexed("", (short) (ScrambledRandom.getSeedInt() ^ 0x2f72)).toLowerCase(labelLocale)
                    + StringDecoderB.decodePair("", (short) (XorKeyD.getKey() ^ 0x124a), (short) (XorKeyD.getKey() ^ 0x5a9a)));
            // StringBuilder.append(int) prints the sign for negatives, so a priority of -3 becomes
            // -3.
            builder.append(priority);
        }
        // Parts are concatenated with no separator added by this method. Any spacing between parts
        // must come from the computed pieces themselves.
        return builder.toString();
    }

    /**
     * Plain read of the field. Whether its entry is set does not affect the result.
     */
    public boolean isHidden() {
        return hidden;
    }

    public long getModifiedTime() {
        return modifiedTime;
    }

    public boolean isWritable() {
        return writable;
    }

    public long getAccessTime() {
        return accessTime;
    }

    public boolean isDeleted() {
        return deleted;
    }

    /**
     * Marks the exists entry true and stores the value. getTitle prints the exists part only if
     * the stored value is also true.
     */
    public void setExists(boolean exists) {
        short key = (short) (ScrambledRandom.getSeedInt() ^ 0x5349);
        int[] decoded = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            // The shift is three times the key plus the position, added to each offset.
            decoded[length] = codec.fromOffset(key + key + key + length + codec.toOffset(codePoint));
            length++;
        }
        flagValues.put(new String(decoded, 0, length), true);
        this.exists = exists;
    }

    /**
     * The deleted entry key comes from an ApkIntegrityChecker helper fed two seed-derived values.
     * It is put before the field is written.
     */
    public void setDeleted(boolean deleted) {
        flagValues.put(ApkIntegrityChecker.decodeCipherPair("", (short) (RandomSource2.getSeedValue() ^ 0x310a),
                (short) (RandomSource2.getSeedValue() ^ 0x740e)), true);
        this.deleted = deleted;
    }

    /**
     * Puts the archive entry through a ScanUtils helper fed two values from MersenneTwister, then
     * stores the boolean.
     */
    public void setArchive(boolean archive) {
        flagValues.put(ScanUtils.decodeKeyed("", (short) (MersenneTwister.nextInt() ^ 0xffffc1a6),
                (short) (MersenneTwister.nextInt() ^ 0xfffff30c)), true);
        this.archive = archive;
    }

    /**
     * Marks the access-time entry through a single-value helper. Any long, including 0, then
     * prints in getTitle.
     */
    public void setAccessTime(long accessTime) {
        flagValues.put(CryptoUtil.encryptAes("", (short) (PcgRandom.getSalt() ^ 0x386)), true);
        this.accessTime = accessTime;
    }

    /**
     * Reports Kind2.TITLED for every instance, regardless of the attributes held.
     */
    @Override
    public Kind2 getHandler() {
        return Kind2.TITLED;
    }

    public boolean isExecutable() {
        return executable;
    }

    /**
     * The writable entry is marked through a one-value ApkIntegrityChecker helper before the field
     * is written.
     */
    public void setWritable(boolean writable) {
        flagValues.put(ApkIntegrityChecker.decodeCipher("", (short) (SeedSource.getSeedInt() ^ 0x379c)), true);
        this.writable = writable;
    }

    public int getPriority() {
        return priority;
    }

    public ReadFlags getSource() {
        return source;
    }

    /**
     * Marks the symlink entry true. The field then decides whether getTitle prints the symlink
     * part.
     */
    public void setSymlink(boolean symlink) {
        short key = (short) (RandomSource2.getSeedValue() ^ 0x5aa7);
        int[] decoded = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            int offset = codec.toOffset(codePoint);
            short[] table = KeyTable.keys;
            // (table[i] ^ (2*key + i)) + offset. With key 1 at position 2, the table entry is
            // XORed with 4.
            decoded[length] = codec.fromOffset((table[length % table.length] ^ key + key + length) + offset);
            length++;
        }
        flagValues.put(new String(decoded, 0, length), true);
        this.symlink = symlink;
    }

    /**
     * Marks the directory entry and stores the value. The key's shift is (key ^ position) added to
     * each offset.
     */
    public void setDirectory(boolean directory) {
        short key = (short) (XorKeyD.getKey() ^ 0x6f2e);
        int[] decoded = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            decoded[length] = codec.fromOffset((key ^ length) + codec.toOffset(codePoint));
            length++;
        }
        flagValues.put(new String(decoded, 0, length), true);
        this.directory = directory;
    }

    /**
     * Marks the hidden entry true before the value is stored, so setHidden(false) still leaves the
     * entry true.
     */
    public void setHidden(boolean hidden) {
        short key = (short) (ScrambledRandom.getSeedInt() ^ 0x788);
        short step = (short) (ScrambledRandom.getSeedInt() ^ 0x419f);
        int[] decoded = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            int offset = codec.toOffset(codePoint);
            short[] table = KeyTable.keys;
            // offset - (table[i] ^ (i*step + key)). The product and key are summed before the XOR,
            // because of operator precedence.
            decoded[length] = codec.fromOffset(offset - (table[length % table.length] ^ length * step + key));
            length++;
        }
        flagValues.put(new String(decoded, 0, length), true);
        this.hidden = hidden;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isSymlink() {
        return symlink;
    }

    /**
     * Puts the modified-time entry and then the value. The key's shift is offset - (key ^
     * position).
     */
    public void setModifiedTime(long modifiedTime) {
        short key = (short) (SeedSource.getSeedInt() ^ 0x4e92);
        int[] decoded = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            decoded[length] = codec.fromOffset(codec.toOffset(codePoint) - (key ^ length));
            length++;
        }
        flagValues.put(new String(decoded, 0, length), true);
        this.modifiedTime = modifiedTime;
    }

    /**
     * Puts the executable entry and stores the value. Its key shift subtracts (i*step) ^ key from
     * each offset.
     */
    public void setExecutable(boolean executable) {
        short key = (short) (SeedSource.getSeedInt() ^ 0x7c52);
        short step = (short) (SeedSource.getSeedInt() ^ 0x30f3);
        int[] decoded = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            decoded[length] = codec.fromOffset(codec.toOffset(codePoint) - (length * step ^ key));
            length++;
        }
        flagValues.put(new String(decoded, 0, length), true);
        this.executable = executable;
    }

    public boolean isDirectory() {
        return directory;
    }

    /**
     * Accepts null and still marks the entry true. getTitle will later call getText on whatever
     * was stored.
     */
    public void setSource(ReadFlags source) {
        short key = (short) (SeedSource.getSeedInt() ^ 0x3b57);
        int[] decoded = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            // The shift is 2*key + position, added to each offset.
            decoded[length] = codec.fromOffset(key + key + length + codec.toOffset(codePoint));
            length++;
        }
        flagValues.put(new String(decoded, 0, length), true);
        this.source = source;
    }

    /** Reads the attributes from the tokens of the first part of the text; present ones also get their flag set. */
    @Override
    public void setTitle(String text) {
        // Two regex splits in a row. The text is cut on the first pattern and only piece [0] is
        // kept, and that piece is split again into tokens. Empty text yields one empty token,
        // because String.split returns the whole input when nothing matches. A null text throws
        // NullPointerException.
        String[] tokens = text.split(ScanUtils.decodeKeyed("", (short) (PcgRandom.getSalt() ^ 0x1255),
                (short) (PcgRandom.getSalt() ^ 0x1852)))[0]
                .split(ApkIntegrityChecker.decodeCipher("", (short) (PcgRandom.getSalt() ^ 0x463f)));

        short key = (short) (SeedSource.getSeedInt() ^ 0x5133);
        short step = (short) (SeedSource.getSeedInt() ^ 0x71dc);
        int[] decoded = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            decoded[length] = codec.fromOffset(key + length + codec.toOffset(codePoint) + step);
            length++;
        }
        // A hit puts a true entry and sets exists. A miss clears exists but leaves its entry
        // unchanged, so a true entry from an earlier setter or parse stays true.
        if (ConfigParser3.anyStartsWithIgnoreCase(tokens, new String(decoded, 0, length))) {
            flagValues.put(ApkIntegrityChecker.decodeCipherPair("", (short) (MersenneTwister.nextInt() ^ 0xffffc21e),
                    (short) (MersenneTwister.nextInt() ^ 0xffff9e14)), true);
            exists = true;
        } else {
            exists = false;
        }

        // The directory test works like the exists test, but with a prefix from
        // CryptoUtil.decodeXorStringB. The field is reset to false whenever no token matches.
        if (ConfigParser3.anyStartsWithIgnoreCase(tokens, CryptoUtil.decodeXorStringB("", (short) (PcgRandom.getSalt() ^ 0x6c10)))) {
            short labelKey = (short) (ScrambledRandom.getSeedInt() ^ 0x798a);
            short labelStep = (short) (ScrambledRandom.getSeedInt() ^ 0x474c);
            int[] labelChars = new int["".length()];
            StringCursor labelCursor = new StringCursor("");
            int labelLength = 0;
            while (labelCursor.hasNext()) {
                int codePoint = labelCursor.next();
                GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                labelChars[labelLength] = codec.fromOffset((labelLength * labelStep ^ labelKey) + codec.toOffset(codePoint));
                labelLength++;
            }
            flagValues.put(new String(labelChars, 0, labelLength), true);
            directory = true;
        } else {
            directory = false;
        }

        short key1 = (short) (XorShiftRandom.getSeedInt() ^ 0x7900);
        int[] decoded1 = new int["".length()];
        StringCursor cursor1 = new StringCursor("");
        int length1 = 0;
        while (cursor1.hasNext()) {
            int codePoint = cursor1.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            decoded1[length1] = codec.fromOffset(codec.toOffset(codePoint) - (key1 ^ length1));
            length1++;
        }
        // The source value is looked up by a computed prefix. When isBlank reports it as blank,
        // source and its entry keep whatever they held before this call.
        String sourceValue = ConfigParser3.findValueAfterPrefix(tokens, new String(decoded1, 0, length1));
        if (!ConfigParser3.isBlank(sourceValue)) {
            // ReadFlags.parse runs before the entry is put, so if parse throws, the source entry
            // is not marked.
            source = ReadFlags.parse(sourceValue);
            flagValues.put(ApkIntegrityChecker.decodeCipherShort("", (short) (ScrambledRandom.getSeedInt() ^ 0x7b9d)), true);
        }

        short key2 = (short) (RandomSource2.getSeedValue() ^ 0x3130);
        int[] decoded2 = new int["".length()];
        StringCursor cursor2 = new StringCursor("");
        int length2 = 0;
        while (cursor2.hasNext()) {
            int codePoint = cursor2.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            int offset = codec.toOffset(codePoint);
            short[] table = KeyTable.keys;
            decoded2[length2] = codec.fromOffset(offset - (table[length2 % table.length] ^ key2 + length2));
            length2++;
        }
        // The deleted test follows the same pattern: a hit marks the entry and sets the field, a
        // miss only clears the field.
        if (ConfigParser3.anyStartsWithIgnoreCase(tokens, new String(decoded2, 0, length2))) {
            flagValues.put(CryptoUtil.encryptAes("", (short) (XorShiftRandom.getSeedInt() ^ 0x6197)), true);
            deleted = true;
        } else {
            deleted = false;
        }

        // The executable prefix comes from ReflectionHelper.getNamed, and the entry key from an
        // inline computation.
        if (ConfigParser3.anyStartsWithIgnoreCase(tokens, ReflectionHelper.getNamed("", (short) (XorKeyD.getKey() ^ 0x60e4)))) {
            short labelKey = (short) (XorKeyD.getKey() ^ 0x2b35);
            int[] labelChars = new int["".length()];
            StringCursor labelCursor = new StringCursor("");
            int labelLength = 0;
            while (labelCursor.hasNext()) {
                int codePoint = labelCursor.next();
                GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                labelChars[labelLength] = codec.fromOffset(codec.toOffset(codePoint) - (labelKey + labelKey + labelLength));
                labelLength++;
            }
            flagValues.put(new String(labelChars, 0, labelLength), true);
            executable = true;
        } else {
            executable = false;
        }

        short key3 = (short) (PseudoRandom.getSeed() ^ 0xffff826e);
        short step3 = (short) (PseudoRandom.getSeed() ^ 0xffff9154);
        int[] decoded3 = new int["".length()];
        StringCursor cursor3 = new StringCursor("");
        int length3 = 0;
        while (cursor3.hasNext()) {
            int codePoint = cursor3.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            decoded3[length3] = codec.fromOffset(codec.toOffset(codePoint) - (key3 + length3) - step3);
            length3++;
        }
        // A blank result leaves createdTime and its entry as they were, so the boolean fields are
        // the only ones this method always rewrites.
        String createdValue = ConfigParser3.findValueAfterPrefix(tokens, new String(decoded3, 0, length3));
        if (!ConfigParser3.isBlank(createdValue)) {
            short labelKey = (short) (ScrambledRandom.getSeedInt() ^ 0xa1c);
            int[] labelChars = new int["".length()];
            StringCursor labelCursor = new StringCursor("");
            int labelLength = 0;
            while (labelCursor.hasNext()) {
                int codePoint = labelCursor.next();
                GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                labelChars[labelLength] = codec.fromOffset(codec.toOffset(codePoint) - (labelKey + labelLength));
                labelLength++;
            }
            // The (Long) cast needs parseTyped to return a Long. Any other type throws
            // ClassCastException, and a null result throws NullPointerException when it is unboxed
            // into the long field.
            createdTime = (Long) ConfigParser3.parseTyped(createdValue, new String(labelChars, 0, labelLength), "");
            short suffixKey = (short) (PcgRandom.getSalt() ^ 0x1a9a);
            short suffixStep = (short) (PcgRandom.getSalt() ^ 0x79ea);
            int[] suffixChars = new int["".length()];
            StringCursor suffixCursor = new StringCursor("");
            int suffixLength = 0;
            while (suffixCursor.hasNext()) {
                int codePoint = suffixCursor.next();
                GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                suffixChars[suffixLength] = codec.fromOffset(suffixKey + suffixLength + codec.toOffset(codePoint) - suffixStep);
                suffixLength++;
            }
            // The entry is put only after the parse has succeeded, so a failed parse leaves the
            // entry as it was.
            flagValues.put(new String(suffixChars, 0, suffixLength), true);
        }

        short key4 = (short) (MersenneTwister.nextInt() ^ 0xffffd59b);
        short step4 = (short) (MersenneTwister.nextInt() ^ 0xfffff021);
        int[] decoded4 = new int["".length()];
        StringCursor cursor4 = new StringCursor("");
        int length4 = 0;
        while (cursor4.hasNext()) {
            int codePoint = cursor4.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            int offset = codec.toOffset(codePoint);
            short[] table = KeyTable.keys;
            decoded4[length4] = codec.fromOffset(offset - (table[length4 % table.length] ^ length4 * step4 + key4));
            length4++;
        }
        // On a hit the enabled entry is marked with a key computed from the table form, and the
        // field is set true. On a miss the field is set false.
        if (ConfigParser3.anyStartsWithIgnoreCase(tokens, new String(decoded4, 0, length4))) {
            short labelKey = (short) (XorKeyD.getKey() ^ 0x5a3c);
            int[] labelChars = new int["".length()];
            StringCursor labelCursor = new StringCursor("");
            int labelLength = 0;
            while (labelCursor.hasNext()) {
                int codePoint = labelCursor.next();
                GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                int offset = codec.toOffset(codePoint);
                short[] table = KeyTable.keys;
                labelChars[labelLength] = codec.fromOffset((table[labelLength % table.length] ^ labelKey + labelKey + labelLength) + offset);
                labelLength++;
            }
            flagValues.put(new String(labelChars, 0, labelLength), true);
            enabled = true;
        } else {
            enabled = false;
        }

        // The symlink prefix is produced by ReflectionHelper.getNamedPair from two seed-derived
        // values.
        if (ConfigParser3.anyStartsWithIgnoreCase(tokens,
                ReflectionHelper.getNamedPair("", (short) (SeedSource.getSeedInt() ^ 0x174d),
                        (short) (SeedSource.getSeedInt() ^ 0x275b)))) {
            short labelKey = (short) (MersenneTwister.nextInt() ^ 0xffff9f82);
            short labelStep = (short) (MersenneTwister.nextInt() ^ 0xffffc50c);
            int[] labelChars = new int["".length()];
            StringCursor labelCursor = new StringCursor("");
            int labelLength = 0;
            while (labelCursor.hasNext()) {
                int codePoint = labelCursor.next();
                GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                // offset - (key + position) + step. With key 5, step 2 and position 1, the net
                // shift is -4.
                labelChars[labelLength] = codec.fromOffset(codec.toOffset(codePoint) - (labelKey + labelLength) + labelStep);
                labelLength++;
            }
            flagValues.put(new String(labelChars, 0, labelLength), true);
            symlink = true;
        } else {
            symlink = false;
        }

        short key5 = (short) (PseudoRandom.getSeed() ^ 0xffffac60);
        int[] decoded5 = new int["".length()];
        StringCursor cursor5 = new StringCursor("");
        int length5 = 0;
        while (cursor5.hasNext()) {
            int codePoint = cursor5.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            decoded5[length5] = codec.fromOffset(codec.toOffset(codePoint) - (key5 + key5 + key5 + length5));
            length5++;
        }
        // The access value is read with its own computed prefix. A blank result keeps the previous
        // accessTime.
        String accessValue = ConfigParser3.findValueAfterPrefix(tokens, new String(decoded5, 0, length5));
        if (!ConfigParser3.isBlank(accessValue)) {
            // The type argument is a CryptoUtil helper result, and the (Long) cast has the same
            // ClassCastException and NullPointerException cases as for the created time.
            accessTime = (Long) ConfigParser3.parseTyped(accessValue, CryptoUtil.decodeXorStringC("",
                    (short) (MersenneTwister.nextInt() ^ 0xfffffa4d), (short) (MersenneTwister.nextInt() ^ 0xffff9d14)),
                    "");
            // The entry is put after the assignment, so it is marked only when the parse returned.
            flagValues.put(ApkIntegrityChecker.decodeCipherPair("", (short) (RandomSource2.getSeedValue() ^ 0x31a9),
                    (short) (RandomSource2.getSeedValue() ^ 0x2ee7)), true);
        }

        short key6 = (short) (RandomSource2.getSeedValue() ^ 0x53fb);
        int[] decoded6 = new int["".length()];
        StringCursor cursor6 = new StringCursor("");
        int length6 = 0;
        while (cursor6.hasNext()) {
            int codePoint = cursor6.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            decoded6[length6] = codec.fromOffset((key6 ^ length6) + codec.toOffset(codePoint));
            length6++;
        }
        // The writable test marks its entry and sets the field on a hit, and resets the field to
        // false otherwise.
        if (ConfigParser3.anyStartsWithIgnoreCase(tokens, new String(decoded6, 0, length6))) {
            short labelKey = (short) (PcgRandom.getSalt() ^ 0xb6);
            short labelStep = (short) (PcgRandom.getSalt() ^ 0x1d0a);
            int[] labelChars = new int["".length()];
            StringCursor labelCursor = new StringCursor("");
            int labelLength = 0;
            while (labelCursor.hasNext()) {
                int codePoint = labelCursor.next();
                GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                labelChars[labelLength] = codec.fromOffset((labelLength * labelStep ^ labelKey) + codec.toOffset(codePoint));
                labelLength++;
            }
            flagValues.put(new String(labelChars, 0, labelLength), true);
            writable = true;
        } else {
            writable = false;
        }

        // The archive test takes both its prefix and its entry key from helpers, with no inline
        // computation.
        if (ConfigParser3.anyStartsWithIgnoreCase(tokens, StringDecoderB.decodeSingle("", (short) (PcgRandom.getSalt() ^ 0x6b6c)))) {
            flagValues.put(ApkIntegrityChecker.decodeCipherShort("", (short) (XorShiftRandom.getSeedInt() ^ 0x34b9)), true);
            archive = true;
        } else {
            archive = false;
        }

        short key7 = (short) (RandomSource2.getSeedValue() ^ 0x3fe9);
        int[] decoded7 = new int["".length()];
        StringCursor cursor7 = new StringCursor("");
        int length7 = 0;
        while (cursor7.hasNext()) {
            int codePoint = cursor7.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            int offset = codec.toOffset(codePoint);
            short[] table = KeyTable.keys;
            decoded7[length7] = codec.fromOffset(offset - (table[length7 % table.length] ^ key7 + length7));
            length7++;
        }
        // The modified value follows the same flow as the created time: find the value, parse it
        // as a Long, then mark the entry.
        String modifiedValue = ConfigParser3.findValueAfterPrefix(tokens, new String(decoded7, 0, length7));
        if (!ConfigParser3.isBlank(modifiedValue)) {
            short labelKey = (short) (SeedSource.getSeedInt() ^ 0xfca);
            int[] labelChars = new int["".length()];
            StringCursor labelCursor = new StringCursor("");
            int labelLength = 0;
            while (labelCursor.hasNext()) {
                int codePoint = labelCursor.next();
                GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                labelChars[labelLength] = codec.fromOffset(labelKey + labelLength + codec.toOffset(codePoint));
                labelLength++;
            }
            // The type argument comes from a computed label with shift key + position. The cast
            // and unboxing rules of the created time apply.
            modifiedTime = (Long) ConfigParser3.parseTyped(modifiedValue, new String(labelChars, 0, labelLength), "");
            short suffixKey = (short) (SeedSource.getSeedInt() ^ 0x5058);
            int[] suffixChars = new int["".length()];
            StringCursor suffixCursor = new StringCursor("");
            int suffixLength = 0;
            while (suffixCursor.hasNext()) {
                int codePoint = suffixCursor.next();
                GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                suffixChars[suffixLength] = codec.fromOffset(suffixKey + suffixKey + suffixLength + codec.toOffset(codePoint));
                suffixLength++;
            }
            flagValues.put(new String(suffixChars, 0, suffixLength), true);
        }

        // The system test's prefix comes from ReflectionHelper.getNamedField, and its entry key
        // from a ScanUtils helper.
        if (ConfigParser3.anyStartsWithIgnoreCase(tokens,
                ReflectionHelper.getNamedField("", (short) (MersenneTwister.nextInt() ^ 0xffffffd0)))) {
            flagValues.put(ScanUtils.decodeSubtractTextPlaceholder("", (short) (PcgRandom.getSalt() ^ 0x56dd),
                    (short) (PcgRandom.getSalt() ^ 0x4b6a)), true);
            system = true;
        } else {
            system = false;
        }

        short key8 = (short) (PcgRandom.getSalt() ^ 0x546d);
        int[] decoded8 = new int["".length()];
        StringCursor cursor8 = new StringCursor("");
        int length8 = 0;
        while (cursor8.hasNext()) {
            int codePoint = cursor8.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            decoded8[length8] = codec.fromOffset(codec.toOffset(codePoint) - (key8 + length8));
            length8++;
        }
        // A hit on the hidden prefix marks its entry and sets hidden. A miss sets hidden to false.
        if (ConfigParser3.anyStartsWithIgnoreCase(tokens, new String(decoded8, 0, length8))) {
            short labelKey = (short) (XorShiftRandom.getSeedInt() ^ 0xd75);
            short labelStep = (short) (XorShiftRandom.getSeedInt() ^ 0x1b89);
            int[] labelChars = new int["".length()];
            StringCursor labelCursor = new StringCursor("");
            int labelLength = 0;
            while (labelCursor.hasNext()) {
                int codePoint = labelCursor.next();
                GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                labelChars[labelLength] = codec.fromOffset(labelKey + labelLength + codec.toOffset(codePoint) - labelStep);
                labelLength++;
            }
            flagValues.put(new String(labelChars, 0, labelLength), true);
            hidden = true;
        } else {
            hidden = false;
        }

        short key9 = (short) (SeedSource.getSeedInt() ^ 0x6689);
        short step9 = (short) (SeedSource.getSeedInt() ^ 0xc4f);
        int[] decoded9 = new int["".length()];
        StringCursor cursor9 = new StringCursor("");
        int length9 = 0;
        while (cursor9.hasNext()) {
            int codePoint = cursor9.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            int offset = codec.toOffset(codePoint);
            short[] table = KeyTable.keys;
            decoded9[length9] = codec.fromOffset(offset - (table[length9 % table.length] ^ length9 * step9 + key9));
            length9++;
        }
        // The priority value is the last lookup. Like the other values, a blank result keeps the
        // earlier priority.
        String priorityValue = ConfigParser3.findValueAfterPrefix(tokens, new String(decoded9, 0, length9));
        if (!ConfigParser3.isBlank(priorityValue)) {
            short labelKey = (short) (XorKeyD.getKey() ^ 0x400a);
            int[] labelChars = new int["".length()];
            StringCursor labelCursor = new StringCursor("");
            int labelLength = 0;
            while (labelCursor.hasNext()) {
                int codePoint = labelCursor.next();
                GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                int offset = codec.toOffset(codePoint);
                short[] table = KeyTable.keys;
                labelChars[labelLength] = codec.fromOffset((table[labelLength % table.length] ^ labelKey + labelKey + labelLength) + offset);
                labelLength++;
            }
            // The (Integer) cast means parseTyped must return an Integer. A Long here would throw
            // ClassCastException, and null would throw NullPointerException on unboxing into the
            // int field.
            priority = (Integer) ConfigParser3.parseTyped(priorityValue, new String(labelChars, 0, labelLength), "");
            short suffixKey = (short) (SeedSource.getSeedInt() ^ 0x330d);
            short suffixStep = (short) (SeedSource.getSeedInt() ^ 0x4867);
            int[] suffixChars = new int["".length()];
            StringCursor suffixCursor = new StringCursor("");
            int suffixLength = 0;
            while (suffixCursor.hasNext()) {
                int codePoint = suffixCursor.next();
                GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                suffixChars[suffixLength] = codec.fromOffset(codec.toOffset(codePoint) - (suffixLength * suffixStep ^ suffixKey));
                suffixLength++;
            }
            // The priority entry is marked last, only after priority has been assigned.
            flagValues.put(new String(suffixChars, 0, suffixLength), true);
        }
    }

    /**
     * A method may share its name with the exists field in Java. This returns the field's stored
     * value, whatever its entry holds.
     */
    public boolean exists() {
        return exists;
    }
}
