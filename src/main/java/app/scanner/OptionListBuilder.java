/*
 * Turns the flags of a ScanConfigBase into an array of option strings. Each enabled flag appends
 * two text pieces, made either by a decoding helper or by an inline loop that shifts every code
 * point by a key derived from a seed source. Flags are visited in a fixed order, one trailing ';'
 * is removed, and the joined text is split on a decoded separator. The static text constants are
 * built the same way, once, during class initialization.
 */
package app.scanner;

public class OptionListBuilder {

    public static final String TABLE_TEXT;
    public static final String TWO_KEY_TEXT;
    public static final String OFFSET_TEXT;
    public static final String CIPHER_TEXT;
    public static final String XOR_C_TEXT;
    public static final String INDEXED_TEXT;
    public static final String XOR_B_TEXT;
    /**
     * Read on each buildOptions call; null selects the fallback result.
     */
    public ScanConfigBase config;

    static {
        TABLE_TEXT = Mixer.decodeStringTable("", (short) (MersenneTwister.nextInt() ^ (0x3f10a5a ^ 0xfc0e8677)));
        TWO_KEY_TEXT = Mixer.decodeStringTwoKeys("", (short) (PseudoRandom.getSeed() ^ (0x38b57526 ^ 0xc74aec52)), (short) (PseudoRandom.getSeed() ^ (0x4b3f0358 ^ 0x6d150900 ^ 0xd9d59ce9)));
        // offsetSeed is combined with a second seed value to form the first key of the next
        // decode.
        int offsetSeed = RandomSource2.getSeedValue() ^ 0xa1ab02c8;
        OFFSET_TEXT = ScanUtils.decodeOffset("", (short) (ScrambledRandom.getSeedInt() ^ offsetSeed), (short) (ScrambledRandom.getSeedInt() ^ (0x2b0cf39c ^ 0x566ce986 ^ 0x7d600db6)));
        CIPHER_TEXT = ApkIntegrityChecker.decodeCipher("", (short) (XorKeyD.getSeedInt() ^ (0x1d617e70 ^ 0x1b69497c ^ 0x60832c3)));
        XOR_C_TEXT = CryptoUtil.decodeXorStringC("", (short) (SeedSource.getSeedInt() ^ (0x68ee2aa6 ^ 0x68ee3c84)), (short) (SeedSource.getSeedInt() ^ (0x66210e15 ^ 0x6621157d)));
        int stepSeed = ScrambledRandom.getSeedInt() ^ (0x4038149f ^ 0xc8cd8074);
        short key = (short) (PseudoRandom.getSeed() ^ (0x10d96b28 ^ 0x4af3f9bd ^ 0xa5d54fcb));
        short step = (short) (PseudoRandom.getSeed() ^ stepSeed);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int n = 0;
        // Each code point is mapped by CharTransform to a numeric value, shifted and mapped back;
        // n indexes both the output array and the key schedule.
        while (reader.hasNext()) {
            int codePoint = reader.nextCodePoint();
            CharTransform transform = CharTransform.forCodePoint(codePoint);
            int value = transform.toValue(codePoint);
            short[] keys = KeyTable.KEYS;
            // + and * bind before ^, so each value rises by KEYS[n % KEYS.length] XOR (2*key +
            // n*step). At n = 0 the shift is KEYS[0] XOR 2*key.
            codePoints[n] = transform.fromValue((keys[n % keys.length] ^ key + key + n * step) + value);
            n++;
        }
        INDEXED_TEXT = new String(codePoints, 0, n);
        int xorSeed = MersenneTwister.nextInt() ^ 0x8bca408e;
        XOR_B_TEXT = CryptoUtil.decodeXorStringB("", (short) (PseudoRandom.getSeed() ^ xorSeed));
    }

    public OptionListBuilder(ScanConfigBase config) {
        super();
        this.config = config;
    }

