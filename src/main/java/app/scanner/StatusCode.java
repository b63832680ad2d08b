/*
 * Status values that pair a label with an int code. They are looked up by code through a shared
 * REGISTRY, which the static block seeds with UNKNOWN under code 0.
 */
package app.scanner;

import java.util.TreeMap;

public class StatusCode {
    public static final StatusCode UNKNOWN;
    
    /**
     * A raw TreeMap keyed by Integer code. It is public and not final, so other code may replace
     * or extend it, and fromCode sees those changes.
     */
    public static TreeMap REGISTRY;
    
    public final String label;
    public final int code;

    public StatusCode(String label, int code) {
        this.label = label;
        this.code = code;
    }

    public static StatusCode fromCode(int code) {
        // Returns null for a code with no entry; it does not fall back to UNKNOWN.
        StatusCode status = (StatusCode) REGISTRY.get(new Integer(code));
        return status;
    }

    public boolean matchesCode(int code) {
        return code == this.code;
    }

    public int getCode() {
        return this.code;
    }

    @Override
    public String toString() {
        return this.label;
    }

    static {
        short rs = (short)(XorKeyD.getKey() ^ 17617);
        short cs = (short)(XorKeyD.getKey() ^ 27305);
        int[] out = new int[("")
                .length()];
        CharCursor cursor = new CharCursor(
                "");
        int pos = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            int base = kind.decode(ch);
            // In this loop cs is added after the position shift.
            out[pos] = kind.encode(base - (rs + pos) + cs);
            ++pos;
        }
        UNKNOWN = new StatusCode(new String(out, 0, pos), 0);
        REGISTRY = new TreeMap();
        // UNKNOWN is registered under 0, so fromCode(0) returns it.
        REGISTRY.put(new Integer(UNKNOWN.code), UNKNOWN);
    }
}
