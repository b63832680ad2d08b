package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

/**
 * Utility class for converting between string labels and the aiming pattern
 * ({@link com.symbol.emdk.barcode.ScannerConfig.AimingPattern}) of a
 * {@link ScannerConfig}.
 */
public class AimingPatternCodec {

    public static final String PRIMARY_LABEL = CryptoUtil.decodeXorStringA("`^", (short) (PcgRandom.getSalt() ^ (0x79a4572f ^ 0x7d9788b2 ^ 0x4338ed1)));

    public static final String SECONDARY_LABEL = Mixer.decodeStringSum("", (short) (MersenneTwister.nextInt() ^ (0x5185adb5 ^ 0x342dbf2b ^ 0x9a57d6d4)));

    // -------------------------------------------------------------------------
    // Public API
    // -------------------------------------------------------------------------

    /**
     * Applies the aiming pattern represented by {@code value} to a
     * {@link ScannerConfig} object.
     *
     * @param config the scanner configuration to update
     * @param value  the label of the aiming pattern to apply
     * @return {@code true} if the value was recognised and applied,
     *         {@code false} if it was an unknown value
     */
    public static boolean setAimingPattern(ScannerConfig config, String value) {
        boolean recognised = true;

        if (value.equalsIgnoreCase(ScannerHelpers.decodeSubtract("", (short) (SeedSource.getSeedInt() ^ 0x5c9c)))) {
            config.readerParams.readerSpecific.imagerSpecific.aimingPattern = ScannerConfig.AimingPattern.OFF;
        } else {
            short base = (short) (RandomSource2.getSeedValue() ^ 0x7a2);
            short offset = (short) (RandomSource2.getSeedValue() ^ 0xd3);
            int[] codes = new int["*(".length()];
            CharCursor cursor = new CharCursor("*(");
            int i = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.nextCodePoint();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                codes[i] = mapper.fromValue(base + i + mapper.toValue(codePoint) - offset);
                i++;
            }
            if (value.equalsIgnoreCase(new String(codes, 0, i))) {
                config.readerParams.readerSpecific.imagerSpecific.aimingPattern = ScannerConfig.AimingPattern.ON;
            } else {
                recognised = false;
            }
        }

        return recognised;
    }

    /**
     * Returns the label for the aiming pattern currently
     * set in {@code config}.
     *
     * @param config the scanner configuration to read from
     * @return   the label, or {@code null} if the current value is unknown
     */
    public static String getAimingPattern(ScannerConfig config) {
        switch (config.readerParams.readerSpecific.imagerSpecific.aimingPattern) {
            case OFF:
                return Mixer.decodeStringKey("1)*", (short) (PseudoRandom.getSeed() ^ 0xffffc18a));
            case ON: {
                short base = (short) (PcgRandom.getSalt() ^ 0x584c);
                short offset = (short) (PcgRandom.getSalt() ^ 0x8ef);
                int[] codes = new int["EE".length()];
                CharCursor cursor = new CharCursor("EE");
                int i = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.nextCodePoint();
                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                    codes[i] = mapper.fromValue(mapper.toValue(codePoint) - (base + i) - offset);
                    i++;
                }
                return new String(codes, 0, i);
            }
            default:
                return null;
        }
    }
}
