/*
 * Holds fixed control-character strings and a three-entry string table, all built once when the
 * class loads. The table entries are computed at load time from seeded keys. The two escape
 * sequences and the form feed are built from literal bytes.
 */
package app.scanner;

public class EscapeCodes {
    public static final String[] SEQUENCES;
    public static final int CODE_ESC = 27;
    public static final int CODE_H = 104;
    public static final int CODE_FF = 12;
    public static final int CODE_V = 86;
    public static final String ESC_SEQ_H;
    public static final String ESC_SEQ_V;
    public static final String FORM_FEED;

    static {
        String[] tmp = new String[3];
        // Each character is decoded with its CharKind, shifted by both keys and its position, then
        // re-encoded; idx1 counts the characters written and so fixes the string length.
        short plain1a = (short)(SeedSource.getSeedInt() ^ 16975);
        short plain1b = (short)(SeedSource.getSeedInt() ^ 16654);
        int[] codes1 = new int["".length()];
        CharCursor iter1 = new CharCursor("");
        int idx1 = 0;
        while (iter1.hasNext()) {
            int blob1 = iter1.nextChar();
            CharKind agent1 = CharKind.kindOf(blob1);
            codes1[idx1] = agent1.encode(agent1.decode(blob1) - (plain1a + idx1) + plain1b);
            idx1++;
        }
        tmp[0] = new String(codes1, 0, idx1);
        tmp[1] = ApkIntegrityChecker.decodeCipher("", (short)(MersenneTwister.nextInt() ^ 0xffff8e36));
        tmp[2] = StringDecoder.decodeWithKeys("", (short)(XorShiftRandom.getSeedInt() ^ 26773), (short)(XorShiftRandom.getSeedInt() ^ 20671));
        SEQUENCES = tmp;
        // Every byte here is below 128, so the default-charset decode gives one char per byte;
        // CODE_ESC, CODE_H, CODE_V and CODE_FF hold the same values as ints.
        ESC_SEQ_H = new String(new byte[]{'\u001b', 'h'});
        ESC_SEQ_V = new String(new byte[]{'\u001b', 'V'});
        FORM_FEED = new String(new byte[]{'\f'});
    }

}
