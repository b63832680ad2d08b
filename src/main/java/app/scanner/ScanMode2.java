/*
 * Defines five shared instances, each wrapping a mode string built once when the class is loaded.
 * toString returns that string, so printing an instance shows its mode text. The static block
 * fills the fields in a fixed order, FIRST to FIFTH, although they are declared in a different
 * order.
 */
package app.scanner;

public class ScanMode2 {

    public static final ScanMode2 FIRST,
                                  FOURTH,
                                  SECOND,
                                  THIRD,
                                  FIFTH;

    public final String mode;

    static {
        short firstBase = (short) (EntryMask.value() ^ 0xffff8dfe);
        short firstOffset = (short) (EntryMask.value() ^ 0xffffdf73);
        int[] firstCodes = new int["".length()];
        CharCursor firstCursor = new CharCursor("");
        int firstLength = 0;
        while (firstCursor.hasNext()) {
            int ch = firstCursor.next();
            CharCodec codec = CharCodec.of(ch);
            // Each character of FIRST is lowered by (firstBase + index) and then by firstOffset.
            firstCodes[firstLength] = codec.fromCode(codec.toCode(ch) - (firstBase + firstLength) - firstOffset);
            firstLength++;
        }
        FIRST = new ScanMode2(new String(firstCodes, 0, firstLength), 0);
        // SECOND and THIRD come from StringShifter helpers, with keys taken from mask values XOR
        // constants.
        SECOND = new ScanMode2(StringShifter.shift("", (short) (ViewMask.value() ^ 0x249)), 1);
        THIRD = new ScanMode2(StringShifter.shiftPair("",
                (short) (ValueMask.value() ^ 0x57bb), (short) (ValueMask.value() ^ 0x24a)), 2);
        short fourthBase = (short) (ViewMask.value() ^ 0x7e67);
        short fourthStep = (short) (ViewMask.value() ^ 0x13ee);
        int[] fourthCodes = new int["".length()];
        CharCursor fourthCursor = new CharCursor("");
        int fourthLength = 0;
        while (fourthCursor.hasNext()) {
            int ch = fourthCursor.next();
            CharCodec codec = CharCodec.of(ch);
            fourthCodes[fourthLength] = codec.fromCode(codec.toCode(ch)
                    - (KeyTable.KEYS[fourthLength % KeyTable.KEYS.length] ^ fourthLength * fourthStep + fourthBase));
            fourthLength++;
        }
        FOURTH = new ScanMode2(new String(fourthCodes, 0, fourthLength), 3);
        short fifthKey = (short) (ValueMask.value() ^ 0x6ac3);
        int[] fifthCodes = new int["".length()];
        CharCursor fifthCursor = new CharCursor("");
        int fifthLength = 0;
        while (fifthCursor.hasNext()) {
            int ch = fifthCursor.next();
            CharCodec codec = CharCodec.of(ch);
            fifthCodes[fifthLength] = codec.fromCode(
                    (KeyTable.KEYS[fifthLength % KeyTable.KEYS.length] ^ fifthKey + fifthKey + fifthLength) + codec.toCode(ch));
            fifthLength++;
        }
        FIFTH = new ScanMode2(new String(fifthCodes, 0, fifthLength), 4);
    }

    public ScanMode2(String mode, int index) {
        this.mode = mode;
    }

    @Override
    public String toString() {
        return mode;
    }
}
