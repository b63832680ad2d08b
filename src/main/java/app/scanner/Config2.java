/*
 * Holds height, width and count values plus locked and ready switches for a titled item, with a
 * map of flags that records which of them has been set. The constructor seeds the map with five
 * keys, each mapped to false. setTitle and the setters put keys mapped to true. getTitle appends a
 * piece of text for a field only when its flag is true, and for locked and ready only when the
 * field is also true. Each key is built at run time from a per-character shifting loop or a helper
 * call keyed with seed values, so a flag lookup finds its entry only when the key it builds equals
 * one already put.
 */
package app.scanner;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Title formatting and parsing are overridden here, and the item kind is reported as CONFIG2.
 */
public class Config2 extends TitledItem {
    public int count;
    public boolean locked;
    /**
     * Maps each generated key to whether its setting has been given; entries start false and are
     * only ever switched to true, never cleared.
     */
    public Map<String, Boolean> flags;
    public boolean ready;
    /**
     * Assigned once, in the static initializer below.
     */
    public static final String EMPTY;
    public short width;
    public short height;

    public Config2() {
        super();
        this.flags = new HashMap<>();
        // flag keys are decoded from obfuscated strings at runtime
        short mask1 = (short) (XorKeyD.getKey() ^ 0x3dc8);
        // Casting to short keeps only the low 16 bits of the XOR, but in the loop arithmetic these
        // shorts are promoted to int, so sums like mask1 + len1 do not wrap at 16 bits.
        short offset1 = (short) (XorKeyD.getKey() ^ 0xc77);
        // Sized to the source string's length; len1 counts the filled slots, so new String(codes1,
        // 0, len1) uses only those.
        int[] codes1 = new int["".length()];
        StringCursor cursor1 = new StringCursor("");
        int len1 = 0;
        while (cursor1.hasNext()) {
            int ch = cursor1.next();
            CharMapper mapper = CharMapper.of(ch);
            // Lowers each character code by mask1 plus its index plus offset1, then maps it back;
            // for example, with mask1 = 5 and offset1 = 2, the character at index 3 drops by 5 + 3
            // + 2 = 10.
            codes1[len1] = mapper.fromCode(mapper.toCode(ch) - (mask1 + len1) - offset1);
            len1++;
        }
        // Registers the key as unset; getTitle unboxes flags.get(...) directly, so a key it
        // queries that was never put would throw NullPointerException.
        this.flags.put(new String(codes1, 0, len1), false);
        short mask2 = (short) (XorShiftRandom.getSeedInt() ^ 0x1449);
        int[] codes2 = new int["".length()];
        StringCursor cursor2 = new StringCursor("");
        int len2 = 0;
        while (cursor2.hasNext()) {
            int ch = cursor2.next();
            CharMapper mapper = CharMapper.of(ch);
            // Same per-character shift as above, but without the extra offset: the code drops by
            // mask2 plus the index.
            codes2[len2] = mapper.fromCode(mapper.toCode(ch) - (mask2 + len2));
            len2++;
        }
        this.flags.put(new String(codes2, 0, len2), false);
        short mask3 = (short) (SeedSource.getSeedInt() ^ 0x675b);
        short offset3 = (short) (SeedSource.getSeedInt() ^ 0x38a1);
        int[] codes3 = new int["".length()];
        StringCursor cursor3 = new StringCursor("");
        int len3 = 0;
        while (cursor3.hasNext()) {
            int ch = cursor3.next();
            CharMapper mapper = CharMapper.of(ch);
            // Adds mask3 and the index, then subtracts offset3: for mask3 = 10, offset3 = 4 and
            // index 2, the code rises by 8.
            codes3[len3] = mapper.fromCode(mask3 + len3 + mapper.toCode(ch) - offset3);
            len3++;
        }
        this.flags.put(new String(codes3, 0, len3), false);
        short mask4 = (short) (XorKeyD.getKey() ^ 0x51dd);
        short step4 = (short) (XorKeyD.getKey() ^ 0x743f);
        int[] codes4 = new int["".length()];
        StringCursor cursor4 = new StringCursor("");
        int len4 = 0;
        while (cursor4.hasNext()) {
            int ch = cursor4.next();
            CharMapper mapper = CharMapper.of(ch);
            int code = mapper.toCode(ch);
            short[] keys = KeyTable.keys;
            // Java binds ^ below + and *, so this subtracts keys[i] ^ (len4 * step4 + mask4); the
            // table index wraps with % so strings longer than KeyTable.keys reuse its entries from
            // the start.
            codes4[len4] = mapper.fromCode(code - (keys[len4 % keys.length] ^ len4 * step4 + mask4));
            len4++;
        }
        this.flags.put(new String(codes4, 0, len4), false);
        // Fifth key, produced by a helper call instead of an inline loop.
        this.flags.put(Mixer.decodeStringTable("", (short) (MersenneTwister.nextInt() ^ 38467)), false);
    }

