/*
 * Tracks fourteen boolean style fields and a map from run-time-derived string keys to Booleans,
 * and turns the pair into one combined string. The constructor seeds the map with false entries.
 * parse and the setters put true entries and assign the fields. render appends a piece of text for
 * a style only when that style's map entry and its field are both true. Every key, delimiter,
 * prefix and output piece is built at run time, either inline by shifting code points read with
 * CodePointReader through a CharMapper, or by a helper such as Mixer or ScanUtils given a short
 * derived from a seed source XOR a constant.
 */
package app.scanner;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Instances are mutable. After construction, every map write puts true and never false, so marked
 * entries only accumulate. Each call to parse rewrites all fourteen fields.
 */
public class StyleFlags {
    /**
     * These fields are public, so they can be assigned directly. A direct assignment skips the
     * map, so render's output for that style then depends on whether some earlier call already
     * marked its entry.
     */
    public boolean bold;
    public boolean italic;
    public boolean underline;
    public boolean strike;
    public boolean code;
    public boolean link;
    public boolean list;
    public boolean quote;
    public boolean heading;
    public boolean ordered;
    public boolean image;
    public boolean table;
    public boolean paragraph;
    public boolean rule;
    /**
     * Values are Boolean objects that render unboxes, so render needs an entry to exist for every
     * key it looks up. Derived keys that come out equal share one entry, and the later put
     * overwrites the earlier one.
     */
    public Map<String, Boolean> flags = new HashMap<>();

    /**
     * Puts a false entry under each derived key, so render has values to unbox before any setter
     * or parse runs.
     */
    public StyleFlags() {
        // Every style starts out as not explicitly set
        short key1 = (short) (PcgRandom.getSalt() ^ 0x1093);
        short step1 = (short) (PcgRandom.getSalt() ^ 0x316d);
        // Sized to the source's UTF-16 length, which is an upper bound on the code-point count
        // because a surrogate pair yields one code point. count1 records how many slots were
        // actually filled.
        int[] codes1 = new int["".length()];
        CodePointReader reader1 = new CodePointReader("");
        int count1 = 0;
        while (reader1.hasNext()) {
            int codePoint = reader1.next();
            CharMapper mapper = CharMapper.of(codePoint);
            int value = mapper.toIndex(codePoint);
            short[] table = KeyTable.VALUES;
            // Java precedence groups this as table ^ ((count1 * step1) + key1), so the XOR is
            // applied last. The table entry cycles through count1 % table.length, which requires a
            // non-empty table. Example: table entry 6, count1 2, step1 3, key1 1 gives 6 ^ 7 = 1,
            // so the index drops by 1.
            codes1[count1] = mapper.fromIndex(value - (table[count1 % table.length] ^ count1 * step1 + key1));
            count1++;
        }
        // Uses only the first count1 slots. The offset/count constructor ignores any unused tail
        // left when the source contained surrogate pairs.
        flags.put(new String(codes1, 0, count1), false);
        // Helper-derived keys go into the same map. Each helper call receives its own seed-derived
        // short computed at that moment.
        flags.put(Mixer.decodeStringTable("", (short) (RandomSource2.getSeedValue() ^ 0x54bc)), false);
        flags.put(Mixer.decodeStringTwoKeys("", (short) (PcgRandom.getSalt() ^ 0xf4e),
                (short) (PcgRandom.getSalt() ^ 0x3ac8)), false);
        short key2 = (short) (RandomSource2.getSeedValue() ^ 0x640e);
        short step2 = (short) (RandomSource2.getSeedValue() ^ 0x4c7e);
        int[] codes2 = new int["".length()];
        CodePointReader reader2 = new CodePointReader("");
        int count2 = 0;
        while (reader2.hasNext()) {
            int codePoint = reader2.next();
            CharMapper mapper = CharMapper.of(codePoint);
            // The offset is -(key2 + count2) + step2. Example: key2 10, step2 4 at position 3
            // shifts the index by -9.
            codes2[count2] = mapper.fromIndex(mapper.toIndex(codePoint) - (key2 + count2) + step2);
            count2++;
        }
        flags.put(new String(codes2, 0, count2), false);
        // XOR with a wide negative int constant still keeps only the low 16 bits once the result
        // is cast to short.
        short key3 = (short) (MersenneTwister.nextInt() ^ 0xffffa7be);
        int[] codes3 = new int["".length()];
        CodePointReader reader3 = new CodePointReader("");
        int count3 = 0;
        while (reader3.hasNext()) {
            int codePoint = reader3.next();
            CharMapper mapper = CharMapper.of(codePoint);
            // Subtracts three times the key plus the position. Example: key3 5 at position 2
            // lowers the index by 17.
            codes3[count3] = mapper.fromIndex(mapper.toIndex(codePoint) - (key3 + key3 + key3 + count3));
            count3++;
        }
        flags.put(new String(codes3, 0, count3), false);
        flags.put(CryptoUtil.decodeXorStringC("", (short) (MersenneTwister.nextInt() ^ 0xffffab4f), (short) (MersenneTwister.nextInt() ^ 0xffff9928)), false);
        flags.put(ApkIntegrityChecker.decodeCipher("", (short) (XorKeyD.getSeedInt() ^ 0x7b59), (short) (XorKeyD.getSeedInt() ^ 0x6d3d)), false);
        short key4 = (short) (ScrambledRandom.getSeedInt() ^ 0x47b1);
        int[] codes4 = new int["".length()];
        CodePointReader reader4 = new CodePointReader("");
        int count4 = 0;
        while (reader4.hasNext()) {
            int codePoint = reader4.next();
            CharMapper mapper = CharMapper.of(codePoint);
            // The parentheses force the XOR first, and then (key4 ^ count4) is added. Example:
            // key4 12 at position 5 adds 12 ^ 5 = 9.
            codes4[count4] = mapper.fromIndex((key4 ^ count4) + mapper.toIndex(codePoint));
            count4++;
        }
        flags.put(new String(codes4, 0, count4), false);
        short key5 = (short) (XorKeyD.getSeedInt() ^ 0x3fb6);
        short step5 = (short) (XorKeyD.getSeedInt() ^ 0x5fe9);
        int[] codes5 = new int["".length()];
        CodePointReader reader5 = new CodePointReader("");
        int count5 = 0;
        while (reader5.hasNext()) {
            int codePoint = reader5.next();
            CharMapper mapper = CharMapper.of(codePoint);
            // Adds (count5 * step5) ^ key5. Position 0 always contributes exactly key5, because 0
            // * step5 is 0.
            codes5[count5] = mapper.fromIndex((count5 * step5 ^ key5) + mapper.toIndex(codePoint));
            count5++;
        }
        flags.put(new String(codes5, 0, count5), false);
        flags.put(ScannerHelpers.decodeXorIndex("", (short) (RandomSource2.getSeedValue() ^ 0xd54)), false);
        short key6 = (short) (SeedSource.getSeedInt() ^ 0x45ec);
        int[] codes6 = new int["".length()];
        CodePointReader reader6 = new CodePointReader("");
        int count6 = 0;
        while (reader6.hasNext()) {
            int codePoint = reader6.next();
            CharMapper mapper = CharMapper.of(codePoint);
            // The three shorts are summed in int arithmetic, so the total, at most about three
            // times 32767 plus the position, cannot overflow before fromIndex receives it.
            codes6[count6] = mapper.fromIndex(key6 + key6 + key6 + count6 + mapper.toIndex(codePoint));
            count6++;
        }
        flags.put(new String(codes6, 0, count6), false);
        flags.put(ApkIntegrityChecker.decodeRotated("", (short) (PseudoRandom.getSeed() ^ 0xffff8210)), false);
        short key7 = (short) (SeedSource.getSeedInt() ^ 0x542);
        int[] codes7 = new int["".length()];
        CodePointReader reader7 = new CodePointReader("");
        int count7 = 0;
        while (reader7.hasNext()) {
            int codePoint = reader7.next();
            CharMapper mapper = CharMapper.of(codePoint);
            // A plain shift by key7 plus the position, so each successive code point moves one
            // step further than the previous one.
            codes7[count7] = mapper.fromIndex(key7 + count7 + mapper.toIndex(codePoint));
            count7++;
        }
        flags.put(new String(codes7, 0, count7), false);
        // This is the constructor's final seeded entry. Once the constructor returns, render's
        // lookups of seeded keys unbox false rather than null.
        flags.put(Mixer.decodeStringSum("", (short) (RandomSource2.getSeedValue() ^ 0x2a28)), false);
    }

