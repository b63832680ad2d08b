/*
 * Holds one shared array of short values, together with alias fields and identity helpers. The
 * inline loops elsewhere index the array with their position modulo its length. The static block
 * fills the array and publishes it through keys before any alias is assigned, so every alias
 * points at that same array.
 */
package app.scanner;

/**
 * Key table used by the inline string decoders.
 */
public class KeyTable {
    /**
     * Public and mutable, and read directly by callers. Assigning a new array here does not update
     * the alias fields below; they keep the old reference.
     */
    public static short[] keys;

    static {
        // The XOR of the two constants gives the length. The length must reach index 45, the
        // highest slot written below.
        short[] _key = new short[0x2ca15163 ^ 0x2ca1514d];
        short last = _key[45];
        _key[0] = 0;
        _key[1] = 25237;
        _key[2] = 25127;
        _key[3] = 25031;
        _key[4] = 24443;
        _key[5] = 24359;
        _key[6] = 24203;
        _key[7] = 23671;
        _key[8] = 23593;
        _key[9] = 22993;
        _key[10] = 22871;
        _key[11] = 22769;
        _key[12] = 22691;
        _key[13] = 22573;
        _key[14] = 21683;
        _key[15] = 21589;
        _key[16] = 21517;
        _key[17] = 21407;
        _key[18] = 21319;
        _key[19] = 20183;
        _key[20] = 20113;
        _key[21] = 19267;
        _key[22] = 19181;
        _key[23] = 18541;
        _key[24] = 18451;
        _key[25] = 18367;
        _key[26] = 18269;
        _key[27] = 17419;
        _key[28] = 17341;
        _key[29] = 17231;
        _key[30] = 17123;
        _key[31] = 17029;
        _key[32] = 16937;
        _key[33] = 16843;
        _key[34] = 15803;
        _key[35] = 15733;
        _key[36] = 15643;
        _key[37] = 15551;
        _key[38] = 14249;
        _key[39] = 14143;
        _key[40] = 14011;
        _key[41] = 13907;
        _key[42] = 13829;
        _key[43] = 13723;
        _key[44] = 13669;
        _key[45] = 13553;
        keys = _key;
    }

    // Other forms that the callers use
    public static final KeyTable sameTable = new KeyTable();
    /**
     * Static initializers run in source order. These aliases see the filled array only because the
     * static block comes first; placed above it, they would all be null.
     */
    public static short[] KEYS = keys;
    public static short[] KEY = keys;
    public static short[] key = keys;
    public static short[] VALUES = keys;
    public static short[] ENTRIES = keys;
    public static short[] MASKS = keys;
    public static short[] SHIFTS = keys;
    public static short[] TABLE = keys;
    public static short[] entries = keys;
    public static short[] masks = keys;
    public static short[] shifts = keys;
    public static short[] table = keys;
    public static short[] values = keys;

    /**
     * Both conversions return their argument unchanged, so encode(decode(c)) gives back c.
     */
    public int fromValue(int c) {
        return c;
    }

    public int toValue(int c) {
        return c;
    }

    /**
     * Ignores c and returns the single shared instance.
     */
    public static KeyTable forCodePoint(int c) {
        return sameTable;
    }
}