    @Override
    public Kind2 getHandler() {
        return Kind2.CONFIG2;
    }

    @Override
    public String getTitle() {
        // Starts with a lower-cased leading fragment; each guarded block below then adds its own
        // fragment and value.
        StringBuilder sb_title = new StringBuilder();
        sb_title.append(ScannerHelpers.decodeAddDifference("", (short) (MersenneTwister.nextInt() ^ 33032), (short) (MersenneTwister.nextInt() ^ 56843)).toLowerCase(Locale.ENGLISH));
        // When this flag is true, the block appends fragments and then the height value.
        if (this.flags.get(ScanUtils.decodeKeyed("", (short) (PcgRandom.getSalt() ^ 1403), (short) (PcgRandom.getSalt() ^ 29028))).booleanValue()) {
            StringBuilder sb_width = new StringBuilder();
            sb_width.append(Mixer.decodeStringTable("", (short) (SeedSource.getSeedInt() ^ 2931)));
            short mask = (short) (ScrambledRandom.getSeedInt() ^ 0x6099);
            short step = (short) (ScrambledRandom.getSeedInt() ^ 0x2424);
            int[] codes = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int len = 0;
            while (cursor.hasNext()) {
                int ch = cursor.next();
                CharMapper mapper = CharMapper.of(ch);
                // Here * binds before ^, so the shift is (len * step) ^ mask: index 0 subtracts
                // mask, index 1 subtracts step ^ mask.
                codes[len] = mapper.fromCode(mapper.toCode(ch) - (len * step ^ mask));
                len++;
            }
            sb_width.append(new String(codes, 0, len).toLowerCase(Locale.ENGLISH));
            // The int constant's high bits are dropped by the short cast, so only its low 16 bits
            // affect the mask.
            short mask2 = (short) (MersenneTwister.nextInt() ^ 0xffffdd8a);
            short offset2 = (short) (MersenneTwister.nextInt() ^ 0xffffb8df);
            int[] codes2 = new int["".length()];
            StringCursor cursor2 = new StringCursor("");
            int len2 = 0;
            while (cursor2.hasNext()) {
                int ch = cursor2.next();
                CharMapper mapper = CharMapper.of(ch);
                codes2[len2] = mapper.fromCode(mapper.toCode(ch) - (mask2 + len2) + offset2);
                len2++;
            }
            sb_width.append(new String(codes2, 0, len2));
            sb_title.append(sb_width.toString());
            sb_title.append(this.height);
        }
        // When this flag is true, the block appends fragments and then the width value.
        if (this.flags.get(ApkIntegrityChecker.decodeCipher("", (short) (PseudoRandom.getSeed() ^ 45023))).booleanValue()) {
            StringBuilder sb_height = new StringBuilder();
            sb_height.append(CryptoUtil.decodeXorStringC("", (short) (XorShiftRandom.getSeedInt() ^ 9729), (short) (XorShiftRandom.getSeedInt() ^ 26605)));
            sb_height.append(ApkIntegrityChecker.decodeMixed("", (short) (RandomSource2.getSeedValue() ^ 10634), (short) (RandomSource2.getSeedValue() ^ 16651)).toLowerCase(Locale.ENGLISH));
            short mask = (short) (XorShiftRandom.getSeedInt() ^ 0x6dca);
            int[] codes = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int len = 0;
            while (cursor.hasNext()) {
                int ch = cursor.next();
                CharMapper mapper = CharMapper.of(ch);
                // This loop adds (mask ^ len) rather than subtracting it.
                codes[len] = mapper.fromCode((mask ^ len) + mapper.toCode(ch));
                len++;
            }
            sb_height.append(new String(codes, 0, len));
            sb_title.append(sb_height.toString());
            sb_title.append(this.width);
        }
        // When this flag is true, the block appends three fragments and then count.
        if (this.flags.get(ScannerHelpers.decodeIndexXor("", (short) (MersenneTwister.nextInt() ^ 47364), (short) (MersenneTwister.nextInt() ^ 34998))).booleanValue()) {
            StringBuilder sb_count = new StringBuilder();
            short mask = (short) (XorShiftRandom.getSeedInt() ^ 0x586c);
            int[] codes = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int len = 0;
            while (cursor.hasNext()) {
                int ch = cursor.next();
                CharMapper mapper = CharMapper.of(ch);
                codes[len] = mapper.fromCode(mapper.toCode(ch) - (mask ^ len));
                len++;
            }
            sb_count.append(new String(codes, 0, len));
            short mask2 = (short) (XorKeyD.getKey() ^ 0x7e83);
            int[] codes2 = new int["".length()];
            StringCursor cursor2 = new StringCursor("");
            int len2 = 0;
            while (cursor2.hasNext()) {
                int ch = cursor2.next();
                CharMapper mapper = CharMapper.of(ch);
                // Adds three times mask2 plus the index to each code.
                codes2[len2] = mapper.fromCode(mask2 + mask2 + mask2 + len2 + mapper.toCode(ch));
                len2++;
            }
            sb_count.append(new String(codes2, 0, len2).toLowerCase(Locale.ENGLISH));
            short mask3 = (short) (XorShiftRandom.getSeedInt() ^ 0x7acc);
            int[] codes3 = new int["".length()];
            StringCursor cursor3 = new StringCursor("");
            int len3 = 0;
            while (cursor3.hasNext()) {
                int ch = cursor3.next();
                CharMapper mapper = CharMapper.of(ch);
                int code = mapper.toCode(ch);
                short[] keys = KeyTable.keys;
                // Subtracts keys[i] ^ (mask3 + len3), since + binds tighter than ^.
                codes3[len3] = mapper.fromCode(code - (keys[len3 % keys.length] ^ mask3 + len3));
                len3++;
            }
            sb_count.append(new String(codes3, 0, len3));
            sb_title.append(sb_count.toString());
            sb_title.append(this.count);
        }
        // Requires both the flag and the field; after setLocked(false) the flag stays true but
        // nothing is appended.
        if (this.flags.get(CryptoUtil.decodeXorStringA("", (short) (XorShiftRandom.getSeedInt() ^ 20581))).booleanValue() && this.locked) {
            StringBuilder sb_ready = new StringBuilder();
            sb_ready.append(Mixer.decodeStringSum("", (short) (PseudoRandom.getSeed() ^ 45782)));
            sb_ready.append(Mixer.decodeStringKey("", (short) (SeedSource.getSeedInt() ^ 22316)).toLowerCase(Locale.ENGLISH));
            sb_title.append(sb_ready.toString());
        }
        // Same two-part test as above, using ready.
        if (this.flags.get(ScanUtils.decodeShifted("", (short) (PcgRandom.getSalt() ^ 31444), (short) (PcgRandom.getSalt() ^ 393))).booleanValue() && this.ready) {
            StringBuilder sb_other = new StringBuilder();
            short mask = (short) (ScrambledRandom.getSeedInt() ^ 0x16f9);
            int[] codes = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int len = 0;
            while (cursor.hasNext()) {
                int ch = cursor.next();
                CharMapper mapper = CharMapper.of(ch);
                codes[len] = mapper.fromCode(mapper.toCode(ch) - (mask + len));
                len++;
            }
            sb_other.append(new String(codes, 0, len));
            sb_other.append(ScannerHelpers.decodeAddDifference("", (short) (ScrambledRandom.getSeedInt() ^ 7224), (short) (ScrambledRandom.getSeedInt() ^ 15166)).toLowerCase(Locale.ENGLISH));
            sb_title.append(sb_other.toString());
        }
        // Fields whose flags are still false add nothing, so a freshly built item yields only the
        // leading fragment.
        return sb_title.toString();
    }

