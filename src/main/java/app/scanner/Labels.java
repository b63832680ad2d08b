/*
 * Holds three label strings computed once when the class loads, each by passing a source string
 * and generator-derived keys to a decoding helper; callers just read the static fields.
 */
package app.scanner;

public final class Labels {
    public static final String firstLabel;
    public static final String secondLabel;
    public static final String thirdLabel;

    static {
        firstLabel = CryptoUtil.decodeXorStringC("", (short) (RandomSource2.getSeedValue() ^ (0x571a6420 ^ 0x1d3215a6 ^ 0x4a287083)), (short) (RandomSource2.getSeedValue() ^ (0x3a40e8af ^ 0x6e69e5a8 ^ 0x542966fb)));
        int firstKey = ScrambledRandom.getSeedInt() ^ 0x88f5d334;
        int secondKey = SeedSource.getSeedInt() ^ 0xc148fb68;
        secondLabel = ApkIntegrityChecker.decodeMixed("", (short) (MersenneTwister.nextInt() ^ firstKey), (short) (MersenneTwister.nextInt() ^ secondKey));
        thirdLabel = CryptoUtil.decodeXorStringB("", (short) (PseudoRandom.getSeed() ^ (0x5feab702 ^ 0xa01552bd)));
    }
}