    /**
     * Returns whatever the last parse, setOrdered call or direct field write left in the field.
     */
    public boolean getOrdered() {
        return ordered;
    }

    public boolean getLink() {
        return link;
    }

    public boolean getParagraph() {
        return paragraph;
    }

    public boolean getImage() {
        return image;
    }

    /**
     * Puts true under its derived key whatever the argument is, then stores the argument. Passing
     * false therefore clears the field but leaves the entry marked.
     */
    public void setItalic(boolean italic) {
        flags.put(ScanUtils.decodeShifted("", (short) (SeedSource.getSeedInt() ^ 0x22ed), (short) (SeedSource.getSeedInt() ^ 0x20a9)), true);
        this.italic = italic;
    }

    /**
     * Same pattern as the other setters: the entry comes from Mixer.decodeStringTable and is
     * marked before the field is assigned.
     */
    public void setUnderline(boolean underline) {
        flags.put(Mixer.decodeStringTable("", (short) (XorShiftRandom.getSeedInt() ^ 0x1824)), true);
        this.underline = underline;
    }

    public boolean getStrike() {
        return strike;
    }

    /**
     * Builds its key inline rather than through a helper.
     */
    public void setCode(boolean code) {
        short key = (short) (SeedSource.getSeedInt() ^ 0x78ab);
        short step = (short) (SeedSource.getSeedInt() ^ 0x37eb);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharMapper mapper = CharMapper.of(codePoint);
            // Each index drops by (count * step) ^ key. Example: step 2, key 7 at position 1
            // subtracts 2 ^ 7 = 5.
            codes[count] = mapper.fromIndex(mapper.toIndex(codePoint) - (count * step ^ key));
            count++;
        }
        flags.put(new String(codes, 0, count), true);
        this.code = code;
    }

    public boolean getItalic() {
        return italic;
    }

    public boolean getQuote() {
        return quote;
    }

    public boolean getCode() {
        return code;
    }

    /**
     * The bold entry key comes from CryptoUtil.decodeXorStringC with two seed-derived shorts. The
     * entry becomes true even when bold is false.
     */
    public void setBold(boolean bold) {
        flags.put(CryptoUtil.decodeXorStringC("", (short) (MersenneTwister.nextInt() ^ 0xffffad9f), (short) (MersenneTwister.nextInt() ^ 0xffffc11d)), true);
        this.bold = bold;
    }

    /**
     * Marks the entry derived by CryptoUtil.decodeXorStringB, then stores the argument.
     */
    public void setRule(boolean rule) {
        flags.put(CryptoUtil.decodeXorStringB("", (short) (XorKeyD.getSeedInt() ^ 0x1b05)), true);
        this.rule = rule;
    }

    /**
     * Marks the entry derived by ScanUtils.decodeKeyed, then stores the argument.
     */
    public void setList(boolean list) {
        flags.put(ScanUtils.decodeKeyed("", (short) (PcgRandom.getSalt() ^ 0x50e1), (short) (PcgRandom.getSalt() ^ 0x670d)), true);
        this.list = list;
    }

    /**
     * Marks the entry derived by ScannerHelpers.decodeSubtract, then stores the argument.
     */
    public void setImage(boolean image) {
        flags.put(ScannerHelpers.decodeSubtract("", (short) (PcgRandom.getSalt() ^ 0x6d66)), true);
        this.image = image;
    }

    /**
     * Splits line on a derived delimiter, keeps the first piece, splits that piece again on a
     * second derived delimiter, then tests the resulting parts once per style in a fixed order.
     * Every style field is reassigned on each call, but its map entry is only ever written true,
     * so an entry stays marked after a later line stops matching.
     */
    public void parse(String line) {
        short key1 = (short) (XorKeyD.getSeedInt() ^ 0x35cd);
        int[] codes1 = new int["".length()];
        CodePointReader reader1 = new CodePointReader("");
        int count1 = 0;
        while (reader1.hasNext()) {
            int codePoint = reader1.next();
            CharMapper mapper = CharMapper.of(codePoint);
            codes1[count1] = mapper.fromIndex(mapper.toIndex(codePoint) - (key1 + key1 + count1));
            count1++;
        }
        // String.split treats the delimiter as a regular expression and drops trailing empty
        // strings. A null line throws NullPointerException. A line made only of delimiter matches
        // yields an empty array, and then parts[0] below throws ArrayIndexOutOfBoundsException.
        String[] parts = line.split(new String(codes1, 0, count1));
        short key2 = (short) (PcgRandom.getSalt() ^ 0x163c);
        short step2 = (short) (PcgRandom.getSalt() ^ 0x67c1);
        int[] codes2 = new int["".length()];
        CodePointReader reader2 = new CodePointReader("");
        int count2 = 0;
        while (reader2.hasNext()) {
            int codePoint = reader2.next();
            CharMapper mapper = CharMapper.of(codePoint);
            codes2[count2] = mapper.fromIndex(mapper.toIndex(codePoint) - (key2 + count2) - step2);
            count2++;
        }
        // Only the text before the first delimiter match is examined further. Example: with
        // delimiters a and b, the line xbyaz splits into xby and z; xby is kept and becomes the
        // parts x and y.
        parts = parts[0].split(new String(codes2, 0, count2));
        short key3 = (short) (XorKeyD.getSeedInt() ^ 0x3488);
        int[] codes3 = new int["".length()];
        CodePointReader reader3 = new CodePointReader("");
        int count3 = 0;
        while (reader3.hasNext()) {
            int codePoint = reader3.next();
            CharMapper mapper = CharMapper.of(codePoint);
            codes3[count3] = mapper.fromIndex(mapper.toIndex(codePoint) - (key3 + count3));
            count3++;
        }
        // Each style test passes the whole parts array plus a derived prefix to
        // ConfigParser3.anyStartsWithIgnoreCase. The tests are independent, so one line can turn
        // on several styles.
        if (ConfigParser3.anyStartsWithIgnoreCase(parts, new String(codes3, 0, count3))) {
            flags.put(ScannerHelpers.decodeWithKeys("", (short) (RandomSource2.getSeedValue() ^ 0x313e), (short) (RandomSource2.getSeedValue() ^ 0x3a)), true);
            link = true;
        } else {
            link = false;
        }
        // Here the prefix comes from ScanUtils.decodeKeyed inside the condition. The key to mark
        // is built inline afterwards, and only when the test succeeds.
        if (ConfigParser3.anyStartsWithIgnoreCase(parts, ScanUtils.decodeKeyed("", (short) (XorKeyD.getSeedInt() ^ 0x5e8), (short) (XorKeyD.getSeedInt() ^ 0x527a)))) {
            short key4 = (short) (ScrambledRandom.getSeedInt() ^ 0x4fcd);
            int[] codes4 = new int["".length()];
            CodePointReader reader4 = new CodePointReader("");
            int count4 = 0;
            while (reader4.hasNext()) {
                int codePoint = reader4.next();
                CharMapper mapper = CharMapper.of(codePoint);
                int value = mapper.toIndex(codePoint);
                short[] table = KeyTable.VALUES;
                // Groups as table ^ (key4 + key4 + count4), then adds the index. The table entry
                // repeats every table.length positions.
                codes4[count4] = mapper.fromIndex((table[count4 % table.length] ^ key4 + key4 + count4) + value);
                count4++;
            }
            flags.put(new String(codes4, 0, count4), true);
            italic = true;
        } else {
            // The else branch resets the field for any non-matching line, so the field never
            // carries over from an earlier parse call.
            italic = false;
        }
        if (ConfigParser3.anyStartsWithIgnoreCase(parts, Mixer.decodeStringTwoKeys("", (short) (MersenneTwister.nextInt() ^ 0xffff80d9), (short) (MersenneTwister.nextInt() ^ 0xffffc89b)))) {
            flags.put(ScanUtils.decodeOffset("", (short) (ScrambledRandom.getSeedInt() ^ 0x23a4), (short) (ScrambledRandom.getSeedInt() ^ 0x6e1b)), true);
            bold = true;
        } else {
            bold = false;
        }
        // The image prefix is derived before the if, whereas prefixes from helpers are derived
        // inside the condition.
        short key5 = (short) (PseudoRandom.getSeed() ^ 0xffffe714);
        int[] codes5 = new int["".length()];
        CodePointReader reader5 = new CodePointReader("");
        int count5 = 0;
        while (reader5.hasNext()) {
            int codePoint = reader5.next();
            CharMapper mapper = CharMapper.of(codePoint);
            codes5[count5] = mapper.fromIndex(mapper.toIndex(codePoint) - (key5 + key5 + key5 + count5));
            count5++;
        }
        if (ConfigParser3.anyStartsWithIgnoreCase(parts, new String(codes5, 0, count5))) {
            short key6 = (short) (XorKeyD.getSeedInt() ^ 0x18c);
            short step6 = (short) (XorKeyD.getSeedInt() ^ 0x4f76);
            int[] codes6 = new int["".length()];
            CodePointReader reader6 = new CodePointReader("");
            int count6 = 0;
            while (reader6.hasNext()) {
                int codePoint = reader6.next();
                CharMapper mapper = CharMapper.of(codePoint);
                // Adds key6 + count6 + step6. Example: key6 3, step6 4 at position 2 shifts the
                // index by 9.
                codes6[count6] = mapper.fromIndex(key6 + count6 + mapper.toIndex(codePoint) + step6);
                count6++;
            }
            flags.put(new String(codes6, 0, count6), true);
            image = true;
        } else {
            image = false;
        }
        if (ConfigParser3.anyStartsWithIgnoreCase(parts, ApkIntegrityChecker.decodeCipher("", (short) (XorShiftRandom.getSeedInt() ^ 0x27db), (short) (XorShiftRandom.getSeedInt() ^ 0x3e59)))) {
            short key7 = (short) (PcgRandom.getSalt() ^ 0x1fc);
            int[] codes7 = new int["".length()];
            CodePointReader reader7 = new CodePointReader("");
            int count7 = 0;
            while (reader7.hasNext()) {
                int codePoint = reader7.next();
                CharMapper mapper = CharMapper.of(codePoint);
                codes7[count7] = mapper.fromIndex((key7 ^ count7) + mapper.toIndex(codePoint));
                count7++;
            }
            flags.put(new String(codes7, 0, count7), true);
            // No local short[] table is in scope here, so the name refers to the boolean field.
            // Inside loops that do declare that local array, the local shadows the field.
            table = true;
        } else {
            table = false;
        }
        short key8 = (short) (MersenneTwister.nextInt() ^ 0xffffcb24);
        short step8 = (short) (MersenneTwister.nextInt() ^ 0xffffc74f);
        int[] codes8 = new int["".length()];
        CodePointReader reader8 = new CodePointReader("");
        int count8 = 0;
        while (reader8.hasNext()) {
            int codePoint = reader8.next();
            CharMapper mapper = CharMapper.of(codePoint);
            // Adds (count8 * step8) ^ key8, so the first code point is shifted by key8 alone.
            codes8[count8] = mapper.fromIndex((count8 * step8 ^ key8) + mapper.toIndex(codePoint));
            count8++;
        }
        if (ConfigParser3.anyStartsWithIgnoreCase(parts, new String(codes8, 0, count8))) {
            short key9 = (short) (ScrambledRandom.getSeedInt() ^ 0xf4e);
            int[] codes9 = new int["".length()];
            CodePointReader reader9 = new CodePointReader("");
            int count9 = 0;
            while (reader9.hasNext()) {
                int codePoint = reader9.next();
                CharMapper mapper = CharMapper.of(codePoint);
                // Subtracts key9 ^ count9. Example: key9 6 at position 3 lowers the index by 5.
                codes9[count9] = mapper.fromIndex(mapper.toIndex(codePoint) - (key9 ^ count9));
                count9++;
            }
            flags.put(new String(codes9, 0, count9), true);
            paragraph = true;
        } else {
            paragraph = false;
        }
        // The heading prefix comes from ApkIntegrityChecker.decodeOffset with a single
        // seed-derived short.
        if (ConfigParser3.anyStartsWithIgnoreCase(parts, ApkIntegrityChecker.decodeOffset("", (short) (XorKeyD.getSeedInt() ^ 0x6699)))) {
            short key10 = (short) (MersenneTwister.nextInt() ^ 0xffff9ad0);
            int[] codes10 = new int["".length()];
            CodePointReader reader10 = new CodePointReader("");
            int count10 = 0;
            while (reader10.hasNext()) {
                int codePoint = reader10.next();
                CharMapper mapper = CharMapper.of(codePoint);
                int value = mapper.toIndex(codePoint);
                short[] table = KeyTable.VALUES;
                // Precedence makes this table ^ (key10 + count10), which is then subtracted from
                // the index.
                codes10[count10] = mapper.fromIndex(value - (table[count10 % table.length] ^ key10 + count10));
                count10++;
            }
            flags.put(new String(codes10, 0, count10), true);
            heading = true;
        } else {
            heading = false;
        }
        short key11 = (short) (XorKeyD.getSeedInt() ^ 0x5de4);
        int[] codes11 = new int["".length()];
        CodePointReader reader11 = new CodePointReader("");
        int count11 = 0;
        while (reader11.hasNext()) {
            int codePoint = reader11.next();
            CharMapper mapper = CharMapper.of(codePoint);
            // Adds key11 plus the position. This derived string serves only as the underline
            // prefix and is not a map key.
            codes11[count11] = mapper.fromIndex(key11 + count11 + mapper.toIndex(codePoint));
            count11++;
        }
        if (ConfigParser3.anyStartsWithIgnoreCase(parts, new String(codes11, 0, count11))) {
            short key12 = (short) (SeedSource.getSeedInt() ^ 0x7f96);
            int[] codes12 = new int["".length()];
            CodePointReader reader12 = new CodePointReader("");
            int count12 = 0;
            while (reader12.hasNext()) {
                int codePoint = reader12.next();
                CharMapper mapper = CharMapper.of(codePoint);
                // Adds twice key12 plus the position before mapping back.
                codes12[count12] = mapper.fromIndex(key12 + key12 + count12 + mapper.toIndex(codePoint));
                count12++;
            }
            flags.put(new String(codes12, 0, count12), true);
            underline = true;
        } else {
            underline = false;
        }
        if (ConfigParser3.anyStartsWithIgnoreCase(parts, Mixer.decodeStringKey("", (short) (XorKeyD.getSeedInt() ^ 0x251c)))) {
            short key13 = (short) (PseudoRandom.getSeed() ^ 0xffffd22e);
            short step13 = (short) (PseudoRandom.getSeed() ^ 0xffffa10f);
            int[] codes13 = new int["".length()];
            CodePointReader reader13 = new CodePointReader("");
            int count13 = 0;
            while (reader13.hasNext()) {
                int codePoint = reader13.next();
                CharMapper mapper = CharMapper.of(codePoint);
                // The offset is -(key13 + count13) - step13. Example: key13 2, step13 5 at
                // position 1 lowers the index by 8.
                codes13[count13] = mapper.fromIndex(mapper.toIndex(codePoint) - (key13 + count13) - step13);
                count13++;
            }
            flags.put(new String(codes13, 0, count13), true);
            rule = true;
        } else {
            rule = false;
        }
        short key14 = (short) (SeedSource.getSeedInt() ^ 0x7aac);
        int[] codes14 = new int["".length()];
        CodePointReader reader14 = new CodePointReader("");
        int count14 = 0;
        while (reader14.hasNext()) {
            int codePoint = reader14.next();
            CharMapper mapper = CharMapper.of(codePoint);
            codes14[count14] = mapper.fromIndex(mapper.toIndex(codePoint) - (key14 + count14));
            count14++;
        }
        // The list test uses a prefix shifted down by key14 plus the position.
        if (ConfigParser3.anyStartsWithIgnoreCase(parts, new String(codes14, 0, count14))) {
            short key15 = (short) (XorKeyD.getSeedInt() ^ 0x7f62);
            short step15 = (short) (XorKeyD.getSeedInt() ^ 0x52a1);
            int[] codes15 = new int["".length()];
            CodePointReader reader15 = new CodePointReader("");
            int count15 = 0;
            while (reader15.hasNext()) {
                int codePoint = reader15.next();
                CharMapper mapper = CharMapper.of(codePoint);
                // The shift is key15 + count15 - step15. Example: key15 9, step15 4 at position 0
                // adds 5.
                codes15[count15] = mapper.fromIndex(key15 + count15 + mapper.toIndex(codePoint) - step15);
                count15++;
            }
            flags.put(new String(codes15, 0, count15), true);
            list = true;
        } else {
            list = false;
        }
        short key16 = (short) (MersenneTwister.nextInt() ^ 0xffffb368);
        short step16 = (short) (MersenneTwister.nextInt() ^ 0xffff911a);
        int[] codes16 = new int["".length()];
        CodePointReader reader16 = new CodePointReader("");
        int count16 = 0;
        while (reader16.hasNext()) {
            int codePoint = reader16.next();
            CharMapper mapper = CharMapper.of(codePoint);
            int value = mapper.toIndex(codePoint);
            short[] table = KeyTable.VALUES;
            // Same grouping as the constructor's first key: table ^ ((count16 * step16) + key16),
            // subtracted from the index.
            codes16[count16] = mapper.fromIndex(value - (table[count16 % table.length] ^ count16 * step16 + key16));
            count16++;
        }
        if (ConfigParser3.anyStartsWithIgnoreCase(parts, new String(codes16, 0, count16))) {
            short key17 = (short) (PseudoRandom.getSeed() ^ 0xffffb215);
            int[] codes17 = new int["".length()];
            CodePointReader reader17 = new CodePointReader("");
            int count17 = 0;
            while (reader17.hasNext()) {
                int codePoint = reader17.next();
                CharMapper mapper = CharMapper.of(codePoint);
                int value = mapper.toIndex(codePoint);
                short[] table = KeyTable.VALUES;
                // Adds table ^ (key17 + key17 + count17) to the index. The XOR binds loosest.
                codes17[count17] = mapper.fromIndex((table[count17 % table.length] ^ key17 + key17 + count17) + value);
                count17++;
            }
            flags.put(new String(codes17, 0, count17), true);
            ordered = true;
        } else {
            ordered = false;
        }
        short key18 = (short) (RandomSource2.getSeedValue() ^ 0x1951);
        short step18 = (short) (RandomSource2.getSeedValue() ^ 0x7fd4);
        int[] codes18 = new int["".length()];
        CodePointReader reader18 = new CodePointReader("");
        int count18 = 0;
        while (reader18.hasNext()) {
            int codePoint = reader18.next();
            CharMapper mapper = CharMapper.of(codePoint);
            // Subtracts (count18 * step18) ^ key18. Example: step18 3, key18 1 at position 2
            // subtracts 6 ^ 1 = 7.
            codes18[count18] = mapper.fromIndex(mapper.toIndex(codePoint) - (count18 * step18 ^ key18));
            count18++;
        }
        if (ConfigParser3.anyStartsWithIgnoreCase(parts, new String(codes18, 0, count18))) {
            flags.put(ScanUtils.decodeOffset("", (short) (SeedSource.getSeedInt() ^ 0x7c37), (short) (SeedSource.getSeedInt() ^ 0x223a)), true);
            strike = true;
        } else {
            strike = false;
        }
        // The quote prefix comes from ApkIntegrityChecker.decodeSingleKey.
        if (ConfigParser3.anyStartsWithIgnoreCase(parts, ApkIntegrityChecker.decodeSingleKey("", (short) (XorShiftRandom.getSeedInt() ^ 0x2ecb)))) {
            short key19 = (short) (RandomSource2.getSeedValue() ^ 0x3fc7);
            short step19 = (short) (RandomSource2.getSeedValue() ^ 0x6077);
            int[] codes19 = new int["".length()];
            CodePointReader reader19 = new CodePointReader("");
            int count19 = 0;
            while (reader19.hasNext()) {
                int codePoint = reader19.next();
                CharMapper mapper = CharMapper.of(codePoint);
                // Adds key19 + count19 + step19 to each index.
                codes19[count19] = mapper.fromIndex(key19 + count19 + mapper.toIndex(codePoint) + step19);
                count19++;
            }
            flags.put(new String(codes19, 0, count19), true);
            quote = true;
        } else {
            quote = false;
        }
        // This is the final check. parse returns nothing, so its results live only in the fields
        // and the map.
        if (ConfigParser3.anyStartsWithIgnoreCase(parts, ApkIntegrityChecker.decodeCipher("", (short) (RandomSource2.getSeedValue() ^ 0x3aa2), (short) (RandomSource2.getSeedValue() ^ 0x7556)))) {
            flags.put(CryptoUtil.decodeXorStringB("", (short) (XorShiftRandom.getSeedInt() ^ 0x2843)), true);
            code = true;
        } else {
            code = false;
        }
    }

    /**
     * Marks the entry derived by ApkIntegrityChecker.decodeSingleKey, then stores the argument.
     */
    public void setLink(boolean link) {
        flags.put(ApkIntegrityChecker.decodeSingleKey("", (short) (XorShiftRandom.getSeedInt() ^ 0x268e)), true);
        this.link = link;
    }

    public boolean getHeading() {
        return heading;
    }

    public boolean getRule() {
        return rule;
    }

    /**
     * Marks the entry derived by Mixer.decodeStringKey, then stores the argument.
     */
    public void setStrike(boolean strike) {
        flags.put(Mixer.decodeStringKey("", (short) (ScrambledRandom.getSeedInt() ^ 0x2d05)), true);
        this.strike = strike;
    }

    public boolean getList() {
        return list;
    }

    /**
     * Builds its key inline. The shift is key + count - step. Example: key 5, step 2 at position 1
     * adds 4.
     */
    public void setParagraph(boolean paragraph) {
        short key = (short) (XorKeyD.getSeedInt() ^ 0x1bf5);
        short step = (short) (XorKeyD.getSeedInt() ^ 0x67d0);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharMapper mapper = CharMapper.of(codePoint);
            codes[count] = mapper.fromIndex(key + count + mapper.toIndex(codePoint) - step);
            count++;
        }
        flags.put(new String(codes, 0, count), true);
        this.paragraph = paragraph;
    }

    /**
     * Marks the entry derived by ApkIntegrityChecker.decodeCipher with two shorts, then stores the
     * argument.
     */
    public void setTable(boolean table) {
        flags.put(ApkIntegrityChecker.decodeCipher("", (short) (ScrambledRandom.getSeedInt() ^ 0x4024), (short) (ScrambledRandom.getSeedInt() ^ 0x2869)), true);
        this.table = table;
    }

    /**
     * Marks the entry derived by ScanUtils.decodeOffset, then stores the argument.
     */
    public void setOrdered(boolean ordered) {
        flags.put(ScanUtils.decodeOffset("", (short) (SeedSource.getSeedInt() ^ 0x258a), (short) (SeedSource.getSeedInt() ^ 0x79a9)), true);
        this.ordered = ordered;
    }

    public boolean getUnderline() {
        return underline;
    }

    // Only styles that were explicitly set and are enabled end up in the output
    public String render() {
        // Appends up to fourteen pieces in a fixed order (link, italic, bold, image, table,
        // paragraph, heading, underline, rule, list, ordered, strike, quote, code), whatever order
        // the styles were set in. No separator is inserted between pieces, and with nothing
        // qualifying the result is empty.
        StringBuilder sb = new StringBuilder();
        short key1 = (short) (XorKeyD.getSeedInt() ^ 0x235c);
        short step1 = (short) (XorKeyD.getSeedInt() ^ 0x24a3);
        int[] codes1 = new int["".length()];
        CodePointReader reader1 = new CodePointReader("");
        int count1 = 0;
        while (reader1.hasNext()) {
            int codePoint = reader1.next();
            CharMapper mapper = CharMapper.of(codePoint);
            codes1[count1] = mapper.fromIndex((count1 * step1 ^ key1) + mapper.toIndex(codePoint));
            count1++;
        }
        // && unboxes the Boolean from flags.get first. If no entry exists for this key, unboxing
        // null throws NullPointerException, which is why entries need to exist before render runs.
        // A false entry short-circuits, so the field is not read.
        if (flags.get(new String(codes1, 0, count1)) && link) {
            sb.append(ScannerHelpers.decodeXorIndex("", (short) (SeedSource.getSeedInt() ^ 0x51f9)) + ApkIntegrityChecker.decodeOffset("", (short) (MersenneTwister.nextInt() ^ 0xffffff85)).toLowerCase(Locale.ENGLISH));
        }
        short key2 = (short) (SeedSource.getSeedInt() ^ 0x6fd2);
        int[] codes2 = new int["".length()];
        CodePointReader reader2 = new CodePointReader("");
        int count2 = 0;
        while (reader2.hasNext()) {
            int codePoint = reader2.next();
            CharMapper mapper = CharMapper.of(codePoint);
            int value = mapper.toIndex(codePoint);
            short[] table = KeyTable.VALUES;
            // Groups as table ^ (key2 + count2), then subtracts the result from the index.
            codes2[count2] = mapper.fromIndex(value - (table[count2 % table.length] ^ key2 + count2));
            count2++;
        }
        // Both italic output parts are derived only after the gate passes, so a disabled style
        // costs just the key lookup.
        if (flags.get(new String(codes2, 0, count2)) && italic) {
            short key3 = (short) (SeedSource.getSeedInt() ^ 0x2af0);
            int[] codes3 = new int["".length()];
            CodePointReader reader3 = new CodePointReader("");
            int count3 = 0;
            while (reader3.hasNext()) {
                int codePoint = reader3.next();
                CharMapper mapper = CharMapper.of(codePoint);
                codes3[count3] = mapper.fromIndex(key3 + count3 + mapper.toIndex(codePoint));
                count3++;
            }
            short key4 = (short) (XorKeyD.getSeedInt() ^ 0x60e8);
            int[] codes4 = new int["".length()];
            CodePointReader reader4 = new CodePointReader("");
            int count4 = 0;
            while (reader4.hasNext()) {
                int codePoint = reader4.next();
                CharMapper mapper = CharMapper.of(codePoint);
                // Adds twice key4 plus the position. This second part is lowercased when appended.
                codes4[count4] = mapper.fromIndex(key4 + key4 + count4 + mapper.toIndex(codePoint));
                count4++;
            }
            sb.append(new String(codes3, 0, count3) + new String(codes4, 0, count4).toLowerCase(Locale.ENGLISH));
        }
        short key5 = (short) (RandomSource2.getSeedValue() ^ 0x56e5);
        int[] codes5 = new int["".length()];
        CodePointReader reader5 = new CodePointReader("");
        int count5 = 0;
        while (reader5.hasNext()) {
            int codePoint = reader5.next();
            CharMapper mapper = CharMapper.of(codePoint);
            // Subtracts twice key5 plus the position to form the bold gate key.
            codes5[count5] = mapper.fromIndex(mapper.toIndex(codePoint) - (key5 + key5 + count5));
            count5++;
        }
        if (flags.get(new String(codes5, 0, count5)) && bold) {
            short key6 = (short) (XorKeyD.getSeedInt() ^ 0x58ff);
            short step6 = (short) (XorKeyD.getSeedInt() ^ 0x7882);
            int[] codes6 = new int["".length()];
            CodePointReader reader6 = new CodePointReader("");
            int count6 = 0;
            while (reader6.hasNext()) {
                int codePoint = reader6.next();
                CharMapper mapper = CharMapper.of(codePoint);
                // Subtracts (key6 + count6) and then step6.
                codes6[count6] = mapper.fromIndex(mapper.toIndex(codePoint) - (key6 + count6) - step6);
                count6++;
            }
            short key7 = (short) (ScrambledRandom.getSeedInt() ^ 0x217);
            int[] codes7 = new int["".length()];
            CodePointReader reader7 = new CodePointReader("");
            int count7 = 0;
            while (reader7.hasNext()) {
                int codePoint = reader7.next();
                CharMapper mapper = CharMapper.of(codePoint);
                codes7[count7] = mapper.fromIndex(mapper.toIndex(codePoint) - (key7 + count7));
                count7++;
            }
            sb.append(new String(codes6, 0, count6) + new String(codes7, 0, count7).toLowerCase(Locale.ENGLISH));
        }
        // The image gate key comes from ScannerHelpers.decodeWithKeys with two seed-derived
        // shorts.
        if (flags.get(ScannerHelpers.decodeWithKeys("", (short) (PcgRandom.getSalt() ^ 0x2f1), (short) (PcgRandom.getSalt() ^ 0x1e13))) && image) {
            short key8 = (short) (PcgRandom.getSalt() ^ 0x6c77);
            short step8 = (short) (PcgRandom.getSalt() ^ 0x4d1);
            int[] codes8 = new int["".length()];
            CodePointReader reader8 = new CodePointReader("");
            int count8 = 0;
            while (reader8.hasNext()) {
                int codePoint = reader8.next();
                CharMapper mapper = CharMapper.of(codePoint);
                int value = mapper.toIndex(codePoint);
                short[] table = KeyTable.VALUES;
                // Subtracts table ^ ((count8 * step8) + key8). The table index wraps every
                // table.length positions.
                codes8[count8] = mapper.fromIndex(value - (table[count8 % table.length] ^ count8 * step8 + key8));
                count8++;
            }
            // The lowercased suffix here comes from Mixer.decodeStringTable instead of an inline
            // loop.
            sb.append(new String(codes8, 0, count8) + Mixer.decodeStringTable("", (short) (MersenneTwister.nextInt() ^ 0xffffa179)).toLowerCase(Locale.ENGLISH));
        }
        if (flags.get(Mixer.decodeStringTwoKeys("", (short) (SeedSource.getSeedInt() ^ 0xc0), (short) (SeedSource.getSeedInt() ^ 0x633f))) && table) {
            short key9 = (short) (MersenneTwister.nextInt() ^ 0xffffea43);
            short step9 = (short) (MersenneTwister.nextInt() ^ 0xffff85dc);
            int[] codes9 = new int["".length()];
            CodePointReader reader9 = new CodePointReader("");
            int count9 = 0;
            while (reader9.hasNext()) {
                int codePoint = reader9.next();
                CharMapper mapper = CharMapper.of(codePoint);
                // The offset is -(key9 + count9) + step9. Example: key9 4, step9 10 at position 1
                // shifts the index by +5.
                codes9[count9] = mapper.fromIndex(mapper.toIndex(codePoint) - (key9 + count9) + step9);
                count9++;
            }
            short key10 = (short) (PcgRandom.getSalt() ^ 0x2eb);
            int[] codes10 = new int["".length()];
            CodePointReader reader10 = new CodePointReader("");
            int count10 = 0;
            while (reader10.hasNext()) {
                int codePoint = reader10.next();
                CharMapper mapper = CharMapper.of(codePoint);
                // Subtracts three times key10 plus the position.
                codes10[count10] = mapper.fromIndex(mapper.toIndex(codePoint) - (key10 + key10 + key10 + count10));
                count10++;
            }
            sb.append(new String(codes9, 0, count9) + new String(codes10, 0, count10).toLowerCase(Locale.ENGLISH));
        }
        short key11 = (short) (RandomSource2.getSeedValue() ^ 0x2b3e);
        short step11 = (short) (RandomSource2.getSeedValue() ^ 0x789e);
        int[] codes11 = new int["".length()];
        CodePointReader reader11 = new CodePointReader("");
        int count11 = 0;
        while (reader11.hasNext()) {
            int codePoint = reader11.next();
            CharMapper mapper = CharMapper.of(codePoint);
            // Adds key11 + count11 + step11 to form the paragraph gate key.
            codes11[count11] = mapper.fromIndex(key11 + count11 + mapper.toIndex(codePoint) + step11);
            count11++;
        }
        if (flags.get(new String(codes11, 0, count11)) && paragraph) {
            short key12 = (short) (MersenneTwister.nextInt() ^ 0xffffd224);
            short step12 = (short) (MersenneTwister.nextInt() ^ 0xffffeed7);
            int[] codes12 = new int["".length()];
            CodePointReader reader12 = new CodePointReader("");
            int count12 = 0;
            while (reader12.hasNext()) {
                int codePoint = reader12.next();
                CharMapper mapper = CharMapper.of(codePoint);
                int value = mapper.toIndex(codePoint);
                short[] table = KeyTable.VALUES;
                // Groups as table ^ ((key12 + key12) + count12 * step12), with the XOR applied
                // last.
                codes12[count12] = mapper.fromIndex((table[count12 % table.length] ^ key12 + key12 + count12 * step12) + value);
                count12++;
            }
            short key13 = (short) (RandomSource2.getSeedValue() ^ 0x19d5);
            int[] codes13 = new int["".length()];
            CodePointReader reader13 = new CodePointReader("");
            int count13 = 0;
            while (reader13.hasNext()) {
                int codePoint = reader13.next();
                CharMapper mapper = CharMapper.of(codePoint);
                // Adds key13 ^ count13. Example: key13 8 at position 3 adds 11.
                codes13[count13] = mapper.fromIndex((key13 ^ count13) + mapper.toIndex(codePoint));
                count13++;
            }
            sb.append(new String(codes12, 0, count12) + new String(codes13, 0, count13).toLowerCase(Locale.ENGLISH));
        }
        short key14 = (short) (RandomSource2.getSeedValue() ^ 0x4620);
        short step14 = (short) (RandomSource2.getSeedValue() ^ 0x114c);
        int[] codes14 = new int["".length()];
        CodePointReader reader14 = new CodePointReader("");
        int count14 = 0;
        while (reader14.hasNext()) {
            int codePoint = reader14.next();
            CharMapper mapper = CharMapper.of(codePoint);
            // Position 0 contributes key14 alone, because 0 * step14 is 0.
            codes14[count14] = mapper.fromIndex((count14 * step14 ^ key14) + mapper.toIndex(codePoint));
            count14++;
        }
        if (flags.get(new String(codes14, 0, count14)) && heading) {
            // Both heading parts come from helpers. As elsewhere, only the second part is
            // lowercased.
            sb.append(ScannerHelpers.decodeXorIndex("", (short) (XorKeyD.getSeedInt() ^ 0x36d6)) + ApkIntegrityChecker.decodeOffset("", (short) (MersenneTwister.nextInt() ^ 0xffff8a6c)).toLowerCase(Locale.ENGLISH));
        }
        short key15 = (short) (XorKeyD.getSeedInt() ^ 0x2438);
        int[] codes15 = new int["".length()];
        CodePointReader reader15 = new CodePointReader("");
        int count15 = 0;
        while (reader15.hasNext()) {
            int codePoint = reader15.next();
            CharMapper mapper = CharMapper.of(codePoint);
            int value = mapper.toIndex(codePoint);
            short[] table = KeyTable.VALUES;
            // Subtracts table ^ (key15 + count15) to form the underline gate key.
            codes15[count15] = mapper.fromIndex(value - (table[count15 % table.length] ^ key15 + count15));
            count15++;
        }
        if (flags.get(new String(codes15, 0, count15)) && underline) {
            // The underline prefix comes from CryptoUtil.decodeXorStringA and the lowercased
            // suffix from Mixer.decodeStringSum.
            sb.append(CryptoUtil.decodeXorStringA("", (short) (RandomSource2.getSeedValue() ^ 0x6538)) + Mixer.decodeStringSum("", (short) (XorShiftRandom.getSeedInt() ^ 0x3346)).toLowerCase(Locale.ENGLISH));
        }
        short key16 = (short) (SeedSource.getSeedInt() ^ 0x2e9a);
        int[] codes16 = new int["".length()];
        CodePointReader reader16 = new CodePointReader("");
        int count16 = 0;
        while (reader16.hasNext()) {
            int codePoint = reader16.next();
            CharMapper mapper = CharMapper.of(codePoint);
            // Subtracts twice key16 plus the position to form the rule gate key.
            codes16[count16] = mapper.fromIndex(mapper.toIndex(codePoint) - (key16 + key16 + count16));
            count16++;
        }
        if (flags.get(new String(codes16, 0, count16)) && rule) {
            // The rule prefix comes from ScanUtils.decodeShifted and the lowercased suffix from
            // ScannerHelpers.decodeSubtract.
            sb.append(ScanUtils.decodeShifted("", (short) (ScrambledRandom.getSeedInt() ^ 0x274f), (short) (ScrambledRandom.getSeedInt() ^ 0x2824)) + ScannerHelpers.decodeSubtract("", (short) (XorKeyD.getSeedInt() ^ 0x75d)).toLowerCase(Locale.ENGLISH));
        }
        short key17 = (short) (SeedSource.getSeedInt() ^ 0x3e13);
        short step17 = (short) (SeedSource.getSeedInt() ^ 0x41af);
        int[] codes17 = new int["".length()];
        CodePointReader reader17 = new CodePointReader("");
        int count17 = 0;
        while (reader17.hasNext()) {
            int codePoint = reader17.next();
            CharMapper mapper = CharMapper.of(codePoint);
            // The shift is key17 + count17 - step17.
            codes17[count17] = mapper.fromIndex(key17 + count17 + mapper.toIndex(codePoint) - step17);
            count17++;
        }
        if (flags.get(new String(codes17, 0, count17)) && list) {
            // The list prefix comes from ScanUtils.decodeKeyed and the lowercased suffix from
            // Mixer.decodeStringTable.
            sb.append(ScanUtils.decodeKeyed("", (short) (MersenneTwister.nextInt() ^ 0xffffaffc), (short) (MersenneTwister.nextInt() ^ 0xffffdee4)) + Mixer.decodeStringTable("", (short) (ScrambledRandom.getSeedInt() ^ 0x164b)).toLowerCase(Locale.ENGLISH));
        }
        short key18 = (short) (XorShiftRandom.getSeedInt() ^ 0x5aa4);
        short step18 = (short) (XorShiftRandom.getSeedInt() ^ 0x5ea2);
        int[] codes18 = new int["".length()];
        CodePointReader reader18 = new CodePointReader("");
        int count18 = 0;
        while (reader18.hasNext()) {
            int codePoint = reader18.next();
            CharMapper mapper = CharMapper.of(codePoint);
            // Subtracts (count18 * step18) ^ key18 to form the ordered gate key.
            codes18[count18] = mapper.fromIndex(mapper.toIndex(codePoint) - (count18 * step18 ^ key18));
            count18++;
        }
        if (flags.get(new String(codes18, 0, count18)) && ordered) {
            // The prefix is derived into a local before the suffix loop, so the helper call runs
            // first.
            String prefix = ScanUtils.decodeOffset("", (short) (XorShiftRandom.getSeedInt() ^ 0x3168), (short) (XorShiftRandom.getSeedInt() ^ 0x6824));
            short key19 = (short) (ScrambledRandom.getSeedInt() ^ 0x299b);
            int[] codes19 = new int["".length()];
            CodePointReader reader19 = new CodePointReader("");
            int count19 = 0;
            while (reader19.hasNext()) {
                int codePoint = reader19.next();
                CharMapper mapper = CharMapper.of(codePoint);
                // Subtracts three times key19 plus the position. This part is lowercased when
                // appended.
                codes19[count19] = mapper.fromIndex(mapper.toIndex(codePoint) - (key19 + key19 + key19 + count19));
                count19++;
            }
            sb.append(prefix + new String(codes19, 0, count19).toLowerCase(Locale.ENGLISH));
        }
        short key20 = (short) (PcgRandom.getSalt() ^ 0x175f);
        short step20 = (short) (PcgRandom.getSalt() ^ 0x5055);
        int[] codes20 = new int["".length()];
        CodePointReader reader20 = new CodePointReader("");
        int count20 = 0;
        while (reader20.hasNext()) {
            int codePoint = reader20.next();
            CharMapper mapper = CharMapper.of(codePoint);
            // Adds key20 + count20 + step20 to form the strike gate key.
            codes20[count20] = mapper.fromIndex(key20 + count20 + mapper.toIndex(codePoint) + step20);
            count20++;
        }
        if (flags.get(new String(codes20, 0, count20)) && strike) {
            short key21 = (short) (XorShiftRandom.getSeedInt() ^ 0x18bc);
            short step21 = (short) (XorShiftRandom.getSeedInt() ^ 0x391);
            int[] codes21 = new int["".length()];
            CodePointReader reader21 = new CodePointReader("");
            int count21 = 0;
            while (reader21.hasNext()) {
                int codePoint = reader21.next();
                CharMapper mapper = CharMapper.of(codePoint);
                int value = mapper.toIndex(codePoint);
                short[] table = KeyTable.VALUES;
                // Adds table ^ ((key21 + key21) + count21 * step21) to the index.
                codes21[count21] = mapper.fromIndex((table[count21 % table.length] ^ key21 + key21 + count21 * step21) + value);
                count21++;
            }
            // The strike suffix comes from CryptoUtil.decodeXorStringB and is lowercased.
            sb.append(new String(codes21, 0, count21) + CryptoUtil.decodeXorStringB("", (short) (RandomSource2.getSeedValue() ^ 0x6e76)).toLowerCase(Locale.ENGLISH));
        }
        // The quote gate key comes from ScannerHelpers.decodeIndexXor. The output pairs
        // decodeXorIndex with a lowercased decodeOffset.
        if (flags.get(ScannerHelpers.decodeIndexXor("", (short) (SeedSource.getSeedInt() ^ 0x110), (short) (SeedSource.getSeedInt() ^ 0x176e))) && quote) {
            sb.append(ScannerHelpers.decodeXorIndex("", (short) (ScrambledRandom.getSeedInt() ^ 0x7265)) + ApkIntegrityChecker.decodeOffset("", (short) (XorShiftRandom.getSeedInt() ^ 0x2e3e)).toLowerCase(Locale.ENGLISH));
        }
        // The code gate key comes from ApkIntegrityChecker.decodeRotated. This is the last piece
        // appended.
        if (flags.get(ApkIntegrityChecker.decodeRotated("", (short) (SeedSource.getSeedInt() ^ 0x24eb))) && code) {
            short key22 = (short) (PcgRandom.getSalt() ^ 0x58fd);
            int[] codes22 = new int["".length()];
            CodePointReader reader22 = new CodePointReader("");
            int count22 = 0;
            while (reader22.hasNext()) {
                int codePoint = reader22.next();
                CharMapper mapper = CharMapper.of(codePoint);
                // Adds key22 plus the position. This part keeps its case.
                codes22[count22] = mapper.fromIndex(key22 + count22 + mapper.toIndex(codePoint));
                count22++;
            }
            short key23 = (short) (SeedSource.getSeedInt() ^ 0x1b9a);
            int[] codes23 = new int["".length()];
            CodePointReader reader23 = new CodePointReader("");
            int count23 = 0;
            while (reader23.hasNext()) {
                int codePoint = reader23.next();
                CharMapper mapper = CharMapper.of(codePoint);
                // Adds twice key23 plus the position. This part is lowercased when appended.
                codes23[count23] = mapper.fromIndex(key23 + key23 + count23 + mapper.toIndex(codePoint));
                count23++;
            }
            sb.append(new String(codes22, 0, count22) + new String(codes23, 0, count23).toLowerCase(Locale.ENGLISH));
        }
        // The builder is local, so each call rebuilds the result from the current fields and map.
        return sb.toString();
    }

    public boolean getTable() {
        return table;
    }

    /**
     * Builds its key inline. Each index gains (count * step) ^ key, so position 0 gains key alone.
     */
    public void setHeading(boolean heading) {
        short key = (short) (ScrambledRandom.getSeedInt() ^ 0x2d19);
        short step = (short) (ScrambledRandom.getSeedInt() ^ 0x1ada);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharMapper mapper = CharMapper.of(codePoint);
            // Example: step 4, key 1 at position 2 adds 8 ^ 1 = 9.
            codes[count] = mapper.fromIndex((count * step ^ key) + mapper.toIndex(codePoint));
            count++;
        }
        flags.put(new String(codes, 0, count), true);
        this.heading = heading;
    }

    /**
     * Marks the entry derived by ScannerHelpers.decodeXorIndex, then stores the argument.
     */
    public void setQuote(boolean quote) {
        flags.put(ScannerHelpers.decodeXorIndex("", (short) (PseudoRandom.getSeed() ^ 0xffffbbda)), true);
        this.quote = quote;
    }

    /**
     * Returns the field as last written by parse, setBold or a direct assignment.
     */
    public boolean getBold() {
        return bold;
    }
}
