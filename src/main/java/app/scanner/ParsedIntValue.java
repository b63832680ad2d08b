/*
 * Parses a reply string into one int field, using a separator and a key name built at runtime, and
 * reports Handler2.WG as its delegate.
 */
package app.scanner;

public class ParsedIntValue extends BaseHandler {
    /**
     * Stays 0, the int default, when the reply has no non-blank value for the key.
     */
    public int parsedValue;

    public ParsedIntValue() {
    }

    public static ParsedIntValue parse(String reply) {
        short s = (short)(XorKeyD.getKey() ^ 0x751);
        short s2 = (short)(XorKeyD.getKey() ^ 0x435c);
        int[] cArr = new int["".length()];
        CharCursor charCursor = new CharCursor("");
        int i = 0;
        while (charCursor.hasNext()) {
            int next = charCursor.nextChar();
            CharDecoder decoderKindOf = CharDecoder.kindOf(next);
            int iDecode = decoderKindOf.decode(next);
            short[] sArr = KeyTable.keys;
            cArr[i] = decoderKindOf.encode(((((s + s) + (i * s2)) ^ sArr[i % sArr.length]) + iDecode));
            i++;
        }
        // String.split treats the built separator as a regular expression; the -1 limit keeps
        // trailing empty fields instead of dropping them.
        String[] strArrSplit = reply.split(new String(cArr, 0, i), -1);
        ParsedIntValue parsedIntValue = new ParsedIntValue();
        short s3 = (short)(ScrambledRandom.getSeedInt() ^ 0x3e0e);
        int[] cArr2 = new int["".length()];
        CharCursor charCursor2 = new CharCursor("");
        int i2 = 0;
        while (charCursor2.hasNext()) {
            int next2 = charCursor2.nextChar();
            CharDecoder decoderKindOf2 = CharDecoder.kindOf(next2);
            cArr2[i2] = decoderKindOf2.encode((s3 ^ i2) + decoderKindOf2.decode(next2));
            i2++;
        }
        String strFindValueAfterSeparator = ConfigParser3.findValueAfterSeparator(strArrSplit, new String(cArr2, 0, i2));
        // A blank or missing value skips parsing; otherwise the result of parseTyped is cast to
        // Integer and unboxed.
        if (!ConfigParser3.isBlank(strFindValueAfterSeparator)) {
            parsedIntValue.parsedValue = ((Integer)ConfigParser3.parseTyped(strFindValueAfterSeparator, ScannerHelpers.decodeIndexXor("", (short)(PcgRandom.getSalt() ^ 0x291d), (short)(PcgRandom.getSalt() ^ 0x806)), "")).intValue();
        }
        return parsedIntValue;
    }

    @Override
    public Handler2 getDelegate() {
        return Handler2.WG;
    }
}
