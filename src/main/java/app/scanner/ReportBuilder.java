/*
 * Builds a text report in order: key/value header lines, then a central line made of prefix, built
 * text and suffix, then optional body lines, then an optional note, and finally two newlines. Body
 * lines are joined with a built separator.
 */
package app.scanner;

public class ReportBuilder {
    public StringBuffer body;
    public String note;
    public String prefix;
    public StringBuffer header;
    public String suffix;

    public ReportBuilder(String prefix, String suffix, String note) {
        this.suffix = suffix;
        this.prefix = prefix;
        this.note = note;
        this.header = new StringBuffer();
        // Stays null until the first addLine. This lets toString leave out the body section and
        // lets addLine tell the first line from later ones.
        this.body = null;
    }

    /**
     * Each call appends one header line: the key, a built separator, the value and a newline.
     */
    public void addField(String str, String str2) {
        this.header.append(str);
        this.header.append(ApkIntegrityChecker.decodeOffset("", (short) (XorShiftRandom.getSeedInt() ^ 8141)));
        this.header.append(str2);
        this.header.append('\n');
    }

    public void addLine(String str) {
        // The separator goes only before the second and later lines, so three calls give line1,
        // separator, line2, separator, line3.
        if (this.body == null) {
            this.body = new StringBuffer();
        } else {
            this.body.append(ScannerHelpers.decodeXorIndex("", (short) (PcgRandom.getSalt() ^ 2138)));
        }
        this.body.append(str);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // An empty header adds nothing, so the report then starts with the built lead-in text.
        if (this.header.length() > 0) {
            sb.append(this.header.toString());
        }
        sb.append(ApkIntegrityChecker.decodeRotated("", (short) (PcgRandom.getSalt() ^ 20494)));
        sb.append(this.prefix);
        short rf = (short) (RandomSource2.getSeedValue() ^ 8686);
        int[] codePoints = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            CharKind kind = CharKind.forChar(ch);
            codePoints[index] = kind.encode(((rf + index) + kind.decode(ch)));
            index++;
        }
        sb.append(new String(codePoints, 0, index));
        sb.append(this.suffix);
        if (this.body != null) {
            sb.append(Mixer.decodeStringSum("", (short) (PseudoRandom.getSeed() ^ -26113)));
            sb.append(this.body.toString());
        }
        // A null note leaves the note section out, but an empty note still adds its lead-in text.
        if (this.note != null) {
            sb.append(Mixer.decodeStringKey("", (short) (MersenneTwister.nextInt() ^ -24793)));
            sb.append(this.note);
        }
        sb.append('\n');
        sb.append('\n');
        return sb.toString();
    }
}
