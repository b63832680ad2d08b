/*
 * Turns a Payload's name into Credentials when it starts with a fixed prefix. The name is split on
 * semicolons, and the first piece must pass isValidAddress. Two more values are then looked up
 * with firstSemicolonValue. A link is formed from a built prefix followed by the address. Each
 * failed step leaves the result null; nothing is thrown.
 */
package app.scanner;

public final class MailtoParser extends SemicolonUtils {
    /**
     * Characters accepted in an address besides ASCII letters and digits.
     */
    public static final char[] symbols = {};

    public static Credentials parse(Payload aToParse) {
        // Stays null unless all of these hold: the name is non-null, the prefix matches, the split
        // is non-null, and the address is valid.
        Credentials result = null;
        String toParse = aToParse.getName();
        if (toParse != null) {
            short key = (short) (PcgRandom.getSalt() ^ 0x60b7);
            short offset = (short) (PcgRandom.getSalt() ^ 0x2659);
            int[] prefixChars = new int["".length()];
            int prefixIndex = 0;
            for (CharCursor cc = new CharCursor(""); cc.hasNext(); prefixIndex++) {
                int c = cc.nextChar();
                CharKind kind = CharKind.kindOf(c);
                prefixChars[prefixIndex] = kind.encode(key + prefixIndex + kind.decode(c) + offset);
            }
            // startsWith is case-sensitive, so a prefix in a different case fails.
            if (toParse.startsWith(new String(prefixChars, 0, prefixIndex))) {
                String[] rawValues = splitSemicolon(ApkIntegrityChecker.decodeMixed("", (short) (PcgRandom.getSalt() ^ 0x4ac0), (short) (PcgRandom.getSalt() ^ 0x1846)), toParse, true);
                if (rawValues != null) {
                    String address = rawValues[0];
                    if (isValidAddress(address)) {
                        String firstValue = firstSemicolonValue(CryptoUtil.decodeXorStringB("", (short) (XorShiftRandom.getSeedInt() ^ 0x486)), toParse, false);
                        String secondValue = firstSemicolonValue(ScannerHelpers.decodeWithKeys("", (short) (XorShiftRandom.getSeedInt() ^ 0x20ff), (short) (XorShiftRandom.getSeedInt() ^ 0x7fd4)), toParse, false);
                        short linkKey = (short) (PcgRandom.getSalt() ^ 0x386e);
                        int[] linkChars = new int["".length()];
                        int linkIndex = 0;
                        for (CharCursor cursor = new CharCursor(""); cursor.hasNext(); linkIndex++) {
                            int c = cursor.nextChar();
                            CharKind kind = CharKind.kindOf(c);
                            linkChars[linkIndex] = kind.encode(kind.decode(c) - (linkKey ^ linkIndex));
                        }
                        // link is the built prefix with the address appended directly.
                        String link = new StringBuilder().append(new String(linkChars, 0, linkIndex)).append(address).toString();
                        result = new Credentials(address, firstValue, secondValue, link);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Accepts only ASCII letters, digits and characters listed in symbols, and the result needs
     * exactly one '@'. '@' itself passes the character check only if symbols contains it. A second
     * '@' is rejected at once. Null, empty text or text with no '@' gives false. With '@' and '.'
     * in symbols, "a.b@c" returns true, while "a@b@c" fails at the second '@'.
     */
    public static boolean isValidAddress(String address) {
        if (address == null) {
            return false;
        }
        boolean foundAt = false;
        for (int i = 0; i < address.length(); i++) {
            char c = address.charAt(i);
            if (((c < 'a' || c > 'z') && ((c < 'A' || c > 'Z') && ((c < '0' || c > '9') && !isSymbol(c)))) || (c == '@' && foundAt)) {
                return false;
            }
            if (c == '@') {
                foundAt = true;
            }
        }
        return foundAt;
    }

    /**
     * Linear scan of symbols. With the array as declared, it returns false for every character.
     */
    public static boolean isSymbol(char c) {
        for (char symbol : symbols) {
            if (c == symbol) {
                return true;
            }
        }
        return false;
    }
}
