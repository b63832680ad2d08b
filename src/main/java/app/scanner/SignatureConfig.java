/*
 * Converts text values to and from the barcode SDK's signature bits-per-pixel setting. The three
 * key-name constants are decoded once at class load. setSignatureBpp matches a value, ignoring
 * case, against three decoded names and sets BPP_1, BPP_4 or BPP_8, while getSignatureBpp maps the
 * current setting back to a decoded name.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

/**
 * @see ScannerConfig
 */
public class SignatureConfig {

    public final static String KEY_SIGNATURE_PREFIX;
    public final static String KEY_BPP_LONG;
    public final static String KEY_BPP_SHORT;

    static{
        // mask folds one seed call into a constant and is then XORed with a second salt value to
        // form the step for the prefix key.
        int mask = RandomSource2.getSeedValue() ^ 0xa1ab0c65;
        KEY_SIGNATURE_PREFIX = StringHelper.decodeKeyedC("", (short)(PcgRandom.getSalt() ^ 0x17437132 ^ 0x17435e82),(short)(PcgRandom.getSalt() ^ mask));
        KEY_BPP_LONG = decodeInterleaved("", (short)(ScrambledRandom.getSeedInt() ^ 0x4a273b9b ^ 0x4a27458c),(short)(ScrambledRandom.getSeedInt() ^ 0x4bf5f186 ^ 0x4bf5b3b6));
        KEY_BPP_SHORT = decodeHuman("", (short)(MersenneTwister.nextInt() ^ 0x7874bc01 ^ 0x619edc1e ^ 0xe615f08e));
    }

    /**
     * Returns false and leaves config unchanged when nothing matches; value must not be null,
     * since equalsIgnoreCase is called on it.
     */
    public static boolean setSignatureBpp(ScannerConfig config, String value){
        boolean set = true;
        // The names are tried in order for BPP_1, BPP_4 and BPP_8, and the first match wins.
        if (value.equalsIgnoreCase(decodeWithKeys("", (short)(ScrambledRandom.getSeedInt() ^ 0x4f03)))) config.decoderParams.signature.bpp = ScannerConfig.SignatureImageBitsPerPixel.BPP_1;
        else if (value.equalsIgnoreCase(StringHelper.decodeKeyed("", (short)(RandomSource2.getSeedValue() ^ 0x4b14)))) config.decoderParams.signature.bpp = ScannerConfig.SignatureImageBitsPerPixel.BPP_4;
        else if (value.equalsIgnoreCase(decodeDoubled("", (short)(RandomSource2.getSeedValue() ^ 0x2cf2)))) config.decoderParams.signature.bpp = ScannerConfig.SignatureImageBitsPerPixel.BPP_8;
        else set = false;
        return set;
    }

    public static String getSignatureBpp(ScannerConfig config){
        String bpp = null;
        // A null bpp makes the switch throw, and any constant other than the three leaves the
        // result null.
        switch (config.decoderParams.signature.bpp){
            case BPP_1: bpp = ApkScanScanner.decodeRotated("", (short)(PcgRandom.getSalt() ^ 0x1c59),(short)(PcgRandom.getSalt() ^ 0x1d03)); break;
            case BPP_4: bpp = ApkScanScanner.decodeStaggered("", (short)(PseudoRandom.getSeed() ^ 0xffff92c0)); break;
            case BPP_8: bpp = decodeProvider("", (short)(MersenneTwister.nextInt() ^ 0xffff9a01)); break;
        }
        return bpp;
    }

    // The following methods decode obfuscated string literals, each with its own character shift.

    private static String decodeInterleaved(String encoded, short base, short step){
        int[] codes = new int[encoded.length()];
        StringCursor cursor = new StringCursor(encoded);
        short[] keys = KeyTable.keys;
        int n = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            CharCodec codec = CharCodec.forChar(ch);
            // + and * bind before ^, so the table entry is XORed with base+base+n*step, and that
            // sum is added to the code.
            codes[n] = codec.fromValue((keys[n % keys.length] ^ base + base + n * step) + codec.toValue(ch));
            n++;
        }
        return new String(codes, 0, n);
    }

    private static String decodeHuman(String encoded, short key){
        int[] codes = new int[encoded.length()];
        StringCursor cursor = new StringCursor(encoded);
        int n = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            CharCodec codec = CharCodec.forChar(ch);
            // Adds key XOR index; e.g. key 4 with n=1 adds 5.
            codes[n] = codec.fromValue((key ^ n) + codec.toValue(ch));
            n++;
        }
        return new String(codes, 0, n);
    }

    private static String decodeWithKeys(String encoded, short key){
        int[] codes = new int[encoded.length()];
        StringCursor cursor = new StringCursor(encoded);
        short[] keys = KeyTable.keys;
        int n = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            CharCodec codec = CharCodec.forChar(ch);
            // Subtracts the table entry XORed with key+n, since + binds before ^.
            codes[n] = codec.fromValue(codec.toValue(ch) - (keys[n % keys.length] ^ key + n));
            n++;
        }
        return new String(codes, 0, n);
    }

    private static String decodeDoubled(String encoded, short key){
        int[] codes = new int[encoded.length()];
        StringCursor cursor = new StringCursor(encoded);
        int n = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            CharCodec codec = CharCodec.forChar(ch);
            // Adds twice the key plus the index to each code.
            codes[n] = codec.fromValue(key + key + n + codec.toValue(ch));
            n++;
        }
        return new String(codes, 0, n);
    }

    private static String decodeProvider(String encoded, short key){
        int[] codes = new int[encoded.length()];
        StringCursor cursor = new StringCursor(encoded);
        int n = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            CharCodec codec = CharCodec.forChar(ch);
            // Adds three times the key plus the index to each code.
            codes[n] = codec.fromValue(key + key + key + n + codec.toValue(ch));
            n++;
        }
        return new String(codes, 0, n);
    }
}
