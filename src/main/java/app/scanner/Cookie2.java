/*
 * Represents a cookie with path, domain, secure and httpOnly attributes, and a flags map that
 * records which of those attributes have been set. setTitle parses cookie text into the fields and
 * marks their flags. getTitle rebuilds text from a lower-cased base, adding the path, secure,
 * httpOnly and domain parts only when their flags are true. getTitle calls booleanValue() on each
 * flags lookup, so a key missing from the map throws NullPointerException. The constructor puts
 * four keys with false for that reason. Every string here comes from the same loop shape: walk
 * code points, shift each decoded value by derived keys, re-encode it.
 */
package app.scanner;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Cookie2 extends TitledItem {

    /**
     * Public constant computed once, when the class loads, by the static block below.
     */
    public static final String DELIMITER;

    static {
        // Each seed mixes a runtime seed value with a fixed mask; XOR-ing the two literals
        // together only folds them into a single mask.
        int seedA = SeedSource.getSeedInt() ^ (0x5ad07a4d ^ 0x9b98f764);
        int seedB = RandomSource2.getSeedValue() ^ (0x7b9e0ae4 ^ 0x25cae1bd);
        short __k1 = (short) (MersenneTwister.nextInt() ^ seedA);
        short __k2 = (short) (MersenneTwister.nextInt() ^ seedB);
        // The source length is an upper bound on the number of code points, so the array never
        // overflows; __i counts the slots actually filled, and only those are turned into the
        // string.
        int[] __out = new int["".length()];
        CharCursor __cursor = new CharCursor("");
        int __i = 0;
        while (__cursor.hasNext()) {
            int __c = __cursor.next();
            CharKind __kind = CharKind.kindOf(__c);
            // Each code point is decoded within its CharKind, shifted and re-encoded in the same
            // kind. For example, with __k1 = 3, __k2 = 5 and index 2, a value of 10 becomes 10 -
            // (3 + 2) + 5 = 10.
            __out[__i] = __kind.encode(__kind.decode(__c) - (__k1 + __i) + __k2);
            __i++;
        }
        DELIMITER = new String(__out, 0, __i);
    }

    /**
     * These fields are public, so writing them directly skips the flag updates that the setters
     * and setTitle make.
     */
    public String path;
    public String domain;


    public boolean secure;
    public boolean httpOnly;
    // Records which attributes have been set.
    public Map<String, Boolean> flags = new HashMap<>();

    /**
     * Seeds four flag entries with false, so that the booleanValue() lookups in getTitle find
     * values before any setter or setTitle has run.
     */
    public Cookie2() {
        Map<String, Boolean> map = flags;
        Boolean bool1 = false;
        map.put(ApkIntegrityChecker.decodeCipher("", (short) (XorShiftRandom.getSeedInt() ^ 0x18f3)), bool1);
        Map<String, Boolean> map2 = flags;
        Boolean bool2 = false;
        map2.put(CryptoUtil.decodeXorStringPair("", (short) (PcgRandom.getSalt() ^ 0x43b9), (short) (PcgRandom.getSalt() ^ 0x2e04)), bool2);
        Map<String, Boolean> map3 = flags;
        Boolean bool3 = false;
        short __k0 = (short) (RandomSource2.getSeedValue() ^ 0x4a2f);
        short __k1 = (short) (RandomSource2.getSeedValue() ^ 0x7326);
        int[] __out = new int["".length()];
        CharCursor __cursor = new CharCursor("");
        int __i = 0;
        while (__cursor.hasNext()) {
            int __c = __cursor.next();
            CharKind __kind = CharKind.kindOf(__c);
            int __v = __kind.decode(__c);
            short[] __keys = KeyTable.VALUES;
            // Because + binds tighter than ^, the key is keys[i % len] ^ (k0 + k0 + i * k1), and
            // that is then added to the decoded value. With a table entry of 6, k0 = 1, k1 = 2 and
            // i = 1: 1 + 1 + 2 = 4, and 6 ^ 4 = 2 is added.
            __out[__i] = __kind.encode((__keys[__i % __keys.length] ^ __k0 + __k0 + __i * __k1) + __v);
            __i++;
        }
        map3.put(new String(__out, 0, __i), bool3);
        Map<String, Boolean> map4 = flags;
        Boolean bool4 = false;
        map4.put(CryptoUtil.decodeXorStringB("", (short) (MersenneTwister.nextInt() ^ 0xfffffd96)), bool4);
    }

    public String getDomain() {
        return domain;
    }

    /**
     * Marks its flag true before storing the value, so the path part is emitted by getTitle even
     * if s is null. StringBuilder then appends the text null.
     */
    public void setPath(String s) {
        Map<String, Boolean> map = flags;
        Boolean bool = true;
        short __k1 = (short) (MersenneTwister.nextInt() ^ 0xffffce83);
        short __k2 = (short) (MersenneTwister.nextInt() ^ 0xffffcd87);
        int[] __out = new int["".length()];
        CharCursor __cursor = new CharCursor("");
        int __i = 0;
        while (__cursor.hasNext()) {
            int __c = __cursor.next();
            CharKind __kind = CharKind.kindOf(__c);
            int __v = __kind.decode(__c);
            short[] __keys = KeyTable.VALUES;
            // By precedence this subtracts keys[i % len] ^ (i * k2 + k1) from the decoded value;
            // the result is the map key that this setter marks.
            __out[__i] = __kind.encode(__v - (__keys[__i % __keys.length] ^ __i * __k2 + __k1));
            __i++;
        }
        map.put(new String(__out, 0, __i), bool);
        this.path = s;
    }

    /**
     * Marks the flag true whatever z is. getTitle needs both that flag and the secure field to be
     * true before it adds the secure part.
     */
    public void setSecure(boolean z) {
        Map<String, Boolean> map = flags;
        Boolean bool = true;
        map.put(ScannerHelpers.decodeAddDifference("", (short) (ScrambledRandom.getSeedInt() ^ 0x5c17), (short) (ScrambledRandom.getSeedInt() ^ 0x1b90)), bool);
        this.secure = z;
    }

    /**
     * Builds the cookie text in a fixed order: base text, then the path, secure, httpOnly and
     * domain parts. Each part is added only when its flag is true, and for secure and httpOnly
     * also when the matching field is true.
     */
    @Override
    public String getTitle() {
        StringBuilder stringBuilder = new StringBuilder();
        // Locale.ENGLISH makes toLowerCase give the same result whatever the device locale is,
        // avoiding locale-specific case rules such as Turkish dotted and dotless i.
        Locale locale = Locale.ENGLISH;
        short __k0 = (short) (PcgRandom.getSalt() ^ 0x753b);
        short __k1 = (short) (PcgRandom.getSalt() ^ 0x5b2d);
        int[] __out = new int["".length()];
        CharCursor __cursor = new CharCursor("");
        int __i = 0;
        while (__cursor.hasNext()) {
            int __c = __cursor.next();
            CharKind __kind = CharKind.kindOf(__c);
            int __v = __kind.decode(__c);
            short[] __keys = KeyTable.VALUES;
            __out[__i] = __kind.encode(__v - (__keys[__i % __keys.length] ^ __i * __k1 + __k0));
            __i++;
        }
        stringBuilder.append(new String(__out, 0, __i).toLowerCase(locale));
        // The path part is a decoded prefix followed by the raw path value; it is built in
        // separate builders and appended as one string.
        if (flags.get(Mixer.decodeStringTable("", (short) (PcgRandom.getSalt() ^ 0x441e))).booleanValue()) {
            StringBuilder builder2 = new StringBuilder();
            short __k2 = (short) (PseudoRandom.getSeed() ^ 0xffffb909);
            short __k3 = (short) (PseudoRandom.getSeed() ^ 0xffffdbff);
            int[] __out1 = new int["".length()];
            CharCursor __cursor1 = new CharCursor("");
            int __i1 = 0;
            while (__cursor1.hasNext()) {
                int __c = __cursor1.next();
                CharKind __kind = CharKind.kindOf(__c);
                // Here * binds before ^, so each value loses (i1 * k3) ^ k2.
                __out1[__i1] = __kind.encode(__kind.decode(__c) - (__i1 * __k3 ^ __k2));
                __i1++;
            }
            StringBuilder builder3 = builder2.append(new String(__out1, 0, __i1));
            Locale locale1 = Locale.ENGLISH;
            short __k4 = (short) (ScrambledRandom.getSeedInt() ^ 0x7bce);
            short __k5 = (short) (ScrambledRandom.getSeedInt() ^ 0x2f24);
            int[] __out2 = new int["".length()];
            CharCursor __cursor2 = new CharCursor("");
            int __i2 = 0;
            while (__cursor2.hasNext()) {
                int __c = __cursor2.next();
                CharKind __kind = CharKind.kindOf(__c);
                __out2[__i2] = __kind.encode(__kind.decode(__c) - (__k4 + __i2) + __k5);
                __i2++;
            }
            StringBuilder builder4 = builder3.append(new String(__out2, 0, __i2).toLowerCase(locale1));
            short __k6 = (short) (PcgRandom.getSalt() ^ 0x644a);
            int[] __out3 = new int["".length()];
            CharCursor __cursor3 = new CharCursor("");
            int __i3 = 0;
            while (__cursor3.hasNext()) {
                int __c = __cursor3.next();
                CharKind __kind = CharKind.kindOf(__c);
                __out3[__i3] = __kind.encode(__kind.decode(__c) - (__k6 + __k6 + __k6 + __i3));
                __i3++;
            }
            // builder4 already holds the two earlier pieces, so this appends prefix, lower-cased
            // middle and suffix in one go, followed by the path.
            stringBuilder.append(builder4.append(new String(__out3, 0, __i3)).toString());
            stringBuilder.append(path);
        }
        Map<String, Boolean> map = flags;
        short __k2 = (short) (SeedSource.getSeedInt() ^ 0x6e7);
        short __k3 = (short) (SeedSource.getSeedInt() ^ 0x4cca);
        int[] __out1 = new int["".length()];
        CharCursor __cursor1 = new CharCursor("");
        int __i1 = 0;
        while (__cursor1.hasNext()) {
            int __c = __cursor1.next();
            CharKind __kind = CharKind.kindOf(__c);
            __out1[__i1] = __kind.encode(__k2 + __i1 + __kind.decode(__c) + __k3);
            __i1++;
        }
        // The map lookup runs before && checks secure, so the flag key must be present even when
        // secure is false, or unboxing null throws.
        if (map.get(new String(__out1, 0, __i1)).booleanValue() && secure) {
            StringBuilder builder2 = new StringBuilder();
            short __k4 = (short) (RandomSource2.getSeedValue() ^ 0xb0e);
            short __k5 = (short) (RandomSource2.getSeedValue() ^ 0xae2);
            int[] __out2 = new int["".length()];
            CharCursor __cursor2 = new CharCursor("");
            int __i2 = 0;
            while (__cursor2.hasNext()) {
                int __c = __cursor2.next();
                CharKind __kind = CharKind.kindOf(__c);
                int __v = __kind.decode(__c);
                short[] __keys = KeyTable.VALUES;
                __out2[__i2] = __kind.encode((__keys[__i2 % __keys.length] ^ __k4 + __k4 + __i2 * __k5) + __v);
                __i2++;
            }
            StringBuilder builder3 = builder2.append(new String(__out2, 0, __i2));
            Locale locale1 = Locale.ENGLISH;
            // The second segment alone is lower-cased with Locale.ENGLISH before being joined to
            // the first.
            stringBuilder.append(builder3.append(CryptoUtil.decodeXorStringB("", (short) (ScrambledRandom.getSeedInt() ^ 0xee5)).toLowerCase(locale1))
                    .toString());
        }
        // Same rule as for secure: the flag lookup must succeed, and both the flag and httpOnly
        // must be true.
        if (flags.get(ScannerHelpers.decodeWithKeys("", (short) (MersenneTwister.nextInt() ^ 0xffffcec7), (short) (MersenneTwister.nextInt() ^ 0xffffb178)))
                .booleanValue() && httpOnly) {
            StringBuilder builder2 = new StringBuilder().append(ScannerHelpers.decodeWithKey("", (short) (PseudoRandom.getSeed() ^ 0xffff91ce)));
            Locale locale1 = Locale.ENGLISH;
            short __k4 = (short) (SeedSource.getSeedInt() ^ 0x39c9);
            int[] __out2 = new int["".length()];
            CharCursor __cursor2 = new CharCursor("");
            int __i2 = 0;
            while (__cursor2.hasNext()) {
                int __c = __cursor2.next();
                CharKind __kind = CharKind.kindOf(__c);
                __out2[__i2] = __kind.encode(__k4 + __k4 + __k4 + __i2 + __kind.decode(__c));
                __i2++;
            }
            stringBuilder.append(builder2.append(new String(__out2, 0, __i2).toLowerCase(locale1)).toString());
        }
        Map<String, Boolean> map1 = flags;
        short __k4 = (short) (SeedSource.getSeedInt() ^ 0x2aec);
        int[] __out2 = new int["".length()];
        CharCursor __cursor2 = new CharCursor("");
        int __i2 = 0;
        while (__cursor2.hasNext()) {
            int __c = __cursor2.next();
            CharKind __kind = CharKind.kindOf(__c);
            int __v = __kind.decode(__c);
            short[] __keys = KeyTable.VALUES;
            __out2[__i2] = __kind.encode(__v - (__keys[__i2 % __keys.length] ^ __k4 + __i2));
            __i2++;
        }
        // The domain part comes last: a lower-cased prefix, then a separator, then the raw domain,
        // which appears as the text null if it was never assigned.
        if (map1.get(new String(__out2, 0, __i2)).booleanValue()) {
            StringBuilder builder2 = new StringBuilder().append(CryptoUtil.decodeXorStringA("", (short) (SeedSource.getSeedInt() ^ 0x159f)));
            Locale locale1 = Locale.ENGLISH;
            short __k5 = (short) (PcgRandom.getSalt() ^ 0x18e5);
            int[] __out3 = new int["".length()];
            CharCursor __cursor3 = new CharCursor("");
            int __i3 = 0;
            while (__cursor3.hasNext()) {
                int __c = __cursor3.next();
                CharKind __kind = CharKind.kindOf(__c);
                __out3[__i3] = __kind.encode(__k5 + __k5 + __i3 + __kind.decode(__c));
                __i3++;
            }
            stringBuilder.append(builder2.append(new String(__out3, 0, __i3).toLowerCase(locale1))
                    .append(Mixer.decodeString("", (short) (PseudoRandom.getSeed() ^ 0xffffb1b8))).toString());
            stringBuilder.append(domain);
        }
        // With every flag false, only the lower-cased base text is returned.
        return stringBuilder.toString();
    }

    public String getPath() {
        return path;
    }

    public boolean isHttpOnly() {
        return httpOnly;
    }

    /**
     * Always reports the cookie kind, whatever the cookie's contents.
     */
    @Override
    public Kind2 getHandler() {
        return Kind2.COOKIE;
    }

    /**
     * The flag is set before the field; the domain part appears in getTitle from then on, even for
     * a null s.
     */
    public void setDomain(String s) {
        Map<String, Boolean> map = flags;
        Boolean bool = true;
        short __k1 = (short) (SeedSource.getSeedInt() ^ 0x44e);
        short __k2 = (short) (SeedSource.getSeedInt() ^ 0x1b62);
        int[] __out = new int["".length()];
        CharCursor __cursor = new CharCursor("");
        int __i = 0;
        while (__cursor.hasNext()) {
            int __c = __cursor.next();
            CharKind __kind = CharKind.kindOf(__c);
            __out[__i] = __kind.encode(__kind.decode(__c) - (__k1 + __i) - __k2);
            __i++;
        }
        map.put(new String(__out, 0, __i), bool);
        this.domain = s;
    }

    /**
     * Like setSecure, this marks the flag regardless of z, so getTitle then depends only on the
     * httpOnly field.
     */
    public void setHttpOnly(boolean z) {
        Map<String, Boolean> map = flags;
        Boolean bool = true;
        map.put(ScannerHelpers.decodeSubtract("", (short) (MersenneTwister.nextInt() ^ 0xfffff1b5)), bool);
        this.httpOnly = z;
    }

    public boolean isSecure() {
        return secure;
    }

    /**
     * Parses cookie text into fields. path and domain are replaced only when a non-blank value is
     * found, so earlier values survive otherwise. secure and httpOnly are recomputed on every
     * call.
     */
    @Override
    public void setTitle(String s) {
        short __k1 = (short) (PseudoRandom.getSeed() ^ 0xffff9332);
        short __k2 = (short) (PseudoRandom.getSeed() ^ 0xfffffd20);
        int[] __out = new int["".length()];
        CharCursor __cursor = new CharCursor("");
        int __i = 0;
        while (__cursor.hasNext()) {
            int __c = __cursor.next();
            CharKind __kind = CharKind.kindOf(__c);
            __out[__i] = __kind.encode((__i * __k2 ^ __k1) + __kind.decode(__c));
            __i++;
        }
        // String.split treats both decoded delimiters as regular expressions. Only the text before
        // the first delimiter is kept, and it is then broken into attribute tokens. An empty s
        // still yields one empty element, so [0] does not fail, but a null s throws.
        String[] values = s.split(new String(__out, 0, __i))[0].split(ScannerHelpers.decodeWithKey("", (short) (SeedSource.getSeedInt() ^ 0x4885)));
        // findValueAfterPrefix searches the tokens for the decoded attribute prefix; a blank or
        // absent result leaves this.path and its flag as they were.
        String path = ConfigParser3.findValueAfterPrefix(values, ApkIntegrityChecker.decodeOffset("", (short) (XorKeyD.getKey() ^ 0x654b)));
        if (!ConfigParser3.isBlank(path)) {
            this.path = path;
            Map<String, Boolean> map = flags;
            Boolean bool6 = true;
            short __k4 = (short) (SeedSource.getSeedInt() ^ 0x45be);
            int[] __out1 = new int["".length()];
            CharCursor __cursor1 = new CharCursor("");
            int __i1 = 0;
            while (__cursor1.hasNext()) {
                int __c = __cursor1.next();
                CharKind __kind = CharKind.kindOf(__c);
                int __v = __kind.decode(__c);
                short[] __keys = KeyTable.VALUES;
                __out1[__i1] = __kind.encode(__v - (__keys[__i1 % __keys.length] ^ __k4 + __i1));
                __i1++;
            }
            map.put(new String(__out1, 0, __i1), bool6);
        }
        // The marker for the secure attribute is decoded here and matched case-insensitively
        // against the start of each token.
        short __k4 = (short) (PcgRandom.getSalt() ^ 0x20ce);
        int[] __out1 = new int["".length()];
        CharCursor __cursor1 = new CharCursor("");
        int __i1 = 0;
        while (__cursor1.hasNext()) {
            int __c = __cursor1.next();
            CharKind __kind = CharKind.kindOf(__c);
            __out1[__i1] = __kind.encode(__k4 + __i1 + __kind.decode(__c));
            __i1++;
        }
        // Finding the marker sets secure and its flag; not finding it clears secure but leaves the
        // flag as it was. getTitle then omits the part because secure is false.
        if (ConfigParser3.anyStartsWithIgnoreCase(values, new String(__out1, 0, __i1))) {
            Map<String, Boolean> map = flags;
            Boolean bool7 = true;
            short __k5 = (short) (PseudoRandom.getSeed() ^ 0xfffff09a);
            int[] __out2 = new int["".length()];
            CharCursor __cursor2 = new CharCursor("");
            int __i2 = 0;
            while (__cursor2.hasNext()) {
                int __c = __cursor2.next();
                CharKind __kind = CharKind.kindOf(__c);
                __out2[__i2] = __kind.encode(__k5 + __k5 + __i2 + __kind.decode(__c));
                __i2++;
            }
            map.put(new String(__out2, 0, __i2), bool7);
            secure = true;
        } else {
            secure = false;
        }
        // The httpOnly attribute follows the same rule: match by prefix ignoring case, set the
        // field and flag on a match, otherwise clear only the field.
        if (ConfigParser3.anyStartsWithIgnoreCase(values, Mixer.decodeString("", (short) (PseudoRandom.getSeed() ^ 0xffff865a)))) {
            Map<String, Boolean> map = flags;
            Boolean bool8 = true;
            short __k5 = (short) (PseudoRandom.getSeed() ^ 0xffffe9ff);
            short __k6 = (short) (PseudoRandom.getSeed() ^ 0xffffcc98);
            int[] __out2 = new int["".length()];
            CharCursor __cursor2 = new CharCursor("");
            int __i2 = 0;
            while (__cursor2.hasNext()) {
                int __c = __cursor2.next();
                CharKind __kind = CharKind.kindOf(__c);
                __out2[__i2] = __kind.encode(__kind.decode(__c) - (__k5 + __i2) - __k6);
                __i2++;
            }
            map.put(new String(__out2, 0, __i2), bool8);
            httpOnly = true;
        } else {
            httpOnly = false;
        }
        // Domain lookup works like path: a prefix match over the same tokens, stored only when not
        // blank.
        String domain = ConfigParser3.findValueAfterPrefix(values,
                ScannerHelpers.decodeSubtract("",
                (short) (XorKeyD.getKey() ^ 0x6780)));
        if (!ConfigParser3.isBlank(domain)) {
            this.domain = domain;
            Map<String, Boolean> map = flags;
            Boolean bool9 = true;
            // The domain flag is marked only when a domain value was found, matching how the path
            // flag is handled above.
            map.put(ScannerHelpers.decodeAddDifference("", (short) (XorKeyD.getKey() ^ 0x6860),
                    (short) (XorKeyD.getKey() ^ 0x354)), bool9);
        }
    }
}
