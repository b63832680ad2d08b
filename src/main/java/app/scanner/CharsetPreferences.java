/*
 * Converts between a list of character-set names and the scanner's auto character-set preference
 * order, which is held in the laser-specific reader parameters of ScannerConfig. The setter
 * matches each name, ignoring case, to UTF_8 or GB2312. It writes the array only when every name
 * matched one of those two. The getter walks the configured array back into names. The names it
 * compares and returns are built at run time from seed-derived keys, and two public labels are
 * built the same way when the class loads.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;
import com.symbol.emdk.barcode.ScannerConfig.AutoCharacterSetPreference;

import java.util.ArrayList;
import java.util.List;

public class CharsetPreferences {

    /**
     * Built in the static block from a key that mixes the HashSeed and RandomSource2 seed values.
     */
    public static final String PRIMARY_LABEL;

    /**
     * Built in the static block by shifting each character up by three times an offset plus its
     * index.
     */
    public static final String SECONDARY_LABEL;

    // Both labels are decoded once when the class loads.
    static {
        // The constant pair is XORed with HashSeed's value, and RandomSource2's value is XORed in
        // on the next line, so the key depends on both seeds.
        int mask = HashSeed.getSeedValue() ^ (0x61ea7a7c ^ 0x329881de);
        short key = (short) (RandomSource2.getSeedValue() ^ mask);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        // length counts the code points written so far and sets how much of codes becomes the
        // String after the loop.
        int length = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharMapper mapper = CharMapper.forChar(codePoint);
            // Each code point is shifted down by the key XOR its position, so the same input
            // character decodes differently at different positions.
            codes[length] = mapper.fromValue(mapper.toValue(codePoint) - (key ^ length));
            length++;
        }
        PRIMARY_LABEL = new String(codes, 0, length);
        short offset = (short) (MixSeed.getSeedValue() ^ (0x4c6760c4 ^ 0x4c67337c));
        codes = new int["".length()];
        reader = new CodePointReader("");
        length = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharMapper mapper = CharMapper.forChar(codePoint);
            // The shift is offset taken three times plus the index, added rather than subtracted
            // as in the first loop.
            codes[length] = mapper.fromValue(offset + offset + offset + length + mapper.toValue(codePoint));
            length++;
        }
        SECONDARY_LABEL = new String(codes, 0, length);
    }

    /**
     * The result array keeps the list's order, so index 0 is the first preference. It is assigned
     * to the config only after the loop, so a false return leaves the config unchanged. An empty
     * list stores an empty array and returns true. A null element throws NullPointerException at
     * equalsIgnoreCase.
     */
    public static boolean setCharacterSetPreferences(ScannerConfig config,
            List<String> preferences) {
        AutoCharacterSetPreference[] preferredOrder = new AutoCharacterSetPreference[preferences
                .size()];
        for (int i = 0; i < preferences.size(); i++) {
            // The first accepted name maps to UTF_8. Any other name must equal the second accepted
            // name, or the method stops with false.
            if (preferences.get(i).equalsIgnoreCase(
                    StringCodec.decodeSum("", (short) (ClassSeed.getSeedValue() ^ 0x1a66)))) {
                preferredOrder[i] = AutoCharacterSetPreference.UTF_8;
            } else {
                short key = (short) (ClassSeed.getSeedValue() ^ 0x12d7);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int length = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharMapper mapper = CharMapper.forChar(codePoint);
                    // Each code point is shifted down by twice the key plus its index.
                    codes[length] = mapper.fromValue(mapper.toValue(codePoint) - (key + key + length));
                    length++;
                }
                if (!preferences.get(i).equalsIgnoreCase(new String(codes, 0, length))) {
                    return false;
                }
                preferredOrder[i] = AutoCharacterSetPreference.GB2312;
            }
        }
        config.readerParams.readerSpecific.laserSpecific.autoCharacterSetPreferredOrder = preferredOrder;
        return true;
    }

    /**
     * Names come out in array order. Entries that are neither GB2312 nor UTF_8 are skipped, so the
     * list can be shorter than the array. A null array throws at length.
     */
    public static ArrayList<String> getCharacterSetPreferences(
            ScannerConfig config) {
        ArrayList<String> preferredOrder = new ArrayList<String>();
        AutoCharacterSetPreference[] characterSetPreference = config.readerParams.readerSpecific.laserSpecific.autoCharacterSetPreferredOrder;
        for (int i = 0; i < characterSetPreference.length; i++) {
            if (characterSetPreference[i] == AutoCharacterSetPreference.GB2312) {
                short key = (short) (RandomSource2.getSeedValue() ^ 0x6aa3);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int length = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharMapper mapper = CharMapper.forChar(codePoint);
                    // Because + binds tighter than ^, the subtracted amount is KEYS[length % n] ^
                    // (key + length). The table is reused cyclically, so with n keys index n
                    // reuses KEYS[0].
                    codes[length] = mapper.fromValue(mapper.toValue(codePoint)
                            - (KeyTable.KEYS[length % KeyTable.KEYS.length] ^ key + length));
                    length++;
                }
                preferredOrder.add(new String(codes, 0, length));
            } else if (characterSetPreference[i] == AutoCharacterSetPreference.UTF_8) {
                preferredOrder.add(SymbolCodec.decode("", (short) (BootSeed.getSeedValue() ^ 0x65cc)));
            }
        }
        return preferredOrder;
    }
}