    static {
        // The two constants are XORed together first, and the result is folded into the seed value
        // before the key for the helper call is made.
        int seedMask = RandomSource2.getSeedValue() ^ (0x7d570d2c ^ 0xdcfc7309);
        EMPTY = Mixer.decodeStringKey("", (short) (XorShiftRandom.getSeedInt() ^ seedMask));
    }

    @Override
    public void setTitle(String title) {
        // String.split treats its argument as a regular expression; only the segment before the
        // first match is kept. If the title consists only of matches, split returns an empty array
        // and index 0 throws; a null title throws NullPointerException.
        String string_conditions = title.split(Mixer.decodeStringTwoKeys("", (short) (MersenneTwister.nextInt() ^ 35518), (short) (MersenneTwister.nextInt() ^ 61492)))[0];
        short sepMask = (short) (XorKeyD.getKey() ^ 0x2c2f);
        short sepOffset = (short) (XorKeyD.getKey() ^ 0x418);
        int[] sepCodes = new int["".length()];
        StringCursor sepCursor = new StringCursor("");
        int sepLen = 0;
        while (sepCursor.hasNext()) {
            int ch = sepCursor.next();
            CharMapper mapper = CharMapper.of(ch);
            sepCodes[sepLen] = mapper.fromCode(mapper.toCode(ch) - (sepMask + sepLen) + sepOffset);
            sepLen++;
        }
        // The kept segment is split again into the parts searched for each setting below.
        String[] array_parts_list = string_conditions.split(new String(sepCodes, 0, sepLen));
        String string_height = ConfigParser3.findValueAfterPrefix(array_parts_list, ApkIntegrityChecker.decodeCipher("", (short) (XorKeyD.getKey() ^ 22847)));
        // A blank or absent value leaves height and its flag unchanged from before.
        if (!ConfigParser3.isBlank(string_height)) {
            // parseTyped returns an object that is cast to Short and unboxed; a different result
            // type throws ClassCastException.
            this.height = (Short) ConfigParser3.parseTyped(string_height, CryptoUtil.decodeXorStringC("", (short) (SeedSource.getSeedInt() ^ 29632), (short) (SeedSource.getSeedInt() ^ 31537)), "");
            short flagMask = (short) (XorShiftRandom.getSeedInt() ^ 0x2b64);
            short flagStep = (short) (XorShiftRandom.getSeedInt() ^ 0x37f1);
            int[] flagCodes = new int["".length()];
            StringCursor flagCursor = new StringCursor("");
            int flagLen = 0;
            while (flagCursor.hasNext()) {
                int ch = flagCursor.next();
                CharMapper mapper = CharMapper.of(ch);
                int code = mapper.toCode(ch);
                short[] keys = KeyTable.keys;
                // Adds keys[i] ^ (2 * flagMask + flagLen * flagStep), cycling through
                // KeyTable.keys by index.
                flagCodes[flagLen] = mapper.fromCode((keys[flagLen % keys.length] ^ flagMask + flagMask + flagLen * flagStep) + code);
                flagLen++;
            }
            // Marks height as given so getTitle will append it.
            this.flags.put(new String(flagCodes, 0, flagLen), true);
        }
        short widthKeyMask = (short) (SeedSource.getSeedInt() ^ 0x7f7b);
        int[] widthKeyCodes = new int["".length()];
        StringCursor widthKeyCursor = new StringCursor("");
        int widthKeyLen = 0;
        while (widthKeyCursor.hasNext()) {
            int ch = widthKeyCursor.next();
            CharMapper mapper = CharMapper.of(ch);
            // Builds the prefix searched for the width value, adding (mask ^ index) to each code.
            widthKeyCodes[widthKeyLen] = mapper.fromCode((widthKeyMask ^ widthKeyLen) + mapper.toCode(ch));
            widthKeyLen++;
        }
        String string_width = ConfigParser3.findValueAfterPrefix(array_parts_list, new String(widthKeyCodes, 0, widthKeyLen));
        if (!ConfigParser3.isBlank(string_width)) {
            short typeMask = (short) (PcgRandom.getSalt() ^ 0x4f00);
            short typeStep = (short) (PcgRandom.getSalt() ^ 0x6916);
            int[] typeCodes = new int["".length()];
            StringCursor typeCursor = new StringCursor("");
            int typeLen = 0;
            while (typeCursor.hasNext()) {
                int ch = typeCursor.next();
                CharMapper mapper = CharMapper.of(ch);
                typeCodes[typeLen] = mapper.fromCode((typeLen * typeStep ^ typeMask) + mapper.toCode(ch));
                typeLen++;
            }
            // The type name passed to parseTyped is built by the loop just above; the result must
            // be a Short.
            this.width = (Short) ConfigParser3.parseTyped(string_width, new String(typeCodes, 0, typeLen), "");
            short flagMask = (short) (PcgRandom.getSalt() ^ 0x227d);
            int[] flagCodes = new int["".length()];
            StringCursor flagCursor = new StringCursor("");
            int flagLen = 0;
            while (flagCursor.hasNext()) {
                int ch = flagCursor.next();
                CharMapper mapper = CharMapper.of(ch);
                // Subtracts (flagMask ^ index) from each code to build the flag key for width.
                flagCodes[flagLen] = mapper.fromCode(mapper.toCode(ch) - (flagMask ^ flagLen));
                flagLen++;
            }
            this.flags.put(new String(flagCodes, 0, flagLen), true);
        }
        // Count follows the same steps as height and width, but its value is cast to Integer.
        String string_count = ConfigParser3.findValueAfterPrefix(array_parts_list, ApkIntegrityChecker.decodeOffset("", (short) (XorShiftRandom.getSeedInt() ^ 27060)));
        if (!ConfigParser3.isBlank(string_count)) {
            short typeMask = (short) (SeedSource.getSeedInt() ^ 0x1e4f);
            int[] typeCodes = new int["".length()];
            StringCursor typeCursor = new StringCursor("");
            int typeLen = 0;
            while (typeCursor.hasNext()) {
                int ch = typeCursor.next();
                CharMapper mapper = CharMapper.of(ch);
                int code = mapper.toCode(ch);
                short[] keys = KeyTable.keys;
                typeCodes[typeLen] = mapper.fromCode(code - (keys[typeLen % keys.length] ^ typeMask + typeLen));
                typeLen++;
            }
            this.count = (Integer) ConfigParser3.parseTyped(string_count, new String(typeCodes, 0, typeLen), "");
            short flagMask = (short) (XorShiftRandom.getSeedInt() ^ 0x652f);
            int[] flagCodes = new int["".length()];
            StringCursor flagCursor = new StringCursor("");
            int flagLen = 0;
            while (flagCursor.hasNext()) {
                int ch = flagCursor.next();
                CharMapper mapper = CharMapper.of(ch);
                // Adds flagMask plus the index to each code.
                flagCodes[flagLen] = mapper.fromCode(flagMask + flagLen + mapper.toCode(ch));
                flagLen++;
            }
            this.flags.put(new String(flagCodes, 0, flagLen), true);
        }
        // locked comes only from whether a part matches this prefix; it carries no value of its
        // own.
        boolean boolean_locked = ConfigParser3.anyStartsWithIgnoreCase(array_parts_list, Mixer.decodeStringSum("", (short) (PseudoRandom.getSeed() ^ 45758)));
        if (boolean_locked) {
            short flagMask = (short) (MersenneTwister.nextInt() ^ 0xffffdf35);
            int[] flagCodes = new int["".length()];
            StringCursor flagCursor = new StringCursor("");
            int flagLen = 0;
            while (flagCursor.hasNext()) {
                int ch = flagCursor.next();
                CharMapper mapper = CharMapper.of(ch);
                flagCodes[flagLen] = mapper.fromCode(mapper.toCode(ch) - (flagMask + flagMask + flagLen));
                flagLen++;
            }
            this.flags.put(new String(flagCodes, 0, flagLen), true);
            // Unlike the value fields, locked is reset to false when the prefix is missing, but
            // its flag, once true, stays true.
            this.locked = true;
        } else {
            this.locked = false;
        }
        short readyKeyMask = (short) (XorShiftRandom.getSeedInt() ^ 0x156a);
        short readyKeyOffset = (short) (XorShiftRandom.getSeedInt() ^ 0x2510);
        int[] readyKeyCodes = new int["".length()];
        StringCursor readyKeyCursor = new StringCursor("");
        int readyKeyLen = 0;
        while (readyKeyCursor.hasNext()) {
            int ch = readyKeyCursor.next();
            CharMapper mapper = CharMapper.of(ch);
            // Subtracts mask, index and offset together, as in the first constructor loop.
            readyKeyCodes[readyKeyLen] = mapper.fromCode(mapper.toCode(ch) - (readyKeyMask + readyKeyLen) - readyKeyOffset);
            readyKeyLen++;
        }
        boolean boolean_ready = ConfigParser3.anyStartsWithIgnoreCase(array_parts_list, new String(readyKeyCodes, 0, readyKeyLen));
        if (boolean_ready) {
            short flagMask = (short) (ScrambledRandom.getSeedInt() ^ 0xec3);
            int[] flagCodes = new int["".length()];
            StringCursor flagCursor = new StringCursor("");
            int flagLen = 0;
            while (flagCursor.hasNext()) {
                int ch = flagCursor.next();
                CharMapper mapper = CharMapper.of(ch);
                flagCodes[flagLen] = mapper.fromCode(mapper.toCode(ch) - (flagMask + flagLen));
                flagLen++;
            }
            this.flags.put(new String(flagCodes, 0, flagLen), true);
            // ready is handled like locked: it is true only when the prefix is present, and its
            // flag is not cleared when the prefix is missing.
            this.ready = true;
        } else {
            this.ready = false;
        }
    }

