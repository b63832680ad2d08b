/*
 * Defines five constants with codes 0 to 4, each pairing a label with an integer code. Each label
 * is built at class load by decoding literal text one character at a time with key arithmetic.
 * matchesCode compares by code, and toString returns the label.
 */
package app.scanner;

public class CodeType2 {
    public static final CodeType2 NONE;
    public static final CodeType2 ONE;
    public static final CodeType2 TWO;
    public static final CodeType2 THREE;
    public static final CodeType2 FOUR;

    static {
        NONE = new CodeType2(
                ScannerHelpers.decodeSubtract("",
                        (short)(XorShiftRandom.getSeedInt() ^ 0x1A6C)),
                0);
        ONE = new CodeType2(
                ScannerHelpers.decodeAddDifference("",
                        (short)(XorKeyD.getSeedInt() ^ 0x3E1A),
                        (short)(XorKeyD.getSeedInt() ^ 0x55A0)),
                1);
        // For TWO, each character is decoded by its CharKind and reduced by (t2k1 + t2k2·i) XOR a
        // cycled KeyTable entry. The result is then re-encoded in the same kind.
        short t2k1 = (short)(MersenneTwister.nextInt() ^ 0xFFFFD28D);
        short t2k2 = (short)(MersenneTwister.nextInt() ^ 0xFFFF9007);
        {
            int _len = "".length();
            // The array is sized to the source length, and only the first _i entries become the
            // label.
            int[] _r = new int[_len];
            int _i = 0;
            CharCursor _c = new CharCursor("");
            while (_c.hasNext()) {
                int _code = _c.nextChar();
                CharKind _k = CharKind.kindOf(_code);
                int _v = _k.decode(_code);
                short[] _keys = KeyTable.keys;
                // Taking i modulo the table length cycles through the keys, so with 3 keys,
                // positions 0, 3 and 6 share keys[0].
                short _mixerKey = _keys[_i % _keys.length];
                int _key = t2k1 + t2k2 * _i;
                int _decoded = _v - (_key ^ _mixerKey);
                _r[_i++] = _k.encode(_decoded);
            }
            TWO = new CodeType2(new String(_r, 0, _i), 2);
        }
        short key6 = (short)(XorKeyD.getSeedInt() ^ 0x78AA);
        {
            int _len = "".length();
            int[] _r = new int[_len];
            int _i = 0;
            CharCursor _c = new CharCursor("");
            while (_c.hasNext()) {
                int _code = _c.nextChar();
                CharKind _k = CharKind.kindOf(_code);
                int _v = _k.decode(_code);
                short[] _keys = KeyTable.keys;
                short _mixerKey = _keys[_i % _keys.length];
                // THREE adds (2·key6 + i) XOR the table entry to the value, the opposite sign to
                // TWO's step.
                int _key = key6 + key6 + _i;
                int _decoded = (_key ^ _mixerKey) + _v;
                _r[_i++] = _k.encode(_decoded);
            }
            THREE = new CodeType2(new String(_r, 0, _i), 3);
        }
        short t4k1 = (short)(PcgRandom.getSalt() ^ 0x4806);
        short t4k2 = (short)(PcgRandom.getSalt() ^ 0x424B);
        {
            int _len = "".length();
            int[] _r = new int[_len];
            int _i = 0;
            CharCursor _c = new CharCursor("");
            while (_c.hasNext()) {
                int _code = _c.nextChar();
                CharKind _k = CharKind.kindOf(_code);
                int _v = _k.decode(_code);
                // FOUR skips KeyTable and subtracts t4k1 XOR (i·t4k2), which at i = 0 is just
                // t4k1.
                int _key = t4k1 ^ (_i * t4k2);
                int _decoded = _v - _key;
                _r[_i++] = _k.encode(_decoded);
            }
            FOUR = new CodeType2(new String(_r, 0, _i), 4);
        }
    }

    public final String label;
    public final int code;

    public CodeType2(String label, int code) {
        this.label = label;
        this.code = code;
    }

    /**
     * Only the codes are compared, so instances with different labels still match on equal codes.
     */
    public boolean matchesCode(int code) {
        return code == this.code;
    }

    public int getCode() {
        return this.code;
    }

    @Override
    public String toString() {
        return this.label;
    }

}
