/*
 * Describes one reader option by numeric code and label, with a timeout that the constructor picks
 * from the label text. detail is never set here and stays null.
 */
package app.scanner;

public class ReaderOption {
    public int code = -1;
    public String detail = null;
    public String label = null;
    /**
     * Default timeout, kept unless the constructor lowers it.
     */
    public int timeoutMillis = 2000;

    public String getLabel() {
        return this.label;
    }

    public String getDetail() {
        return this.detail;
    }

    public int getTimeoutMillis() {
        return this.timeoutMillis;
    }

    public int getCode() {
        return this.code;
    }

    /**
     * If the label contains either of the first two built substrings, the timeout stays at 2000.
     * Otherwise it drops to 25 only when the label contains the third substring, and stays at 2000
     * when none match. A null label throws NullPointerException at the first contains.
     */
    public ReaderOption(int code, String str, boolean z) {
        this.code = code;
        this.label = str;
        short key = (short) (PcgRandom.getSalt() ^ 0x2b92);
        short offset = (short) (PcgRandom.getSalt() ^ 0x48a3);
        int[] chars = new int["".length()];
        Cursor cursor = new Cursor("");
        int i = 0;
        while (cursor.hasMore()) {
            int value = cursor.nextInt();
            CharKind kind = CharKind.get(value);
            chars[i] = kind.transform(key + i + kind.toCode(value) - offset);
            i++;
        }
        if (!str.contains(new String(chars, 0, i))) {
            if (!str.contains(ScannerHelpers.decodeLengthDerived("", (short) (XorKeyD.getKey() ^ 0x732c), (short) (XorKeyD.getKey() ^ 0x74f3)))) {
                short key2 = (short) (PseudoRandom.getSeed() ^ 0xffffd0a6);
                int[] chars2 = new int["".length()];
                Cursor cursor2 = new Cursor("");
                int i2 = 0;
                while (cursor2.hasMore()) {
                    int value = cursor2.nextInt();
                    CharKind kind = CharKind.get(value);
                    int decoded = kind.toCode(value);
                    short[] keys = KeyTable.KEYS;
                    chars2[i2] = kind.transform((keys[i2 % keys.length] ^ key2 + key2 + i2) + decoded);
                    i2++;
                }
                if (str.contains(new String(chars2, 0, i2))) {
                    this.timeoutMillis = 25;
                    return;
                }
                return;
            }
        }
    }
}