    public short getHeight() {
        return this.height;
    }

    public void setHeight(short height) {
        // Builds the same kind of flag key as the other setters, so that getTitle will include
        // height after this call.
        short mask = (short) (ScrambledRandom.getSeedInt() ^ 0x3492);
        short offset = (short) (ScrambledRandom.getSeedInt() ^ 0x3bf);
        int[] codes = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int len = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            CharMapper mapper = CharMapper.of(ch);
            codes[len] = mapper.fromCode(mapper.toCode(ch) - (mask + len) + offset);
            len++;
        }
        // The flag is set before the field is stored; the value itself is not checked.
        this.flags.put(new String(codes, 0, len), true);
        this.height = height;
    }

    public short getWidth() {
        return this.width;
    }

    public void setWidth(short width) {
        // Marks width as given, whatever value is passed.
        this.flags.put(Mixer.decodeStringTable("", (short) (PseudoRandom.getSeed() ^ 32997)), true);
        this.width = width;
    }

    public int getCount() {
        return this.count;
    }

    public void setCount(int count) {
        short mask = (short) (PseudoRandom.getSeed() ^ 0xffff8728);
        int[] codes = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int len = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            CharMapper mapper = CharMapper.of(ch);
            // Subtracts three times the mask plus the index.
            codes[len] = mapper.fromCode(mapper.toCode(ch) - (mask + mask + mask + len));
            len++;
        }
        this.flags.put(new String(codes, 0, len), true);
        this.count = count;
    }

    public boolean getReady() {
        return this.ready;
    }

    public void setReady(boolean ready) {
        // The flag is set true even for setReady(false); getTitle still needs the field itself to
        // be true.
        this.flags.put(Mixer.decodeStringTwoKeys("", (short) (XorShiftRandom.getSeedInt() ^ 26211), (short) (XorShiftRandom.getSeedInt() ^ 25909)), true);
        this.ready = ready;
    }

    public boolean getLocked() {
        return this.locked;
    }

    public void setLocked(boolean locked) {
        // As with ready, the flag becomes true regardless of the value, and getTitle also checks
        // locked.
        this.flags.put(ScanUtils.decodeKeyed("", (short) (MersenneTwister.nextInt() ^ 55504), (short) (MersenneTwister.nextInt() ^ 33200)), true);
        this.locked = locked;
    }
}
