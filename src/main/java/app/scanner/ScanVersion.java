/*
 * Parses a delimited string into a version record with a timestamp and major and minor numbers.
 * parse splits the text, keeps trailing empty fields, and for each value looks up its field by a
 * name built at run time. A field that is not blank is converted through ConfigParser3.parseTyped
 * with a built type name. A missing or blank field leaves that value at its default of zero.
 */
package app.scanner;

public class ScanVersion extends BaseHandler {

    public long timestamp;
    public int major;
    public int minor;

    public ScanVersion() {
    }

    @Override
    public Handler2 getDelegate() {
        // Reports SCAN_VERSION as this record's Handler2.
        return Handler2.SCAN_VERSION;
    }

    public static ScanVersion parse(String s) {
        String delimiter = ApkIntegrityChecker.decodeCipher("", (short)(PcgRandom.getSalt() ^ 0x382));
        // A limit of -1 keeps trailing empty strings, so "a;b;" gives three fields instead of two.
        String as[] = s.split(delimiter, -1);
        ScanVersion scanversion = new ScanVersion();
        String s1 = CryptoUtil.decodeXorStringC("", (short)(SeedSource.getSeedInt() ^ 0x41c8), (short)(SeedSource.getSeedInt() ^ 0x1567));
        String s2 = ConfigParser3.findValueAfterSeparator(as, s1);
        if (!ConfigParser3.isBlank(s2)) {
            short key = (short)(ScrambledRandom.getSeedInt() ^ 0x78b8);
            short offset = (short)(ScrambledRandom.getSeedInt() ^ 0x6b31);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int n = 0;
            while (cursor.hasNext()) {
                int ch = cursor.nextChar();
                CharKind kind = CharKind.kindOf(ch);
                int value = kind.decode(ch);
                short[] keys = KeyTable.KEYS;
                codes[n] = kind.encode((keys[n % keys.length] ^ key + key + n * offset) + value);
                n++;
            }
            String s3 = new String(codes, 0, n);
            // parseTyped must return a Long here, because any other type throws ClassCastException
            // at the cast.
            scanversion.timestamp = ((Long) ConfigParser3.parseTyped(s2, s3, "")).longValue();
        }
        short key1 = (short)(XorShiftRandom.getSeedInt() ^ 0x3a0d);
        int[] codes1 = new int["".length()];
        CharCursor cursor1 = new CharCursor("");
        int n1 = 0;
        while (cursor1.hasNext()) {
            int ch = cursor1.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            // The field name is built by adding the key XORed with the index to each code point.
            codes1[n1] = kind.encode((key1 ^ n1) + kind.decode(ch));
            n1++;
        }
        String s4 = new String(codes1, 0, n1);
        String s5 = ConfigParser3.findValueAfterSeparator(as, s4);
        if (!ConfigParser3.isBlank(s5)) {
            String s6 = ScannerHelpers.decodeIndexXor("", (short)(PcgRandom.getSalt() ^ 0x522e), (short)(PcgRandom.getSalt() ^ 0x56d));
            // The major number must come back as an Integer.
            scanversion.major = ((Integer) ConfigParser3.parseTyped(s5, s6, "")).intValue();
        }
        short key2 = (short)(RandomSource2.getSeedValue() ^ 0x4e00);
        int[] codes2 = new int["".length()];
        CharCursor cursor2 = new CharCursor("");
        int n2 = 0;
        while (cursor2.hasNext()) {
            int ch = cursor2.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            // This name subtracts the key XORed with the index from each code point instead of
            // adding it.
            codes2[n2] = kind.encode(kind.decode(ch) - (key2 ^ n2));
            n2++;
        }
        String s7 = new String(codes2, 0, n2);
        String s8 = ConfigParser3.findValueAfterSeparator(as, s7);
        if (!ConfigParser3.isBlank(s8)) {
            short key3 = (short)(ScrambledRandom.getSeedInt() ^ 0x33d);
            int[] codes3 = new int["".length()];
            CharCursor cursor3 = new CharCursor("");
            int n3 = 0;
            while (cursor3.hasNext()) {
                int ch = cursor3.nextChar();
                CharKind kind = CharKind.kindOf(ch);
                codes3[n3] = kind.encode(key3 + key3 + key3 + n3 + kind.decode(ch));
                n3++;
            }
            String s9 = new String(codes3, 0, n3);
            // minor is set only when its field is present and not blank, so it stays zero
            // otherwise.
            scanversion.minor = ((Integer) ConfigParser3.parseTyped(s8, s9, "")).intValue();
        }
        return scanversion;
    }
}
