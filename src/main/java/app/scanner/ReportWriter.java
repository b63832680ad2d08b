/*
 * Implements ConnectionControl by writing to one Transport3: EscapeCodes byte sequences for
 * closeSession and commitChanges, code plus a derived terminator for writeRecord, and name/value
 * pairs through HtmlEncoder.writeString for flushPending and reset.
 */
package app.scanner;

public class ReportWriter implements ConnectionControl {

    /**
     * Every method writes here; this class uses the transport as given and neither opens nor
     * closes it.
     */
    public Transport3 transport;

    public ReportWriter(Transport3 transport) {
        this.transport = transport;
    }

    @Override
    public void flushPending() throws ReaderException {
        // The name comes from shifting each code point of the literal by its position and two seed
        // values; the value below uses three times one key plus the position instead.
        short nameBase = (short) (XorShiftRandom.getSeedInt() ^ 0x4176);
        short nameOffset = (short) (XorShiftRandom.getSeedInt() ^ 0x5d6d);
        int[] nameCodes = new int["".length()];
        CharCursor nameCursor = new CharCursor("");
        int nameLength = 0;
        while (nameCursor.hasNext()) {
            int codePoint = nameCursor.nextCodePoint();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            nameCodes[nameLength] = mapper.fromValue(mapper.toValue(codePoint) - (nameBase + nameLength) + nameOffset);
            nameLength++;
        }
        String name = new String(nameCodes, 0, nameLength);

        short valueKey = (short) (RandomSource2.getSeedValue() ^ 0x7130);
        int[] valueCodes = new int["".length()];
        CharCursor valueCursor = new CharCursor("");
        int valueLength = 0;
        while (valueCursor.hasNext()) {
            int codePoint = valueCursor.nextCodePoint();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            valueCodes[valueLength] = mapper.fromValue(mapper.toValue(codePoint) - (valueKey + valueKey + valueKey + valueLength));
            valueLength++;
        }
        HtmlEncoder.writeString(name, new String(valueCodes, 0, valueLength), transport);
        // reset runs after the pair, so each flush writes two pairs: the derived one, then reset's
        // pair with an empty value.
        reset();
    }

    @Override
    public void closeSession() throws ReaderException {
        transport.write(EscapeCodes.ESC_SEQ_V.getBytes());
    }

    @Override
    public void commitChanges() throws ReaderException {
        transport.write(EscapeCodes.FORM_FEED.getBytes());
    }

    @Override
    public void writeRecord(String code) throws ReaderException {
        // A null code writes nothing; otherwise the code and a derived terminator go out in a
        // single write using the platform default charset.
        if (code != null) {
            transport.write((code + CryptoUtil.decodeXorStringC("", (short) (PseudoRandom.getSeed() ^ 0xffffe9d9), (short) (PseudoRandom.getSeed() ^ 0xffff961d))).getBytes());
        }
    }

    @Override
    public void reset() throws ReaderException {
        HtmlEncoder.writeString(Mixer.decodeStringTwoKeys("", (short) (KeySource.getKey() ^ 0x5115), (short) (KeySource.getKey() ^ 0x50d8)), "", transport);
    }

}
