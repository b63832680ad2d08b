/*
 * Defines two fixed options: ENABLED with code 0 and DISABLED with code 1. Each label is built
 * when the class loads, and both options are stored by code in valueMap. fromCode returns the
 * option for a code, or null for any other code. matches compares an int against this option's
 * code.
 */
package app.scanner;

import java.util.TreeMap;

public class Inverse1DOption {

    public static final Inverse1DOption DISABLED;

    public static final Inverse1DOption ENABLED;
    public final int code;
    public final String label;
    public static TreeMap valueMap;

    static {
        short key = (short) (SeedSource.getSeedInt() ^ 10726);
        int[] enabledChars = new int["".length()];
        int enabledIndex = 0;
        for (CharCursor cc = new CharCursor(""); cc.hasNext(); enabledIndex++) {
            int c = cc.nextChar();
            CharKind kind = CharKind.kindOf(c);
            short[] keys = KeyTable.keys;
            // The key for each character comes from KeyTable.keys, cycling by position modulo the
            // table length. It is XORed with key plus the position.
            enabledChars[enabledIndex] = kind.encode(kind.decode(c) - (keys[enabledIndex % keys.length] ^ (key + enabledIndex)));
        }
        ENABLED = new Inverse1DOption(new String(enabledChars, 0, enabledIndex), 0);
        DISABLED = new Inverse1DOption(CryptoUtil.decodeXorStringA("", (short) (SeedSource.getSeedInt() ^ 11037)), 1);
        // The map is filled after both options exist, so fromCode sees both as soon as the class
        // is loaded.
        valueMap = new TreeMap<>();
        valueMap.put(new Integer(ENABLED.code), ENABLED);
        valueMap.put(new Integer(DISABLED.code), DISABLED);
    }

    public Inverse1DOption(String label, int code) {
        this.label = label;
        this.code = code;
    }

    public static Inverse1DOption fromCode(int code) {
        return (Inverse1DOption) valueMap.get(new Integer(code));
    }

    public boolean matches(int code) {
        return code == this.code;
    }

    @Override
    public String toString() {
        return this.label;
    }

    public int getCode() {
        return this.code;
    }
}
