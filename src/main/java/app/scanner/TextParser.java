/*
 * Collects a name and key/value attributes from text fed in pieces, storing finished pairs in a
 * ScanRecord2. Characters go to the name through appendText, to the current key through appendKey,
 * and to its value through the appendValue family. commitKey, or flushKey, then stores the pair
 * and clears the key state for the next one. A first value string is held whole in pendingValue
 * and only copied into buffer once more value arrives.
 */
package app.scanner;

public abstract class TextParser extends KindedValue {
    public String text;
    /**
     * Lowercased form of text, recomputed whenever text changes.
     */
    public String normalized;
    public String key;
    public StringBuilder buffer;
    /**
     * First value string, held uncopied until a later value append moves it into buffer.
     */
    public String pendingValue;
    /**
     * Set by markEmpty so that a key with no value appends commits an empty string instead of
     * null.
     */
    public boolean emptyValue;
    /**
     * True once any value append has run, even an empty one; at commit it selects buffer or
     * pendingValue as the value.
     */
    public boolean flushed;
    public boolean isFinal;
    /**
     * Created lazily by commitKey or getAttributes.
     */
    public ScanRecord2 attributes;

    public TextParser() {
        super(null);
        this.buffer = new StringBuilder();
        this.emptyValue = false;
        this.flushed = false;
        this.isFinal = false;
    }

    /**
     * Clears every field and returns this same instance rather than a new one.
     */
    @Override
    public TextParser duplicate() {
        this.text = null;
        this.normalized = null;
        this.key = null;
        clearBuilder(this.buffer);
        this.pendingValue = null;
        this.emptyValue = false;
        this.flushed = false;
        this.isFinal = false;
        this.attributes = null;
        return this;
    }

    /**
     * Trims the key and drops it if nothing is left. After any value append, the value is the
     * buffer text if non-empty, else pendingValue; without one, it is an empty string after
     * markEmpty and null otherwise. Key and value state is reset either way, but text and
     * attributes stay.
     */
    public final void commitKey() {
        if (this.attributes == null) {
            this.attributes = new ScanRecord2();
        }

        if (this.key != null) {
            this.key = this.key.trim();
            if (this.key.length() > 0) {
                String value;
                if (this.flushed) {
                    if (this.buffer.length() > 0) {
                        value = this.buffer.toString();
                    } else {
                        value = this.pendingValue;
                    }
                } else if (this.emptyValue) {
                    value = "";
                } else {
                    value = null;
                }

                this.attributes.addUnchecked(this.key, value);
            }
        }

        this.key = null;
        this.emptyValue = false;
        this.flushed = false;
        clearBuilder(this.buffer);
        this.pendingValue = null;
    }

    /**
     * Unlike commitKey, this does nothing and creates no attributes record when no key is pending.
     */
    public final void flushKey() {
        if (this.key != null) {
            this.commitKey();
        }

    }

    public final String getText() {
        // Passes the null-or-empty check to Preconditions2.checkNotTrue before returning text.
        Preconditions2.checkNotTrue(this.text == null || this.text.length() == 0);
        return this.text;
    }

    public final String getNormalized() {
        return this.normalized;
    }

    public final TextParser setText(String text) {
        this.text = text;
        this.normalized = TextNormalizer.toLowerCaseSafe(text);
        return this;
    }

    public final boolean isFinal() {
        return this.isFinal;
    }

    public final ScanRecord2 getAttributes() {
        if (this.attributes == null) {
            this.attributes = new ScanRecord2();
        }

        return this.attributes;
    }

    /**
     * Concatenates onto any existing text and recomputes normalized over the whole string on each
     * call.
     */
    public final void appendText(String str) {
        this.text = this.text != null?this.text.concat(str):str;
        this.normalized = TextNormalizer.toLowerCaseSafe(this.text);
    }

    public final void appendTextChar(char ch) {
        this.appendText(String.valueOf(ch));
    }

    public final void appendKey(String str) {
        this.key = this.key != null?this.key.concat(str):str;
    }

    public final void appendKeyChar(char ch) {
        this.appendKey(String.valueOf(ch));
    }

    /**
     * On the first call flushPending finds nothing and buffer is empty, so str is held in
     * pendingValue. On the second call flushPending moves it into buffer and str is appended, so
     * "ab" then "cd" gives "abcd".
     */
    public final void appendValue(String str) {
        this.flushPending();
        if (this.buffer.length() == 0) {
            this.pendingValue = str;
        } else {
            this.buffer.append(str);
        }

    }

    /**
     * Char, array and code-point appends always write to buffer, after any pending string has been
     * moved in.
     */
    public final void appendValueChar(char ch) {
        this.flushPending();
        this.buffer.append(ch);
    }

    public final void appendValueChars(char[] chars) {
        this.flushPending();
        this.buffer.append(chars);
    }

    public final void appendValueCodePoints(int[] codePoints) {
        this.flushPending();
        for (int cp : codePoints) {
            this.buffer.appendCodePoint(cp);
        }

    }

    public final void markEmpty() {
        this.emptyValue = true;
    }

    /**
     * Records that a value append happened and moves pendingValue into buffer so later text
     * follows it.
     */
    private void flushPending() {
        this.flushed = true;
        if (this.pendingValue != null) {
            this.buffer.append(this.pendingValue);
            this.pendingValue = null;
        }

    }
}
