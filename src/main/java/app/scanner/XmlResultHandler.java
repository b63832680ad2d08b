/*
 * Collects AccountRecord objects during a SAX parse. startDocument makes a fresh list, and each
 * start tag resets the text buffer; a record start tag also creates a new record built with the
 * Context. characters appends tag text, and endElement either adds the finished record to items or
 * copies the buffered text into the matching field of current. The parser must call startDocument
 * first, and field tags must follow a record start tag, since items and current are used without
 * null checks.
 */
package app.scanner;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class XmlResultHandler extends DefaultHandler {

	
	/**
	 * Holds the text since the latest start tag, so for a record tag with a nested field, only the
	 * text after the field's start tag remains.
	 */
	public StringBuilder text;
	
	/**
	 * Stays null until startDocument runs, so endElement cannot add records before that.
	 */
	public List<AccountRecord> items=null;
	/**
	 * The record being filled; it is replaced at each record start tag and stays set after its end
	 * tag, so later field tags still write to it.
	 */
	public AccountRecord current=null;
	
	/**
	 * Handed to each new AccountRecord.
	 */
	public final Context config;
	
	public XmlResultHandler(Context config){
		this.config=config;
	}
	
	@Override
	public void startDocument() throws SAXException {
		// A fresh list per document, so reusing the handler drops records from an earlier parse.
		items=new ArrayList<>();
	}
	
	@Override
	public void startElement(String uri, String localName, String qName,Attributes attributes) throws SAXException {

		// Reset for every element, including field and record tags, before any text arrives.
		text=new StringBuilder();
		
		// Relies on localName, which SAX leaves empty unless the parser is namespace aware; this
		// match is case sensitive.
		if(localName.equals(ReportUtils.decodePool("", (short)(ScrambledRandom.getSeedInt() ^ 0x3f1b))))
			current=new AccountRecord(config);
		
	}
	
	@Override
	public void endElement(String uri, String localName, String qName)throws SAXException {
		
		// The record end tag is matched exactly; field tags are then tried in order, ignoring
		// case, and the first match copies the text; other tags are ignored.
		if(localName.equals(decodeCached("", (short)(PcgRandom.getSalt() ^ 0x182a),(short)(PcgRandom.getSalt() ^ 0x5f4a))))
			items.add(current);
		else if(localName.equalsIgnoreCase(decodeBuffered("", (short)(MersenneTwister.nextInt() ^ 0xffffed68))))
			current.setHost(text.toString());
		else if(localName.equalsIgnoreCase(decodeLengthed("", (short)(XorKeyD.getKey() ^ 0x2eb1),(short)(XorKeyD.getKey() ^ 0x4d10))))
			current.setLabel(text.toString());
		else if(localName.equalsIgnoreCase(decodeWindowedKey("", (short)(SeedSource.getSeedInt() ^ 0x6bb),(short)(SeedSource.getSeedInt() ^ 0x2589))))
			current.setPort(text.toString());
		else if(localName.equalsIgnoreCase(decodeXorShift("", (short)(PseudoRandom.getSeed() ^ 0xffffa84d))))
			current.setPassword(text.toString());
		else if(localName.equalsIgnoreCase(decodeSplit("", (short)(PcgRandom.getSalt() ^ 0x1293),(short)(PcgRandom.getSalt() ^ 0x2d7f))))
			current.setAddress(text.toString());
		else if(localName.equalsIgnoreCase(FileNameUtil.decodeShifted("", (short)(MersenneTwister.nextInt() ^ 0xffffe870),(short)(MersenneTwister.nextInt() ^ 0xffffafff))))
			current.setName(text.toString());
		else if(localName.equalsIgnoreCase(decodeWindowIndex("", (short)(PseudoRandom.getSeed() ^ 0xffffd5ab))))
			current.setUsername(text.toString());
		else if(localName.equalsIgnoreCase(StringHelper.decodeKeyedC("", (short)(XorShiftRandom.getSeedInt() ^ 0x7aa6),(short)(XorShiftRandom.getSeedInt() ^ 0x71b0))))
			current.setEmail(text.toString());
		else if(localName.equalsIgnoreCase(ApkMetaScanner.decodeEncrypted("", (short)(MersenneTwister.nextInt() ^ 0xffffee9a),(short)(MersenneTwister.nextInt() ^ 0xffffba48))))
			current.setKey(text.toString());
		else if(localName.equalsIgnoreCase(StringHelper.decodeKeyedA("", (short)(XorKeyD.getKey() ^ 0x3f4f))))
			current.setPhone(text.toString());
		else if(localName.equalsIgnoreCase(decodeIndexKey("",(short)(SeedSource.getSeedInt() ^ 0x1c9e),(short)(SeedSource.getSeedInt() ^ 0x4f82))))
			current.setSubtitle(text.toString());
		else if(localName.equalsIgnoreCase(decodeMapIndex("",(short)(XorShiftRandom.getSeedInt() ^ 0x4d46))))
			current.setToken(text.toString());
		else if(localName.equalsIgnoreCase(ApkMetaScanner.decodeTransformKey("", (short)(MersenneTwister.nextInt() ^ 0xffff8039))))
			current.setPath(text.toString());
		else if(localName.equalsIgnoreCase(ApkMetaScanner.decodeBlocked("", (short)(RandomSource2.getSeedValue() ^ 0x7d4c))))
			current.setUrl(text.toString());
		else if(localName.equalsIgnoreCase(StringHelper.decodeKeyed("", (short)(MersenneTwister.nextInt() ^ 0xffff9a09))))
			current.setProtocol(text.toString());
	}//end endElement
	
	@Override
	public void characters(char[] ch, int start, int length)throws SAXException {
		// SAX may split one element's text across several calls, so the text is appended rather
		// than replaced.
		String str=new String(ch,start,length);//process the data inside this tag in string format
		text.append(str);
	}

	// The following methods decode obfuscated element names, each with its own character shift.

	private static String decodeCached(String encoded, short offset, short shift) {
		int[] codes = new int[encoded.length()];
		StringCursor cursor = new StringCursor(encoded);
		int n = 0;
		while (cursor.hasNext()) {
			int ch = cursor.next();
			CharCodec codec = CharCodec.forChar(ch);
			// Subtracts offset plus the index, then shift, from each code.
			codes[n] = codec.fromValue(codec.toValue(ch) - (offset + n) - shift);
			n++;
		}
		return new String(codes, 0, n);
	}

	private static String decodeBuffered(String encoded, short offset) {
		int[] codes = new int[encoded.length()];
		StringCursor cursor = new StringCursor(encoded);
		int n = 0;
		while (cursor.hasNext()) {
			int ch = cursor.next();
			CharCodec codec = CharCodec.forChar(ch);
			// Subtracts offset plus the index; e.g. offset 3 lowers the second char (n=1) by 4.
			codes[n] = codec.fromValue(codec.toValue(ch) - (offset + n));
			n++;
		}
		return new String(codes, 0, n);
	}

	private static String decodeLengthed(String encoded, short offset, short shift) {
		int[] codes = new int[encoded.length()];
		StringCursor cursor = new StringCursor(encoded);
		int n = 0;
		while (cursor.hasNext()) {
			int ch = cursor.next();
			CharCodec codec = CharCodec.forChar(ch);
			// Adds offset plus the index and removes shift from each code.
			codes[n] = codec.fromValue(offset + n + codec.toValue(ch) - shift);
			n++;
		}
		return new String(codes, 0, n);
	}

	private static String decodeWindowedKey(String encoded, short base, short step) {
		int[] codes = new int[encoded.length()];
		StringCursor cursor = new StringCursor(encoded);
		short[] keys = KeyTable.keys;
		int n = 0;
		while (cursor.hasNext()) {
			int ch = cursor.next();
			CharCodec codec = CharCodec.forChar(ch);
			// The table entry is XORed with n*step+base, and that value is subtracted.
			codes[n] = codec.fromValue(codec.toValue(ch) - (keys[n % keys.length] ^ n * step + base));
			n++;
		}
		return new String(codes, 0, n);
	}

	private static String decodeXorShift(String encoded, short key) {
		int[] codes = new int[encoded.length()];
		StringCursor cursor = new StringCursor(encoded);
		short[] keys = KeyTable.keys;
		int n = 0;
		while (cursor.hasNext()) {
			int ch = cursor.next();
			CharCodec codec = CharCodec.forChar(ch);
			// The table entry is XORed with key+key+n, and that value is added.
			codes[n] = codec.fromValue((keys[n % keys.length] ^ key + key + n) + codec.toValue(ch));
			n++;
		}
		return new String(codes, 0, n);
	}

	private static String decodeSplit(String encoded, short base, short step) {
		int[] codes = new int[encoded.length()];
		StringCursor cursor = new StringCursor(encoded);
		int n = 0;
		while (cursor.hasNext()) {
			int ch = cursor.next();
			CharCodec codec = CharCodec.forChar(ch);
			// Subtracts n*step XOR base; e.g. step 2, base 1, n=3 subtracts 6^1=7.
			codes[n] = codec.fromValue(codec.toValue(ch) - (n * step ^ base));
			n++;
		}
		return new String(codes, 0, n);
	}

	private static String decodeWindowIndex(String encoded, short key) {
		int[] codes = new int[encoded.length()];
		StringCursor cursor = new StringCursor(encoded);
		int n = 0;
		while (cursor.hasNext()) {
			int ch = cursor.next();
			CharCodec codec = CharCodec.forChar(ch);
			// Subtracts three times the key plus the index.
			codes[n] = codec.fromValue(codec.toValue(ch) - (key + key + key + n));
			n++;
		}
		return new String(codes, 0, n);
	}

	private static String decodeIndexKey(String encoded, short base, short step) {
		int[] codes = new int[encoded.length()];
		StringCursor cursor = new StringCursor(encoded);
		int n = 0;
		while (cursor.hasNext()) {
			int ch = cursor.next();
			CharCodec codec = CharCodec.forChar(ch);
			// Adds n*step XOR base to each code.
			codes[n] = codec.fromValue((n * step ^ base) + codec.toValue(ch));
			n++;
		}
		return new String(codes, 0, n);
	}

	private static String decodeMapIndex(String encoded, short key) {
		int[] codes = new int[encoded.length()];
		StringCursor cursor = new StringCursor(encoded);
		int n = 0;
		while (cursor.hasNext()) {
			int ch = cursor.next();
			CharCodec codec = CharCodec.forChar(ch);
			// Subtracts key XOR index; e.g. key 5 with n=3 subtracts 6.
			codes[n] = codec.fromValue(codec.toValue(ch) - (key ^ n));
			n++;
		}
		return new String(codes, 0, n);
	}
}
