/*
 * Reads string, color and float values for keys from SAX attributes, with built-in values taking
 * precedence. The constructor looks up one attribute holding those values and, if present, parses
 * it with ConfigParser. getValue checks the overrides first and falls back to the raw attribute.
 * The typed getters return null when a value is missing or cannot be parsed.
 */
package app.scanner;

import android.content.Context;

import org.xml.sax.Attributes;

public class XmlAttributeReader {
    public Attributes attributes;
    public ConfigParser overrides = null;

    public XmlAttributeReader(Attributes attrs) {
        this.attributes = attrs;
        String builtInValues = AttributeLookup.lookup(StreamHelpers.decodeXorIndex("", ((short)(BundleKeyProvider.getSeed() ^ 0xFFFFFB81))), attrs);
        if (builtInValues != null) {
            overrides = new ConfigParser(builtInValues);
        }
    }

    public XmlAttributeReader(Attributes attrs, Context context) {
        this(attrs);
    }

    public String getValue(String key) {
        String value = null;
        if (overrides != null) {
            value = overrides.getValue(key);
        }
        if (value == null) {
            value = AttributeLookup.lookup(key, attributes);
        }
        return value;
    }

    public String getString(String key) {
        return getValue(key);
    }

    public Integer getColor(String key) {
        String value = getValue(key);
        Integer color = null;
        // Only values with the derived prefix are parsed. The first character is dropped and the
        // rest is read as base 16, so a one-character prefix followed by ff0000 yields 16711680; a
        // bad digit leaves null.
        if (value != null && value.startsWith(ApkIntegrityChecker.decodeOffset("", (short)(BundleKeyProvider.getSeed() ^ 0xFFFFD11B)))) {
            try {
                color = Integer.parseInt(value.substring(1), 16);
            }
            catch (NumberFormatException e) {
            }
        }
        return color;
    }

    public Float getFloat(String key) {
        String value = getValue(key);
        Float result = null;
        if (value != null) {
            try {
                result = Float.parseFloat(value);
            }
            catch (NumberFormatException e) {
            }
        }
        return result;
    }

    public Float getFloatOrDefault(String key, float defaultValue) {
        Float result = getFloat(key);
        if (result == null) {
            // The primitive default is autoboxed, so this getter never returns null.
            result = defaultValue;
        }
        return result;
    }
}
