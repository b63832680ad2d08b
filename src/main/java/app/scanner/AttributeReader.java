/*
 * Wraps SAX attributes and resolves named values, first from a config string kept in one attribute
 * and parsed by ConfigParser, then from the attributes themselves. The typed getters convert the
 * resolved string and return null when it is missing or unparsable.
 */
package app.scanner;

import android.content.Context;

import org.xml.sax.Attributes;

public class AttributeReader {
	
	public Attributes attributes;
	public ConfigParser parsed = null;

	/**
	 * The Context is not used; this overload only forwards to the attributes-only constructor.
	 */
	public AttributeReader(Attributes attributes, Context context) {
		this(attributes);
	}

	public AttributeReader(Attributes attributes) {
		this.attributes = attributes;
		
		// Builds the config attribute's name one code at a time, adding keyA, keyB and the index
		// to each. parsed stays null when that attribute is absent.
		short keyA = (short) (MersenneTwister.nextInt() ^ 0xffff9594);
		short keyB = (short) (MersenneTwister.nextInt() ^ 0xffff9713);
		int[] chars = new int["QQUG?".length()];
		CharCursor cursor = new CharCursor("QQUG?");
		int index = 0;
		while (cursor.hasNext()) {
			int code = cursor.nextChar();
			CharDecoder decoder = CharDecoder.kindOf(code);
			chars[index] = decoder.encode(keyA + index + decoder.decode(code) + keyB);
			index++;
		}
		String nvString = AttributeLookup.lookup(new String(chars, 0, index), attributes);
		if (nvString != null) {
			parsed = new ConfigParser(nvString);
		}

	}
	
	public String getStringValue(String key) {
		return getString(key);
	}


	/**
	 * Parsed config values take precedence; a key missing there falls back to the raw attribute of
	 * the same name.
	 */
	public String getString(String key) {
		String value = null;
		if (parsed != null) {
			value = parsed.getValue(key);
		}
		if (value == null) {
			value = AttributeLookup.lookup(key, attributes);
		}
		
		return value;
	}

	public Float getFloat(String key) {
		String value = getString(key);
		if (value != null) {
			try {
				return Float.parseFloat(value);
			} catch (NumberFormatException e) {
				// consume it.
			}
		}

		return null;
	}
	
	public Float getFloatOrDefault(String key, float defaultValue) {
		Float value = getFloat(key);
		return value == null ? defaultValue : value;
	}

	public Integer getHexInteger(String key) {
		String value = getString(key);

		// substring(1) removes exactly one character, and the rest is parsed in base 16, so a tail
		// of 1A gives 26.
		if (value != null && value.startsWith(ApkIntegrityChecker.decodeMixed("", (short) (PcgRandom.getSalt() ^ 0x4a4c), (short) (PcgRandom.getSalt() ^ 0x77d1)))) {
			try {
				return Integer.parseInt(value.substring(1), 16);
			} catch (NumberFormatException e) {
				// consume it
			}
		}

		return null;
	}
}
