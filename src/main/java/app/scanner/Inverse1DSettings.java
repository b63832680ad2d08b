/*
 * Converts between text and the inverse 1D mode of a scanner config: ENABLED, DISABLED or AUTO.
 * setInverse1DMode compares value, ignoring case, against three strings in turn and sets the first
 * mode that matches. getInverse1DMode returns a string for the current mode. The three static
 * label fields are computed when the class loads. The methods here build their comparison and
 * return strings on each call.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class Inverse1DSettings extends AbstractMessage {
    public static final String enabledLabel;
    public static final String disabledLabel;
    public static final String autoLabel;

    static {
        int keyBase = 0xCDD546C5 ^ XorKeyD.getKey();
        // If XorKeyD.getKey() returns the same value both times, the two XORs cancel. key then
        // becomes the low 16 bits of 0xCDD546C5, which is 0x46C5.
        short key = (short) (XorKeyD.getKey() ^ keyBase);
        int[] enabledChars = new int["".length()];
        int enabledIndex = 0;
        for (CharCursor cc = new CharCursor(""); cc.hasNext(); enabledIndex++) {
            int c = cc.nextChar();
            CharKind kind = CharKind.kindOf(c);
            short[] keys = KeyTable.keys;
            enabledChars[enabledIndex] = kind.encode(kind.decode(c) - (keys[enabledIndex % keys.length] ^ (key + enabledIndex)));
        }
        enabledLabel = new String(enabledChars, 0, enabledIndex);
        int disabledBase = 0xCDD532F2 ^ XorKeyD.getKey();
        // This key mixes the XorKeyD value with a RandomSource2 value, so here the XORs do not
        // cancel.
        short disabledKey = (short) (disabledBase ^ RandomSource2.getSeedValue());
        int[] disabledChars = new int["".length()];
        int disabledIndex = 0;
        for (CharCursor cc2 = new CharCursor(""); cc2.hasNext(); disabledIndex++) {
            int temp = cc2.nextChar();
            disabledChars[disabledIndex] = CharKind.kindOf(temp).encode(disabledKey + disabledIndex + CharKind.kindOf(temp).decode(temp));
        }
        disabledLabel = new String(disabledChars, 0, disabledIndex);
        autoLabel = Mixer.decodeStringSum("", (short) ((0xC148C0FC ^ SeedSource.getSeedInt()) ^ MersenneTwister.nextInt()));
    }

    public static boolean setInverse1DMode(ScannerConfig config, String value) {
        // Starts as true and is cleared only when none of the three strings matches. In that case
        // config is left unchanged.
        boolean hasSettingBeenChanged = true;
        // value must not be null: equalsIgnoreCase is called on it, so null throws
        // NullPointerException.
        if (value.equalsIgnoreCase(ScannerHelpers.decodeAddDifference("", (short) (SeedSource.getSeedInt() ^ 959), (short) (SeedSource.getSeedInt() ^ 0x6b50)))) {
            config.readerParams.readerSpecific.imagerSpecific.inverse1DMode = ScannerConfig.Inverse1DMode.ENABLED;
        } else if (value.equalsIgnoreCase(ScanUtils.decodeKeyed("", (short) (PseudoRandom.getSeed() ^ 0xffffc02e), (short) (PseudoRandom.getSeed() ^ 0xffff80a7)))) {
            config.readerParams.readerSpecific.imagerSpecific.inverse1DMode = ScannerConfig.Inverse1DMode.DISABLED;
        } else {
            // The AUTO comparison string is built only after both earlier comparisons have failed.
            short key = (short) (MersenneTwister.nextInt() ^ 0xffffab6c);
            int[] autoChars = new int["".length()];
            int autoIndex = 0;
            for (CharCursor cc = new CharCursor(""); cc.hasNext(); autoIndex++) {
                int c = cc.nextChar();
                CharKind kind = CharKind.kindOf(c);
                short[] keys = KeyTable.keys;
                autoChars[autoIndex] = kind.encode((keys[autoIndex % keys.length] ^ (key + key + autoIndex)) + kind.decode(c));
            }
            if (value.equalsIgnoreCase(new String(autoChars, 0, autoIndex))) {
                config.readerParams.readerSpecific.imagerSpecific.inverse1DMode = ScannerConfig.Inverse1DMode.AUTO;
            } else {
                hasSettingBeenChanged = false;
            }
        }
        return hasSettingBeenChanged;
    }

    public static String getInverse1DMode(ScannerConfig config) {
        // Switching on a null mode throws NullPointerException.
        switch (config.readerParams.readerSpecific.imagerSpecific.inverse1DMode) {
            case ENABLED:
                return Mixer.decodeStringKey("", (short) (SeedSource.getSeedInt() ^ 29727));
            case AUTO:
                return ScannerHelpers.decodeSubtract("", (short) (MersenneTwister.nextInt() ^ 0xffffebc6));
            case DISABLED:
                return ScanUtils.decodeShifted("", (short) (XorKeyD.getKey() ^ 7017), (short) (XorKeyD.getKey() ^ 16116));
            default:
                // Any mode other than the three cases yields null.
                return null;
        }
    }
}
