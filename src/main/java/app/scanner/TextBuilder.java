/*
 * Accumulates text but holds the first appended string in pending instead of copying it into the
 * buffer, so a builder given a single string returns that same string from contents. Each later
 * append first moves pending into the buffer, which keeps the pieces in order.
 */
package app.scanner;

public final class TextBuilder extends KindedValue {

    public final StringBuilder buffer = new StringBuilder();

    public String pending;
    public boolean hasPending = false;

    public TextBuilder() {
        super(null);
        super.kind = ConfigDefaults.DEFAULT_KIND;
    }

    @Override
    public KindedValue duplicate() {
        // Resets this builder in place and returns the same instance, not a copy.
        KindedValue.clearBuilder(buffer);
        pending = null;
        hasPending = false;
        return this;
    }

    public String contents() {
        // The methods here keep pending non-null only while the buffer is empty, so either source
        // alone holds all the text.
        return pending != null ? pending : buffer.toString();
    }

    public final TextBuilder appendText(String value) {
        flushPending();
        // Example: appendText("a") leaves pending as "a"; a following appendText("b") flushes "a"
        // into the buffer and appends "b", giving "ab". A null value added to an empty buffer
        // leaves nothing pending.
        if (buffer.length() == 0) {
            pending = value;
        } else {
            buffer.append(value);
        }
        return this;
    }

    public final TextBuilder appendChar(char ch) {
        flushPending();
        buffer.append(ch);
        return this;
    }

    private void flushPending() {
        if (pending != null) {
            buffer.append(pending);
            pending = null;
        }
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder()
                .append(ScannerHelpers.decodeXorIndex("", (short)(RandomSource2.getSeedValue() ^ 0x3beb)))
                .append(contents());
        short key = (short)(RandomSource2.getSeedValue() ^ 0x17bd);
        int[] chars = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharShifter shifter = CharShifter.of(codePoint);
            // Three times the key plus the position is added to each character's index.
            chars[count] = shifter.fromIndex(key + key + key + count + shifter.toIndex(codePoint));
            count++;
        }
        return builder.append(new String(chars, 0, count)).toString();
    }
}
