/*
 * Converts an XML document into flat text held in memory. SAX callbacks gather column keys and one
 * map per record element. endDocument then writes the keys as a header, followed by each record's
 * values in key order, with derived separators and terminators. transform builds a parser with
 * external entities and the external DTD turned off where supported, and gives a fresh handler
 * each document. Element and attribute names are matched against strings computed at run time from
 * seed values.
 */
package app.scanner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class XmlRecordParser extends DefaultHandler {

	/**
	 * Any setup or parse failure, including malformed XML, is rethrown as an unchecked
	 * RuntimeException.
	 */
	public static byte[] transform(final byte[] content) {
		final SAXParserFactory factory = SAXParserFactory.newInstance();
		// Each feature is turned off separately, so a parser that rejects one still gets the
		// others.
		disableFeature(factory, "http://xml.org/sax/features/external-general-entities");
		disableFeature(factory, "http://xml.org/sax/features/external-parameter-entities");
		disableFeature(factory, "http://apache.org/xml/features/nonvalidating/load-external-dtd");
		SAXParser saxParser;
		try {
			saxParser = factory.newSAXParser();
			// A new handler for each call keeps keys and records from earlier documents out of the
			// result.
			final XmlRecordParser rg = new XmlRecordParser();
			saxParser.parse(new ByteArrayInputStream(content), rg);
			return rg.toBytes();
		} catch (final Exception e) {
			throw new RuntimeException(e);
		}
	}

	private static void disableFeature(final SAXParserFactory factory, final String feature) {
		try {
			factory.setFeature(feature, false);
		} catch (final Exception e) {
			// the parser does not support this feature; keep its default
		}
	}

	/**
	 * Filled only in endDocument; toBytes returns whatever has been written, even if a write
	 * failed partway through.
	 */
	public ByteArrayOutputStream output = new ByteArrayOutputStream();
	/**
	 * The order in which keys are added fixes the header order and the column order of every row.
	 */
	public List<String> keys = new ArrayList<>();
	public List<Map<String, String>> records = new ArrayList<>();
	/**
	 * Replaced at each record start and left set after the record ends; element ends are ignored
	 * while it is still null.
	 */
	public Map<String, String> currentRecord;
	/**
	 * Taken from an attribute of another element, and copied into each record started after it.
	 */
	public String currentValue = null;
	/**
	 * Set from the attribute of the latest column element; the next value end stores its text
	 * under this key.
	 */
	public String currentKey;
	/**
	 * Created in startDocument, which SAX calls before any text callback.
	 */
	public StringBuilder textBuffer;

	public XmlRecordParser() {
	}

	private byte[] toBytes() {
		return output.toByteArray();
	}

	public static InputStream transformStream(final InputStream stream) throws IOException {
		final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		ByteArrayInputStream result = null;
		// Reads 1024-byte chunks until read returns -1, so the whole stream is held in memory; the
		// stream is not closed here.
		final byte[] b = new byte[1024];
		int len;
		while ((len = stream.read(b)) != -1) {
			buffer.write(b, 0, len);
		}
		final byte[] output = transform(buffer.toByteArray());
		result = new ByteArrayInputStream(output);
		return result;
	}

	@Override
	public void characters(final char[] ch, final int start, final int length) throws SAXException {
		super.characters(ch, start, length);
		// A parser may deliver one text node in several chunks, so each chunk is appended.
		textBuffer.append(ch, start, length);
	}

	@Override
	public void endDocument() throws SAXException {
		super.endDocument();
		// ByteArrayOutputStream.write(byte[]) is declared to throw IOException, which is why these
		// writes sit in a try.
		try {
			// A separator goes before every key but the first; keys a, b, c give a, sep, b, sep,
			// c.
			for (int i = 0; i < keys.size(); i++) {
				if (i != 0) {
					// separator between header keys
					final short base = (short) (SeedSource.getSeedInt() ^ 0x649);
					final short step = (short) (SeedSource.getSeedInt() ^ 0x209);
					final int[] codes = new int["".length()];
					final CharCursor cursor = new CharCursor("");
					int n = 0;
					while (cursor.hasNext()) {
						final int c = cursor.nextChar();
						final CharKind kind = CharKind.kindOf(c);
						final int decoded = kind.decode(c);
						final short[] table = KeyTable.keys;
						// Each separator character is its decoded value minus the position's
						// KeyTable entry XORed with n*step+base.
						codes[n] = kind.encode(decoded - (table[n % table.length] ^ n * step + base));
						n++;
					}
					output.write(new String(codes, 0, n).getBytes());
				}
				final String key = keys.get(i);
				output.write(key.getBytes());
			}
			// A fixed string ends the header before the first record.
			output.write(Mixer.decodeStringTable("",
					(short) (RandomSource2.getSeedValue() ^ 0x6946)).getBytes());
			final Iterator<Map<String, String>> iterator = records.iterator();
			while (iterator.hasNext()) {
				final Map<String, String> record = iterator.next();
				// Every record writes one value per header key, in key order, so rows line up even
				// when a record lacks some keys.
				for (int i = 0; i < keys.size(); i++) {
					if (i != 0) {
						output.write(Mixer.decodePair("", (short) (ScrambledRandom.getSeedInt() ^ 0x242),
								(short) (ScrambledRandom.getSeedInt() ^ 0x4d51)).getBytes());
					}
					final String key = keys.get(i);

					String value = record.get(key);
					// A missing key becomes an empty string, which keeps the column count.
					if (value == null) {
						value = "";
					} else {
						value = record.get(key);
					}
					final String wrapToken = ScanUtils.decodeOffset("",
							(short) (RandomSource2.getSeedValue() ^ 0x5af1),
							(short) (RandomSource2.getSeedValue() ^ 0x6aeb));
					if (value.contains(wrapToken)) {
						// values holding the token are enclosed
						final short step = (short) (XorShiftRandom.getSeedInt() ^ 0x38c7);
						final int[] codes = new int["".length()];
						final CharCursor cursor = new CharCursor("");
						int n = 0;
						while (cursor.hasNext()) {
							final int c = cursor.nextChar();
							final CharKind kind = CharKind.kindOf(c);
							codes[n] = kind.encode(kind.decode(c) - (step + step + step + n));
							n++;
						}
						value = new StringBuilder().append(new String(codes, 0, n)).append(value)
								.append(CryptoUtil.decodeXorStringC("", (short) (PseudoRandom.getSeed() ^ 0xffffe868),
										(short) (PseudoRandom.getSeed() ^ 0xffff94ae)))
								.toString();
					}
					// Values use a charset whose name is computed at run time, while the header
					// and separators use the platform default from getBytes().
					output.write(value.getBytes(ApkIntegrityChecker.decodeMixed("",
							(short) (ScrambledRandom.getSeedInt() ^ 0x5aa7),
							(short) (ScrambledRandom.getSeedInt() ^ 0x21a8))));
				}
				// end of record
				final short shift = (short) (SaltSource.getSalt() ^ 0x6b70);
				// Each terminator character is its decoded value plus (shift XOR n).
				final int[] codes = new int["".length()];
				final CharCursor cursor = new CharCursor("");
				int n = 0;
				while (cursor.hasNext()) {
					final int c = cursor.nextChar();
					final CharKind kind = CharKind.kindOf(c);
					codes[n] = kind.encode((shift ^ n) + kind.decode(c));
					n++;
				}
				output.write(new String(codes, 0, n).getBytes());
			}
		} catch (final IOException e) {
			// stop writing on failure
		}
	}

	@Override
	public void endElement(final String uri, final String localName, final String qName) throws SAXException {
		super.endElement(uri, localName, qName);
		// Element ends seen before the first record start are skipped.
		if (currentRecord != null) {
			final short base = (short) (XorKeyD.getKey() ^ 0x59b);
			final short step = (short) (XorKeyD.getKey() ^ 0x5a11);
			final int[] codes = new int["".length()];
			final CharCursor cursor = new CharCursor("");
			int n = 0;
			while (cursor.hasNext()) {
				final int c = cursor.nextChar();
				final CharKind kind = CharKind.kindOf(c);
				codes[n] = kind.encode((n * step ^ base) + kind.decode(c));
				n++;
			}
			// A value element stores its trimmed text under currentKey, and a second one with the
			// same key overwrites the first.
			if (qName.equalsIgnoreCase(new String(codes, 0, n))) {
				currentRecord.put(currentKey, textBuffer.toString().trim());
			} else {
				final short shift = (short) (ScrambledRandom.getSeedInt() ^ 0x1b5c);
				final int[] recordCodes = new int["".length()];
				final CharCursor recordCursor = new CharCursor("");
				int m = 0;
				while (recordCursor.hasNext()) {
					final int c = recordCursor.nextChar();
					final CharKind kind = CharKind.kindOf(c);
					recordCodes[m] = kind.encode(kind.decode(c) - (shift ^ m));
					m++;
				}
				// At the record end name, the map is added to records; the same map object is
				// stored, not a copy.
				if (qName.equalsIgnoreCase(new String(recordCodes, 0, m))) {
					records.add(currentRecord);
				}
			}
			// The buffer holds only text since the last end tag, so whitespace between tags, such
			// as "\n  text", reaches the next value and trim removes it, leaving "text".
			textBuffer.setLength(0);
		}
	}

	@Override
	public void startDocument() throws SAXException {
		super.startDocument();
		textBuffer = new StringBuilder();
	}

	@Override
	public void startElement(final String uri, final String localName, final String qName, final Attributes attributes)
			throws SAXException {
		super.startElement(uri, localName, qName, attributes);

		// At a record start, a new map is made and seeded with currentValue under a fixed key,
		// once a value has been seen.
		if (qName.equalsIgnoreCase(ApkIntegrityChecker.decodeOffset("",
				(short) (XorKeyD.getKey() ^ 0x111d)))) {
			currentRecord = new HashMap<>();
			if (currentValue != null) {
				currentRecord.put(
						ApkIntegrityChecker.decodeRotated("", (short) (XorKeyD.getKey() ^ 0x22eb)),
						currentValue);
			}
		} else {
			final short base = (short) (XorKeyD.getKey() ^ 0x2ca2);
			final int[] codes = new int["".length()];
			final CharCursor cursor = new CharCursor("");
			int n = 0;
			while (cursor.hasNext()) {
				final int c = cursor.nextChar();
				final CharKind kind = CharKind.kindOf(c);
				codes[n] = kind.encode(base + n + kind.decode(c));
				n++;
			}
			// For a column element, the key is read from a named attribute; new keys are appended
			// and repeated ones are ignored, so a key seen in many records appears once.
			if (qName.equalsIgnoreCase(new String(codes, 0, n))) {
				// attribute holding the column key
				final short keyBase = (short) (PseudoRandom.getSeed() ^ 0xffffddca);
				final int[] nameCodes = new int["".length()];
				final CharCursor nameCursor = new CharCursor("");
				int m = 0;
				while (nameCursor.hasNext()) {
					final int c = nameCursor.nextChar();
					final CharKind kind = CharKind.kindOf(c);
					nameCodes[m] = kind.encode(keyBase + keyBase + m + kind.decode(c));
					m++;
				}
				currentKey = attributes.getValue(attributes.getIndex(new String(nameCodes, 0, m)));
				if (!keys.contains(currentKey)) {
					keys.add(currentKey);
				}
			} else if (qName.equalsIgnoreCase(Mixer.decodeStringKey("",
					(short) (SaltSource.getSalt() ^ 0x4591)))) {
				final short valueBase = (short) (SaltSource.getSalt() ^ 0x5272);
				final short valueOffset = (short) (SaltSource.getSalt() ^ 0x1cc5);
				final int[] nameCodes = new int["".length()];
				final CharCursor nameCursor = new CharCursor("");
				int m = 0;
				while (nameCursor.hasNext()) {
					final int c = nameCursor.nextChar();
					final CharKind kind = CharKind.kindOf(c);
					nameCodes[m] = kind.encode(kind.decode(c) - (valueBase + m) - valueOffset);
					m++;
				}
				// When this attribute is present, it becomes currentValue for later records and a
				// computed column key is appended to keys.
				final String key = attributes.getValue(attributes.getIndex(new String(nameCodes, 0, m)));
				if (key != null) {
					currentValue = key;
					keys.add(ScannerHelpers.decodeSubtract("", (short) (SeedSource.getSeedInt() ^ 0x49c3)));
				}
			}
		}
	}
}
