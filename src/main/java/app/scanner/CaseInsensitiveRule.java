/*
 * Matches an element when the second element's attribute, trimmed, equals the stored value
 * ignoring case, so a value of "Scan" matches " SCAN ". The stored value itself is not trimmed.
 */
package app.scanner;

public final class CaseInsensitiveRule extends QuotedValue {

    public CaseInsensitiveRule(String partType, String user) {
        super(partType, user);
    }

    @Override
    public boolean matches(ElementNode origin, ElementNode original) {
        // A missing attribute is a non-match rather than an error. The first argument plays no
        // part in the result.
        if (original.hasAttribute(name)) {
            String originVar = original.getAttribute(name).trim();
            return value.equalsIgnoreCase(originVar);
        } else {
            return false;
        }
    }

    @Override
    public String toString() {
        return String.format(ScannerHelpers.decodeXorIndex("", (short) (0x20fc ^ SeedSource.getSeedInt())), name, value);
    }

}
