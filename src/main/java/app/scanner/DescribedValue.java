/*
 * Holds a text value with an optional ScanRecord2 of attributes and renders both in toString.
 * configure stores the text and attributes and keeps a lower-cased copy for comparison. duplicate
 * runs the parent's logic and then drops the attributes. toString picks one of two layouts
 * depending on whether the attributes report a positive userSize.
 */
package app.scanner;

public final class DescribedValue extends TextParser {
    public DescribedValue() {
        this.kind = ConfigDefaults.DEFAULT;
    }

    @Override
    public TextParser duplicate() {
        // Returns this instance after the parent has run, not a new object. The attributes are
        // cleared only after the parent step.
        super.duplicate();
        this.attributes = null;
        return this;
    }

    public DescribedValue configure(String str, ScanRecord2 attrs) {
        this.text = str;
        this.attributes = attrs;
        // Computed after text is assigned, so normalized always reflects the text just configured.
        this.normalized = TextNormalizer.toLowerCaseSafe(this.text);
        return this;
    }

    @Override
    public String toString() {
        // Null attributes or a userSize of 0 or less give text wrapped by two rebuilt strings.
        // Otherwise the output is text, separator, attributes' toString and a trailer.
        if (this.attributes == null || this.attributes.userSize() <= 0) {
            StringBuilder builder = new StringBuilder();
            short key = (short) (RandomSource2.getSeedValue() ^ 0x1c2c);
            short offset = (short) (RandomSource2.getSeedValue() ^ 0x8ac);
            // decode the prefix
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                // Subtracts (key + index) and then offset from each value.
                codePoints[index] = codec.fromValue(codec.toValue(codePoint) - (key + index) - offset);
                index++;
            }
            return builder.append(new String(codePoints, 0, index)).append(getText()).append(ScannerHelpers.decodeSubtract("", (short) (SaltSource.getSalt() ^ 0x5fae))).toString();
        }
        StringBuilder builder = new StringBuilder().append(ScanUtils.decodeXorStringA("[", (short) (RandomSource2.getSeedValue() ^ 0x4a71))).append(getText());
        short key = (short) (SeedSource.getSeedInt() ^ 0x3023);
        // decode the separator
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.of(codePoint);
            // Shifts each value by 2·key + index.
            codePoints[index] = codec.fromValue(key + key + index + codec.toValue(codePoint));
            index++;
        }
        return builder.append(new String(codePoints, 0, index)).append(this.attributes.toString()).append(Mixer.decodeStringKey("-", (short) (MersenneTwister.nextInt() ^ 0xffffefab))).toString();
    }
}
