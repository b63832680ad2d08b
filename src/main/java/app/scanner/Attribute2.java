package app.scanner;

import java.io.IOException;

/**
 * One attribute of a ScanRecord2 attribute set: a key, its value and the set it belongs to.
 */
public class Attribute2 {
    public String key;
    public String val;
    public ScanRecord2 parent;

    public Attribute2(String key, String val, ScanRecord2 parent) {
        this.key = key;
        this.val = val;
        this.parent = parent;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return val == null ? ScanRecord2.EMPTY : val;
    }

    public void appendHtml(Appendable accum, OutputSettings out) throws IOException {
        accum.append(key);
        if (!canWriteUnquoted(key, val, out)) {
            accum.append('=').append('"');
            CharRefLookup.escapeInto(accum, getValue(), out, true, false, false);
            accum.append('"');
        }
    }

    /**
     * In HTML syntax an attribute with no or an empty value is written as its key alone.
     */
    public static boolean canWriteUnquoted(String key, String val, OutputSettings out) {
        return out.syntax == Syntax.DEFAULT && (val == null || val.isEmpty());
    }
}