    public String[] buildOptions() {
        StringBuffer sb = new StringBuffer();
        // A missing configuration skips the flag checks, the trailing-';' removal and the split,
        // and returns the two joined pieces as one element.
        if (this.config == null)
        {
            // Without a configuration a single unsplit entry is returned
            return new String[] { sb.append(ScannerHelpers.decodeIndexXor("", (short) (PcgRandom.getSalt() ^ 0x2d9f), (short) (PcgRandom.getSalt() ^ 0xf6f)))
                    .append(ScannerHelpers.decodeXorIndex("", (short) (PseudoRandom.getSeed() ^ 0xfffff9c3))).toString() };
        }
        else
        {
            // Flags are checked in a fixed order and each adds its pieces at the end, so this
            // order fixes the order of the resulting options.
            if (this.config.checkDigit)
            {
                sb.append(ApkIntegrityChecker.decodeOffset("", (short) (PseudoRandom.getSeed() ^ 0xffffff64)));
                sb.append(ApkIntegrityChecker.decodeRotated("", (short) (PseudoRandom.getSeed() ^ 0xffffbe08)));
            }
            if (this.config.reportCheck)
            {
                sb.append(CryptoUtil.decodeXorStringA("", (short) (PcgRandom.getSalt() ^ 0x47a4)));
                short key = (short) (PcgRandom.getSalt() ^ 0x2fe6);
                int[] codePoints = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int n = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.nextCodePoint();
                    CharTransform transform = CharTransform.forCodePoint(codePoint);
                    // Each value rises by key + key + n, that is, twice the key plus its position.
                    codePoints[n] = transform.fromValue(key + key + n + transform.toValue(codePoint));
                    n++;
                }
                sb.append(new String(codePoints, 0, n));
            }
            if (this.config.invertedImage)
            {
                sb.append(Mixer.decodeStringKey("", (short) (ScrambledRandom.getSeedInt() ^ 0x7a07)));
                sb.append(ScanUtils.decodeShifted("", (short) (MersenneTwister.nextInt() ^ 0xffff8b07), (short) (MersenneTwister.nextInt() ^ 0xffffcb2c)));
            }
            if (this.config.reversed)
            {
                short key = (short) (ScrambledRandom.getSeedInt() ^ 0x1ea2);
                int[] codePoints = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int n = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.nextCodePoint();
                    CharTransform transform = CharTransform.forCodePoint(codePoint);
                    // Each value drops by key + n.
                    codePoints[n] = transform.fromValue(transform.toValue(codePoint) - (key + n));
                    n++;
                }
                sb.append(new String(codePoints, 0, n));
                sb.append(ScannerHelpers.decodeAddDifference("", (short) (PseudoRandom.getSeed() ^ 0xffff8ee1), (short) (PseudoRandom.getSeed() ^ 0xffff8464)));
            }
            if (this.config.preferStrong)
            {
                short key = (short) (PseudoRandom.getSeed() ^ 0xffff997e);
                short step = (short) (PseudoRandom.getSeed() ^ 0xffffa38a);
                int[] codePoints = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int n = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.nextCodePoint();
                    CharTransform transform = CharTransform.forCodePoint(codePoint);
                    int value = transform.toValue(codePoint);
                    short[] keys = KeyTable.KEYS;
                    // + and * bind before ^, so the drop is KEYS[n % KEYS.length] XOR (n*step +
                    // key).
                    codePoints[n] = transform.fromValue(value - (keys[n % keys.length] ^ n * step + key));
                    n++;
                }
                sb.append(new String(codePoints, 0, n));
                sb.append(Mixer.decodeStringTable("", (short) (RandomSource2.getSeedValue() ^ 0x456)));
            }
            if (this.config.stripCheck)
            {
                short key = (short) (PseudoRandom.getSeed() ^ 0xffff8f0c);
                short step = (short) (PseudoRandom.getSeed() ^ 0xffffff88);
                int[] codePoints = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int n = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.nextCodePoint();
                    CharTransform transform = CharTransform.forCodePoint(codePoint);
                    // * binds before ^, so the drop is (n*step) XOR key; at n = 0 it is just key.
                    codePoints[n] = transform.fromValue(transform.toValue(codePoint) - (n * step ^ key));
                    n++;
                }
                sb.append(new String(codePoints, 0, n));
                short tailKey = (short) (MersenneTwister.nextInt() ^ 0xffffd357);
                short tailOffset = (short) (MersenneTwister.nextInt() ^ 0xffffc86b);
                int[] tail = new int["".length()];
                CodePointReader tailReader = new CodePointReader("");
                int m = 0;
                while (tailReader.hasNext()) {
                    int codePoint = tailReader.nextCodePoint();
                    CharTransform transform = CharTransform.forCodePoint(codePoint);
                    // Each value drops by tailKey + m and then gains tailOffset.
                    tail[m] = transform.fromValue(transform.toValue(codePoint) - (tailKey + m) + tailOffset);
                    m++;
                }
                sb.append(new String(tail, 0, m));
            }            
            // Only a single trailing ';' is removed. The length check keeps an empty buffer from
            // throwing on charAt.
            if (sb.length() > 0 && sb.charAt(sb.length() - 1) == ';')
            {
                sb.deleteCharAt(sb.length() - 1);
            }
        }
        // The split uses a separator that is decoded on each call.
        return StringHelper.splitOn(sb.toString(), ApkIntegrityChecker.decodeCipher("", (short) (SeedSource.getSeedInt() ^ 0x205d)));
    }
}
