/*
 * Builds a settings entry whose title lists only the fields that have been set. The constructor
 * seeds the flags map with four entries set to false. Each setter, and setTitle when it finds a
 * non-blank value, puts a flag entry to true and stores the field. getTitle then reads those flags
 * to choose which labelled parts to append. Every string here (flag keys, labels, separators and
 * prefixes) is rebuilt at run time by walking the code points of a literal and shifting each one
 * by an amount derived from seed calls.
 */
package app.scanner;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class SettingsItem extends TitledItem {
    /**
     * Assigned once in the static block below, so it is fixed for the life of the class.
     */
    public static final String prefix;
    public ConstantsE source;
    public Location location;
    public int count;
    public ConstantsD tag;
    // Records which fields have been set; only those appear in the title.
    public Map<String, Boolean> flags = new HashMap<>();

    static {
        // The key and step are seed values XORed with masks; the loop below subtracts (n * step) ^
        // key from each code point's value.
        int mask = BundleKeyProvider.getSeed() ^ 0xac8d7572;
        int mask2 = PcgRandom.getSalt() ^ 0xdd07e858;
        short key = (short) (BundleKeyProvider.getSeed() ^ mask);
        short step = (short) (BundleKeyProvider.getSeed() ^ mask2);
        // The array is sized by char count, and a string never has more code points than chars, so
        // it is always large enough; only the first n slots become the string.
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int n = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            // The mapper picked for each code point turns it into a value and back, so the shift
            // is applied in that mapper's value space rather than to the raw code point.
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            // Multiplication binds tighter than XOR, so with step 3, key 5 and n 2 the shift is (2
            // * 3) ^ 5 = 3.
            codes[n] = mapper.fromValue(mapper.toValue(codePoint) - (n * step ^ key));
            n++;
        }
        prefix = new String(codes, 0, n);
    }

    /**
     * Puts four flag entries as false before any setter can run; setters and setTitle later
     * overwrite them with true.
     */
    public SettingsItem() {
        this.flags.put(StringDecoder.decodeShifted("", (short) (MersenneTwister.nextInt() ^ 0xffffad0f), (short) (MersenneTwister.nextInt() ^ 0xffffcb16)), false);

        short key1 = (short) (RandomSource2.getSeedValue() ^ 0x63c2);
        int[] codes1 = new int["".length()];
        CodePointReader reader1 = new CodePointReader("");
        int n1 = 0;
        while (reader1.hasNext()) {
            int codePoint = reader1.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            // The shift is three times the key plus the position; with key 2 at position 1 it
            // subtracts 7.
            codes1[n1] = mapper.fromValue(mapper.toValue(codePoint) - (key1 + key1 + key1 + n1));
            n1++;
        }
        this.flags.put(new String(codes1, 0, n1), false);

        short key2 = (short) (PcgRandom.getSalt() ^ 0x19ee);
        short step2 = (short) (PcgRandom.getSalt() ^ 0x5bb7);
        int[] codes2 = new int["".length()];
        CodePointReader reader2 = new CodePointReader("");
        int n2 = 0;
        while (reader2.hasNext()) {
            int codePoint = reader2.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            // Here the shift is added: key2 + n2 + step2 for each position.
            codes2[n2] = mapper.fromValue(key2 + n2 + mapper.toValue(codePoint) + step2);
            n2++;
        }
        this.flags.put(new String(codes2, 0, n2), false);

        short key3 = (short) (ScrambledRandom.getSeedInt() ^ 0x7b04);
        short step3 = (short) (ScrambledRandom.getSeedInt() ^ 0x5d27);
        int[] codes3 = new int["".length()];
        CodePointReader reader3 = new CodePointReader("");
        int n3 = 0;
        while (reader3.hasNext()) {
            int codePoint = reader3.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            int value = mapper.toValue(codePoint);
            short[] table = KeyTable.KEYS;
            // Addition binds tighter than XOR, so the table entry is XORed with (key3 + key3 + n3
            // * step3) and the result is added to the value; the table index wraps, so with four
            // entries position 5 uses entry 1.
            codes3[n3] = mapper.fromValue((table[n3 % table.length] ^ key3 + key3 + n3 * step3) + value);
            n3++;
        }
        this.flags.put(new String(codes3, 0, n3), false);
    }

    public ConstantsE getSource() {
        return this.source;
    }

    public Location getLocation() {
        return this.location;
    }

    /**
     * Appends a lowercased head, then up to four labelled parts in a fixed order (location, tag,
     * source, count), each only when its flag entry is true.
     */
    @Override
    public String getTitle() {
        StringBuilder sb = new StringBuilder();
        // Lowercasing with Locale.ENGLISH keeps the result independent of the default locale,
        // which for example changes how 'I' lowers under Turkish rules.
        sb.append(StringDecoder.decodeKeyed("", (short) (SeedSource.getSeedInt() ^ 0x5ffc), (short) (SeedSource.getSeedInt() ^ 0x7b4c)).toLowerCase(Locale.ENGLISH));

        short key1 = (short) (ScrambledRandom.getSeedInt() ^ 0x6680);
        int[] codes1 = new int["".length()];
        CodePointReader reader1 = new CodePointReader("");
        int n1 = 0;
        while (reader1.hasNext()) {
            int codePoint = reader1.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            int value = mapper.toValue(codePoint);
            short[] table = KeyTable.KEYS;
            codes1[n1] = mapper.fromValue((table[n1 % table.length] ^ key1 + key1 + n1) + value);
            n1++;
        }
        // The looked-up key must already be in flags; get would return null and booleanValue would
        // throw NullPointerException.
        if (this.flags.get(new String(codes1, 0, n1)).booleanValue()) {
            StringBuilder part = new StringBuilder()
                    .append(ProtocolType.decodeKeyed("", (short) (BundleKeyProvider.getSeed() ^ 0xffff9209), (short) (BundleKeyProvider.getSeed() ^ 0xffffa9bb)))
                    .append(StringDecoder.decodeShifted("", (short) (XorKeyD.nextKey() ^ 0x5608), (short) (XorKeyD.nextKey() ^ 0x4d80)).toLowerCase(Locale.ENGLISH));
            short key2 = (short) (MersenneTwister.nextInt() ^ 0xffff8341);
            int[] codes2 = new int["".length()];
            CodePointReader reader2 = new CodePointReader("");
            int n2 = 0;
            while (reader2.hasNext()) {
                int codePoint = reader2.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                codes2[n2] = mapper.fromValue(mapper.toValue(codePoint) - (key2 + key2 + key2 + n2));
                n2++;
            }
            // When this flag is true, location must be non-null, since its getText is called
            // directly.
            sb.append(part.append(new String(codes2, 0, n2)).toString());
            sb.append(this.location.getText());
        }

        short key3 = (short) (PcgRandom.getSalt() ^ 0x2625);
        short step3 = (short) (PcgRandom.getSalt() ^ 0x672c);
        int[] codes3 = new int["".length()];
        CodePointReader reader3 = new CodePointReader("");
        int n3 = 0;
        while (reader3.hasNext()) {
            int codePoint = reader3.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            codes3[n3] = mapper.fromValue(key3 + n3 + mapper.toValue(codePoint) + step3);
            n3++;
        }
        // The flag key for this part is built with an added shift of key3 + n3 + step3.
        if (this.flags.get(new String(codes3, 0, n3)).booleanValue()) {
            StringBuilder part = new StringBuilder();
            short key4 = (short) (PcgRandom.getSalt() ^ 0x1689);
            short step4 = (short) (PcgRandom.getSalt() ^ 0x13ba);
            int[] codes4 = new int["".length()];
            CodePointReader reader4 = new CodePointReader("");
            int n4 = 0;
            while (reader4.hasNext()) {
                int codePoint = reader4.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                int value = mapper.toValue(codePoint);
                short[] table = KeyTable.KEYS;
                codes4[n4] = mapper.fromValue((table[n4 % table.length] ^ key4 + key4 + n4 * step4) + value);
                n4++;
            }
            part.append(new String(codes4, 0, n4));
            part.append(CharKind.decode("", (short) (XorKeyD.nextKey() ^ 0x73f6)).toLowerCase(Locale.ENGLISH));
            short key5 = (short) (PcgRandom.getSalt() ^ 0x2107);
            short step5 = (short) (PcgRandom.getSalt() ^ 0x2512);
            int[] codes5 = new int["".length()];
            CodePointReader reader5 = new CodePointReader("");
            int n5 = 0;
            while (reader5.hasNext()) {
                int codePoint = reader5.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                // The shift (n5 * step5) ^ key5 is added to each value.
                codes5[n5] = mapper.fromValue((n5 * step5 ^ key5) + mapper.toValue(codePoint));
                n5++;
            }
            sb.append(part.append(new String(codes5, 0, n5)).toString());
            // When this flag is true, tag must be non-null, because getText is called on it.
            sb.append(this.tag.getText());
        }

        short key6 = (short) (MersenneTwister.nextInt() ^ 0xffff8ed3);
        int[] codes6 = new int["".length()];
        CodePointReader reader6 = new CodePointReader("");
        int n6 = 0;
        while (reader6.hasNext()) {
            int codePoint = reader6.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            codes6[n6] = mapper.fromValue(mapper.toValue(codePoint) - (key6 ^ n6));
            n6++;
        }
        // The flag key here subtracts key6 ^ n6, so with key 4 at position 1 the shift is 5.
        if (this.flags.get(new String(codes6, 0, n6)).booleanValue()) {
            StringBuilder part = new StringBuilder().append(TextDecoder.decode("", (short) (ScrambledRandom.getSeedInt() ^ 0x6372)));
            short key7 = (short) (XorShiftRandom.getSeedInt() ^ 0x263);
            int[] codes7 = new int["".length()];
            CodePointReader reader7 = new CodePointReader("");
            int n7 = 0;
            while (reader7.hasNext()) {
                int codePoint = reader7.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                int value = mapper.toValue(codePoint);
                short[] table = KeyTable.KEYS;
                // Subtracts the table entry XORed with (key7 + n7) from each value.
                codes7[n7] = mapper.fromValue(value - (table[n7 % table.length] ^ key7 + n7));
                n7++;
            }
            part.append(new String(codes7, 0, n7).toLowerCase(Locale.ENGLISH));
            short key8 = (short) (MersenneTwister.nextInt() ^ 0xfffff3fe);
            int[] codes8 = new int["".length()];
            CodePointReader reader8 = new CodePointReader("");
            int n8 = 0;
            while (reader8.hasNext()) {
                int codePoint = reader8.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                codes8[n8] = mapper.fromValue(key8 + n8 + mapper.toValue(codePoint));
                n8++;
            }
            sb.append(part.append(new String(codes8, 0, n8)).toString());
            // When this flag is true, source must be non-null, because getText is called on it.
            sb.append(this.source.getText());
        }

        // This flag key comes from ProtocolType.decode rather than from an inline loop.
        if (this.flags.get(ProtocolType.decode("", (short) (XorKeyD.nextKey() ^ 0x10b3))).booleanValue()) {
            StringBuilder part = new StringBuilder();
            short key9 = (short) (RandomSource2.getSeedValue() ^ 0x1c6c);
            int[] codes9 = new int["".length()];
            CodePointReader reader9 = new CodePointReader("");
            int n9 = 0;
            while (reader9.hasNext()) {
                int codePoint = reader9.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                codes9[n9] = mapper.fromValue(mapper.toValue(codePoint) - (key9 + key9 + n9));
                n9++;
            }
            part.append(new String(codes9, 0, n9));
            short key10 = (short) (BundleKeyProvider.getSeed() ^ 0xffffb1fc);
            short step10 = (short) (BundleKeyProvider.getSeed() ^ 0xffffb196);
            int[] codes10 = new int["".length()];
            CodePointReader reader10 = new CodePointReader("");
            int n10 = 0;
            while (reader10.hasNext()) {
                int codePoint = reader10.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                // Subtracts key10 + n10 and then step10, so the position only shifts the first
                // term.
                codes10[n10] = mapper.fromValue(mapper.toValue(codePoint) - (key10 + n10) - step10);
                n10++;
            }
            sb.append(part.append(new String(codes10, 0, n10).toLowerCase(Locale.ENGLISH))
                    .append(PrefAccessor.decode("", (short) (BundleKeyProvider.getSeed() ^ 0xffffb244))).toString());
            // The count is appended as a decimal int, so 0 is shown whenever its flag is set.
            sb.append(this.count);
        }
        // If every flag is false, the result holds only the lowercased head.
        return sb.toString();
    }

    public int getCount() {
        return this.count;
    }

    /**
     * Marks a flag entry true and stores the tag; null is stored as given, and getTitle would then
     * fail on it.
     */
    public void setTag(ConstantsD tag) {
        short key = (short) (MersenneTwister.nextInt() ^ 0xffffe749);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int n = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            int value = mapper.toValue(codePoint);
            short[] table = KeyTable.KEYS;
            codes[n] = mapper.fromValue((table[n % table.length] ^ key + key + n) + value);
            n++;
        }
        // put overwrites the false entry written in the constructor when the keys match, so the
        // map gains no duplicate key.
        this.flags.put(new String(codes, 0, n), true);
        this.tag = tag;
    }

    @Override
    public Kind2 getHandler() {
        // Always returns the SETTINGS handler, whatever the fields hold.
        return Kind2.SETTINGS;
    }

    /**
     * Marks a flag entry true, then stores the count; any int is accepted.
     */
    public void setCount(int count) {
        this.flags.put(PrefAccessor.decodeKeyed("", (short) (PcgRandom.getSalt() ^ 0x6ddb), (short) (PcgRandom.getSalt() ^ 0x3c1a)), true);
        this.count = count;
    }

    public ConstantsD getTag() {
        return this.tag;
    }

    public void setLocation(Location location) {
        // Marks a flag entry true before storing the location, so getTitle will include that part.
        this.flags.put(StringDecoder.decodeKeyed("", (short) (MersenneTwister.nextInt() ^ 0xffff961f), (short) (MersenneTwister.nextInt() ^ 0xfffff0b7)), true);
        this.location = location;
    }

    public void setSource(ConstantsE source) {
        // Marks a flag entry true before storing the source, so getTitle will include that part.
        this.flags.put(ProtocolType.decodeKeyed("", (short) (XorKeyD.nextKey() ^ 0x20bf), (short) (XorKeyD.nextKey() ^ 0x2e37)), true);
        this.source = source;
    }

    @Override
    public void setTitle(String str) {
        // String.split takes a regular expression, and index 0 holds the whole string when the
        // separator is absent.
        String head = str.split(CharKind.decode("", (short) (BundleKeyProvider.getSeed() ^ 0xffff8469)))[0];
        short key1 = (short) (MersenneTwister.nextInt() ^ 0xffffdb6e);
        short step1 = (short) (MersenneTwister.nextInt() ^ 0xffffbff6);
        int[] codes1 = new int["".length()];
        CodePointReader reader1 = new CodePointReader("");
        int n1 = 0;
        while (reader1.hasNext()) {
            int codePoint = reader1.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            codes1[n1] = mapper.fromValue((n1 * step1 ^ key1) + mapper.toValue(codePoint));
            n1++;
        }
        // The second split also uses the derived string as a regular expression, producing the
        // pieces that the prefix lookups scan.
        String[] split = head.split(new String(codes1, 0, n1));

        String findValueAfterPrefix = ConfigParser3.findValueAfterPrefix(split, PrefAccessor.decodeMasked("", (short) (ScrambledRandom.getSeedInt() ^ 0x7e55)));
        // A blank or missing value leaves both the location field and its flag as they were.
        if (!ConfigParser3.isBlank(findValueAfterPrefix)) {
            this.location = Location.fromString(findValueAfterPrefix);
            short key2 = (short) (MersenneTwister.nextInt() ^ 0xffff9d18);
            int[] codes2 = new int["".length()];
            CodePointReader reader2 = new CodePointReader("");
            int n2 = 0;
            while (reader2.hasNext()) {
                int codePoint = reader2.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                codes2[n2] = mapper.fromValue(key2 + key2 + key2 + n2 + mapper.toValue(codePoint));
                n2++;
            }
            this.flags.put(new String(codes2, 0, n2), true);
        }

        short key3 = (short) (XorShiftRandom.getSeedInt() ^ 0x4ad4);
        int[] codes3 = new int["".length()];
        CodePointReader reader3 = new CodePointReader("");
        int n3 = 0;
        while (reader3.hasNext()) {
            int codePoint = reader3.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            int value = mapper.toValue(codePoint);
            short[] table = KeyTable.KEYS;
            codes3[n3] = mapper.fromValue(value - (table[n3 % table.length] ^ key3 + n3));
            n3++;
        }
        String findValueAfterPrefix2 = ConfigParser3.findValueAfterPrefix(split, new String(codes3, 0, n3));
        if (!ConfigParser3.isBlank(findValueAfterPrefix2)) {
            // A non-blank value is turned into a tag via ConstantsD.fromString, and its flag is
            // then set true.
            this.tag = ConstantsD.fromString(findValueAfterPrefix2);
            this.flags.put(CharKind.decodeMasked("", (short) (ScrambledRandom.getSeedInt() ^ 0x3ec5)), true);
        }

        short key4 = (short) (SeedSource.getSeedInt() ^ 0x2b9f);
        int[] codes4 = new int["".length()];
        CodePointReader reader4 = new CodePointReader("");
        int n4 = 0;
        while (reader4.hasNext()) {
            int codePoint = reader4.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            codes4[n4] = mapper.fromValue(key4 + key4 + n4 + mapper.toValue(codePoint));
            n4++;
        }
        String findValueAfterPrefix3 = ConfigParser3.findValueAfterPrefix(split, new String(codes4, 0, n4));
        if (!ConfigParser3.isBlank(findValueAfterPrefix3)) {
            // A non-blank value is turned into a source via ConstantsE.fromString, and its flag is
            // then set true.
            this.source = ConstantsE.fromString(findValueAfterPrefix3);
            short key5 = (short) (XorKeyD.nextKey() ^ 0x7d99);
            int[] codes5 = new int["".length()];
            CodePointReader reader5 = new CodePointReader("");
            int n5 = 0;
            while (reader5.hasNext()) {
                int codePoint = reader5.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                codes5[n5] = mapper.fromValue(mapper.toValue(codePoint) - (key5 + key5 + n5));
                n5++;
            }
            this.flags.put(new String(codes5, 0, n5), true);
        }

        short key6 = (short) (BundleKeyProvider.getSeed() ^ 0xffffec2c);
        short step6 = (short) (BundleKeyProvider.getSeed() ^ 0xffff88a5);
        int[] codes6 = new int["".length()];
        CodePointReader reader6 = new CodePointReader("");
        int n6 = 0;
        while (reader6.hasNext()) {
            int codePoint = reader6.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            codes6[n6] = mapper.fromValue(mapper.toValue(codePoint) - (key6 + n6) - step6);
            n6++;
        }
        String findValueAfterPrefix4 = ConfigParser3.findValueAfterPrefix(split, new String(codes6, 0, n6));
        if (!ConfigParser3.isBlank(findValueAfterPrefix4)) {
            // The cast requires parseTyped to return an Integer; intValue then unboxes it into
            // count.
            this.count = ((Integer) ConfigParser3.parseTyped(findValueAfterPrefix4, PrefAccessor.decode("", (short) (BundleKeyProvider.getSeed() ^ 0xffff8ff4)), "")).intValue();
            short key7 = (short) (BundleKeyProvider.getSeed() ^ 0xffff96da);
            short step7 = (short) (BundleKeyProvider.getSeed() ^ 0xfffff285);
            int[] codes7 = new int["".length()];
            CodePointReader reader7 = new CodePointReader("");
            int n7 = 0;
            while (reader7.hasNext()) {
                int codePoint = reader7.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                codes7[n7] = mapper.fromValue(key7 + n7 + mapper.toValue(codePoint) - step7);
                n7++;
            }
            // Sets a flag entry true only after the count has been parsed, so a failed parse
            // leaves the flag unchanged.
            this.flags.put(new String(codes7, 0, n7), true);
        }
    }
}
