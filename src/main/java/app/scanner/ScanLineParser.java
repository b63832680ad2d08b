/*
 * Turns one listing line into a FileInfo by matching it against the superclass pattern and reading
 * capture groups 1 to 5 and 9 as type, permissions, group, size, time and link target; a line that
 * does not match yields null. The three tag constants are derived once at class load from seed
 * values. The name given to the superclass constructor and the strings in the default
 * ScannerParams are derived the same way on each call.
 */
package app.scanner;

import java.text.ParseException;

public class ScanLineParser extends ConfigurableDateParser {

    public static final String TAG_BEGIN;

    public static final String TAG_END;

    public static final String TAG_ROW;

    static {
        // Each key XORs a seed with constants folded together; the row tag takes both its base and
        // its offset from seeds and subtracts them, plus the position, from each code point.
        int beginKey = ScrambledRandom.getSeedInt() ^ (0x5a19cfc2 ^ 0x2d13f237);
        TAG_BEGIN = Mixer.decodeStringSum("", (short) (PcgRandom.getSalt() ^ beginKey));
        int endKey = ScrambledRandom.getSeedInt() ^ (0x74f7d6e0 ^ 0x3fde9d4);
        TAG_END = Mixer.decodeStringKey("", (short) (SeedSource.getSeedInt() ^ endKey));
        int rowKey = KeySource.getKey() ^ (0x56b526a2 ^ 0x9b602232);
        short rowBase = (short) (RandomSource2.getSeedValue() ^ (0x3b917034 ^ 0x183503d8 ^ 0x23a470d0));
        short rowOffset = (short) (RandomSource2.getSeedValue() ^ rowKey);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            codes[i] = mapper.fromValue(mapper.toValue(codePoint) - (rowBase + i) - rowOffset);
            i++;
        }
        TAG_ROW = new String(codes, 0, i);
    }

    /**
     * Static because its result is the superclass constructor argument, where no instance method
     * may run yet.
     */
    private static String decodeParserName() {
        short key = (short) (XorShiftRandom.getSeedInt() ^ 0x152a);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            codes[i] = mapper.fromValue(mapper.toValue(codePoint) - (key + i));
            i++;
        }
        return new String(codes, 0, i);
    }

    public ScanLineParser() {
        // Delegates with no parameters, so configure receives null.
        this((ScannerParams) null);
    }

    public ScanLineParser(ScannerParams params) {
        super(decodeParserName());
        configure(params);
    }

    @Override
    public FileInfo parseRecord(String line) {
        FileInfo item = new FileInfo();

        // matches must succeed before getGroup is read, since the groups come from this match.
        if (matches(line)) {
            String rawType = getGroup(1);
            String perms = getGroup(2);
            String info = getGroup(3);
            String size = getGroup(4);
            String timeStr = getGroup(5);
            String linkTarget = getGroup(9);

            // An unparsable time leaves modified unset while the other fields are still filled.
            try {
                item.setModified(super.parseDate(timeStr));
            } catch (ParseException ignored) {
            }

            // Type is 1 only when the trimmed first group equals the derived string; any other
            // value gives 0.
            if (rawType.trim().equals(Mixer.decodeStringTwoKeys("", (short) (ScrambledRandom.getSeedInt() ^ 0x6c62), (short) (ScrambledRandom.getSeedInt() ^ 0xde5)))) {
                item.setType(1);
            } else {
                item.setType(0);
            }

            item.setGroup(info);
            item.setLinkTarget(linkTarget.trim());
            // A size group that is not a decimal long throws NumberFormatException out of this
            // method, since only ParseException is caught above.
            item.setSize(Long.parseLong(size.trim()));

            // Each permission flag is set only when the permissions group contains its derived
            // substring; otherwise it is left untouched.
            if (perms.indexOf(ScanUtils.decodeOffset("", (short) (ScrambledRandom.getSeedInt() ^ 0x3a4f), (short) (ScrambledRandom.getSeedInt() ^ 0x1c9e))) != -1) {
                item.setPermission(0, 0, true);
            }

            if (perms.indexOf(ApkIntegrityChecker.decodeCipher("", (short) (PcgRandom.getSalt() ^ 0x7407))) != -1) {
                item.setPermission(0, 1, true);
            }
        } else {
            item = null;
        }

        return item;
    }

    @Override
    public ScannerParams createDefaultConfig() {
        Object defaults = ScannerParams.DEFAULTS;
        short labelBase = (short) (PseudoRandom.getSeed() ^ 0xfffff59e);
        short labelOffset = (short) (PseudoRandom.getSeed() ^ 0xffff983c);
        int[] labelCodes = new int["".length()];
        CharCursor labelCursor = new CharCursor("");
        int labelLength = 0;
        while (labelCursor.hasNext()) {
            int codePoint = labelCursor.nextCodePoint();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            labelCodes[labelLength] = mapper.fromValue(labelBase + labelLength + mapper.toValue(codePoint) - labelOffset);
            labelLength++;
        }
        String label = new String(labelCodes, 0, labelLength);

        short patternBase = (short) (RandomSource2.getSeedValue() ^ 0x24bd);
        short patternStep = (short) (RandomSource2.getSeedValue() ^ 0x6d42);
        int[] patternCodes = new int["".length()];
        CharCursor patternCursor = new CharCursor("");
        int patternLength = 0;
        while (patternCursor.hasNext()) {
            int codePoint = patternCursor.nextCodePoint();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            int value = mapper.toValue(codePoint);
            short[] keys = KeyTable.KEYS;
            patternCodes[patternLength] = mapper.fromValue(value - (keys[patternLength % keys.length] ^ patternLength * patternStep + patternBase));
            patternLength++;
        }
        String pattern = new String(patternCodes, 0, patternLength);

        String option = Mixer.decodeStringMasked("", (short) (PcgRandom.getSalt() ^ 0x3ca2));
        // The label, pattern and option are derived strings, and the last three arguments are
        // null.
        return new ScannerParams(label, pattern, option, null, null, null);
    }

}
