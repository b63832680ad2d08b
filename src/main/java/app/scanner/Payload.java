/*
 * Holds one decoded item: a name and/or raw content bytes, a FloatPoint array, a NamedConstant
 * kind and a creation timestamp, plus a property table created on demand. Name, content, kind and
 * timestamp are fixed at construction. Parts and properties can grow afterwards through addParts,
 * putProperty and putAllProperties. toString returns the name when there is one, and otherwise
 * reports the content length between two decoded fragments.
 */
package app.scanner;

import java.util.Enumeration;
import java.util.Hashtable;

public final class Payload {
    public final String name;

    public final byte[] content;

    public FloatPoint[] parts;

    public Hashtable properties;

    public final NamedConstant kind;

    public final long timestamp;

    /**
     * Stamps the payload with the current wall-clock time in milliseconds by delegating to the
     * five-argument constructor.
     */
    public Payload(String itemName, byte[] content, FloatPoint[] points, NamedConstant kind) {
        this(itemName, content, points, kind, System.currentTimeMillis());
    }
	
    public Payload(String itemName, byte[] content, FloatPoint[] points, NamedConstant kind, long time) {
        // At least one of name and content must be present: both null is rejected, while either
        // one alone is accepted.
        if (itemName == null && content == null) {
            throw new IllegalArgumentException(ScannerHelpers.decodeSubtract("", (short) (PepperSource.value() ^ 0xffffc755)));
        }
        this.name = itemName;
        this.content = content;
        this.parts = points;
        this.kind = kind;
        // Starts null and is only created by the first putProperty or adopted by putAllProperties,
        // so getProperties can return null.
        this.properties = null;
        this.timestamp = time;
    }

    public String getName() {
        return name;
    }

    public byte[] getContent() {
        return content;
    }

    public FloatPoint[] getParts() {
        return parts;
    }

    public NamedConstant getKind() {
        return kind;
    }

    public Hashtable getProperties() {
        return properties;
    }

    public void putProperty(NamedValue2 key, Object value) {
        if (properties == null) {
            properties = new Hashtable(3);
        }
        properties.put(key, value);
    }

    public void putAllProperties(Hashtable props) {
        if (props != null) {
            if (properties == null) {
                // When no table exists yet, the caller's Hashtable itself is adopted rather than
                // copied, so later puts through either reference affect the same table.
                properties = props;
            } else {
                for (Enumeration e = props.keys(); e.hasMoreElements(); ) {
                    // Every key is cast to NamedValue2. A key of another type throws
                    // ClassCastException partway through, leaving the entries already merged in
                    // place.
                    NamedValue2 key = (NamedValue2) e.nextElement();
                    Object value = props.get(key);
                    properties.put(key, value);
                }
            }
        }
    }

    public void addParts(FloatPoint[] moreParts) {
        // With no current parts, moreParts is taken as is, even when it is null or empty.
        if (parts == null) {
            parts = moreParts;
        }
        else if (moreParts != null && moreParts.length > 0) {
            // we must append
            FloatPoint[] combinedParts = new FloatPoint[parts.length + moreParts.length];
            // Example: 2 existing and 3 new points give a 5-element array, with the old points at
            // indices 0-1 and the new ones at 2-4. Neither source array is modified.
            System.arraycopy(parts, 0, combinedParts, 0, parts.length);
            System.arraycopy(moreParts, 0, combinedParts, parts.length, moreParts.length);
            parts = combinedParts;
        }
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public String toString() {
        // A non-null name always wins. Only a nameless payload falls through here, and its content
        // is then non-null because of the constructor's check.
        if (name != null) {
            return name;
        }
        short prefixKey = (short) (MaskSource.value() ^ 0x2fa4);
        short prefixShift = (short) (MaskSource.value() ^ 0x5253);
        int[] prefixChars = new int["".length()];
        CodePointCursor prefixCursor = new CodePointCursor("");
        int prefixCount = 0;
        while (prefixCursor.hasNext()) {
            int codePoint = prefixCursor.next();
            GlyphMap glyph = GlyphMap.of(codePoint);
            prefixChars[prefixCount] = glyph.fromIndex(prefixKey + prefixCount + glyph.toIndex(codePoint) - prefixShift);
            prefixCount++;
        }
        String prefix = new String(prefixChars, 0, prefixCount);
        short suffixKey = (short) (PadSource.value() ^ 0xffffc927);
        short suffixStep = (short) (PadSource.value() ^ 0xffff9b22);
        int[] suffixChars = new int["".length()];
        CodePointCursor suffixCursor = new CodePointCursor("");
        int suffixCount = 0;
        while (suffixCursor.hasNext()) {
            int codePoint = suffixCursor.next();
            GlyphMap glyph = GlyphMap.of(codePoint);
            int index = glyph.toIndex(codePoint);
            short[] keys = KeyTable.KEYS;
            // Each suffix index is moved back by a KeyTable entry, chosen by position modulo the
            // table length, XORed with (position times step plus key).
            suffixChars[suffixCount] = glyph.fromIndex(index - (keys[suffixCount % keys.length] ^ suffixCount * suffixStep + suffixKey));
            suffixCount++;
        }
        // The result is the prefix, then the content length in bytes as a decimal number, then the
        // suffix.
        return prefix + content.length + new String(suffixChars, 0, suffixCount);
    }
}
