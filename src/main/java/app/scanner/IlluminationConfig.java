/*
 * Maps text to the camera illumination mode in a ScannerConfig, and back. setIllumination compares
 * the value, ignoring case, with two words computed at run time: one selects OFF and the other
 * selects ON. getIllumination returns a word for the current mode. The static block computes
 * SETTING_KEY and SETTING_NAME once, when the class loads.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class IlluminationConfig extends AbstractMessage {
    public static final String SETTING_KEY;
    public static final String SETTING_NAME;

    public static boolean setIllumination(ScannerConfig config, String value) {
        // The OFF word is checked first. A null value throws NullPointerException here.
        if (value.equalsIgnoreCase(Mixer.decodeStringTable("", (short)(MersenneTwister.nextInt() ^ 0xffffd58c)))) {
            config.readerParams.readerSpecific.cameraSpecific.illuminationMode = ScannerConfig.IlluminationMode.OFF;
            return true;
        } else {
            short key = (short)(RandomSource2.getSeedValue() ^ 0x1fa9);
            short step = (short)(RandomSource2.getSeedValue() ^ 0x3b0f);
            int[] out = new int[("")
                    .length()];
            CharCursor cursor = new CharCursor(
                    "");
            int pos = 0;
            while (cursor.hasNext()) {
                int ch = cursor.nextChar();
                CharKind kind = CharKind.kindOf(ch);
                int base = kind.decode(ch);
                // pos * step is computed before the XOR with key, so at position 2 the shift is
                // (2*step)^key.
                out[pos] = kind.encode(base - (pos * step ^ key));
                ++pos;
            }
            if (value.equalsIgnoreCase(new String(out, 0, pos))) {
                config.readerParams.readerSpecific.cameraSpecific.illuminationMode = ScannerConfig.IlluminationMode.ON;
                return true;
            }
            // A value that matches neither word leaves the config unchanged.
            return false;
        }
    }

    public static String getIllumination(ScannerConfig config) {
        // Modes other than ON and OFF give null. A null mode would throw NullPointerException in
        // the switch.
        switch (config.readerParams.readerSpecific.cameraSpecific.illuminationMode) {
            case ON:
                return KeyedDecoder.decode("", (short)(RandomSource2.getSeedValue() ^ 0x49d3), (short)(RandomSource2.getSeedValue() ^ 0x68c9));
            case OFF:
                return ScannerHelpers.decodeWithKeys("", (short)(PcgRandom.getSalt() ^ 0x7000), (short)(PcgRandom.getSalt() ^ 0x7871));
            default:
                return null;
        }
    }

    static {
        // key1 is used twice. First it mixes a constant with XorKeyD's key. Then it is replaced by
        // a constant-only XOR, 0x6753ae18 ^ 0x6753dc94 = 0x728c, before the second key is made.
        int key1 = (int)(0xcdd5511dL ^ XorKeyD.getKey());
        short rs = (short)(ScrambledRandom.getSeedInt() ^ key1);
        key1 = (int)(0x6753ae18L ^ 0x6753dc94L);
        short cs = (short)(ScrambledRandom.getSeedInt() ^ key1);
        int[] out = new int[("")
                .length()];
        CharCursor cursor = new CharCursor(
                "");
        int pos = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            int base = kind.decode(ch);
            out[pos] = kind.encode(base - (rs + pos) - cs);
            ++pos;
        }
        SETTING_KEY = new String(out, 0, pos);
        // 0x341b790c ^ 0xe91cb77e is 0xdd07ce72. The short cast keeps only the low 16 bits of the
        // final XOR.
        int key2 = PcgRandom.getSalt() ^ (0x341b790c ^ 0xe91cb77e);
        SETTING_NAME = ScannerHelpers.decodeSubtract("", (short)(MersenneTwister.nextInt() ^ key2));
    }
}
